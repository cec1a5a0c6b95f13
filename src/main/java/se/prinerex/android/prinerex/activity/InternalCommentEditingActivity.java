/*
 * Edits the text of one InternalComment passed in through an intent extra and sends the change as
 * a request built by an injected factory and run by an injected RequestExecution. Choosing save
 * reads the text field and skips input without content. It then hides the keyboard, starts the
 * loading layout and only then builds and executes the editing request. The result arrives either
 * as a bus event filtered by sender or, when the screen resumes, from the execution's stored
 * response. Both paths go through processResponse, which finishes with RESULT_OK on success or
 * shows an error dialog otherwise.
 */
package se.prinerex.android.prinerex.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.model.InternalComment;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.IRequestResponse;
import se.prinerex.android.prinerex.remote.RequestExecution;
import se.prinerex.android.prinerex.remote.RequestExecutionReceivedResponseEvent;
import se.prinerex.android.prinerex.util.ErrorUtilities;
import se.prinerex.android.prinerex.util.StringUtilities;
import se.prinerex.android.prinerex.view.Focuser;
import se.prinerex.android.prinerex.view.ToastFactory;
import se.prinerex.android.prinerex.view.ViewUtilities;
import se.prinerex.android.prinerex.view.loading.LoadingLayout;

public class InternalCommentEditingActivity extends AbstractActivity {

  public static final String INTERNAL_COMMENT_EXTRA_KEY = "internalComment";
  @Inject IRequestFactory requestFactory;
  @Inject RequestExecution requestExecution;
  private InternalComment internalComment;
  private LoadingLayout loadingLayout;
  private EditText commentEditText;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    InjectorHolder.getInstance().getInjector().inject(this);

    setContentView(R.layout.activity_internal_comment_editing);

    loadingLayout = (LoadingLayout) findViewById(R.id.internal_comment_editing_loading_layout);
    loadingLayout.setLucalization(l);

    internalComment = getIntent().getParcelableExtra(INTERNAL_COMMENT_EXTRA_KEY);
    // The comment is required; starting this screen without it fails at once instead of later with
    // a null dereference.
    if (internalComment == null) {
      throw new IllegalArgumentException("Found no InternalComment for the INTERNAL_COMMENT_EXTRA_KEY (" + INTERNAL_COMMENT_EXTRA_KEY + ")");
    }

    setupActionBar(L.internalComment_edit_title);

    commentEditText = (EditText) findViewById(R.id.internal_comment_editing_comment_edit_text);
    commentEditText.setHint(l.s(L.internalComments_comment_placeholder));
    commentEditText.setText(internalComment.getComment());
    commentEditText.requestFocus();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.options_menu_save, menu);
    final MenuItem saveMenuItem = menu.findItem(R.id.options_menu_save);
    saveMenuItem.setTitle(l.s(L.action_save));
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    final int itemId = item.getItemId();
    if (itemId == R.id.options_menu_save) {
      tryEditingComment();
      return true;
    }
    else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // A response the execution already holds is handled here as well as through the bus event, so
    // a request that finished before the screen resumed still closes the screen or reports its
    // error.
    if (requestExecution.hasResponse()) {
      processResponse();
    }
  }

  private void tryEditingComment() {
    final String comment = ViewUtilities.extractString(commentEditText);
    // Input for which StringUtilities.hasContent is false is ignored without any message, leaving
    // the screen unchanged.
    if (StringUtilities.hasContent(comment) == false) {
      return;
    }
    editComment(comment);
  }

  private void editComment(final String comment) {
    Focuser.removeSoftwareKeyboard(getCurrentFocus());

    // The request is started from the callback given to load rather than directly.
    loadingLayout.load(true, new Runnable() {

      @Override
      public void run() {
        executeEditingRequest(comment);
      }
    });
  }

  private void executeEditingRequest(final String comment) {
    // The request carries the original InternalComment together with the new text.
    final IRequest request = requestFactory.createInternalCommentEditingRequest(internalComment, comment);
    requestExecution.execute(request);
  }

  @Subscribe
  public void onRequestExecutionReceivedResponseEvent(RequestExecutionReceivedResponseEvent event) {
    // Events sent by any other RequestExecution are ignored.
    if (event.wasSentBy(requestExecution) == false) {
      return;
    }
    processResponse();
  }

  private void processResponse() {
    final IRequestResponse response = requestExecution.retrieveResponse();
    // A null response leaves the screen unchanged.
    if (response == null) {
      return;
    }

    if (response.isSuccessful()) {
      ToastFactory.createToast(InternalCommentEditingActivity.this, l.s(L.internalComment_editing_completed)).show();
      setResult(RESULT_OK);
      finish();
    }
    else {
      ErrorUtilities.showErrorDialog(InternalCommentEditingActivity.this, l, response, loadingLayout);
    }
  }
}
