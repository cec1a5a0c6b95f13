/*
 * Shows the internal comments of one job order and lets the user add, edit and delete them. The
 * job order comes from the launching intent; an injected sub data provider loads its comments and
 * reports state changes and new data as bus events, which drive the loading layout and the list.
 * Sending or deleting covers the screen with the loading layout, runs a request through its own
 * request execution, and on success reloads the comments through the provider. onCreate sets up
 * the provider with the job order ID before anything asks it to provide, and onDestroy tears it
 * down.
 */
package se.prinerex.android.prinerex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.adapter.InternalCommentListAdapter;
import se.prinerex.android.prinerex.adapter.NoContentIndicatingListAdapterDecorator;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.model.InternalComment;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.provider.ISubDataProvider;
import se.prinerex.android.prinerex.provider.SubProviderDataAvailableEvent;
import se.prinerex.android.prinerex.provider.SubProviderStateChangedEvent;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.IRequestResponse;
import se.prinerex.android.prinerex.remote.RequestExecution;
import se.prinerex.android.prinerex.remote.RequestExecutionReceivedResponseEvent;
import se.prinerex.android.prinerex.util.CollectionUtilities;
import se.prinerex.android.prinerex.util.ErrorUtilities;
import se.prinerex.android.prinerex.util.IQuestionCallback;
import se.prinerex.android.prinerex.util.StringUtilities;
import se.prinerex.android.prinerex.view.DialogFactory;
import se.prinerex.android.prinerex.view.Focuser;
import se.prinerex.android.prinerex.view.IViewDecorator;
import se.prinerex.android.prinerex.view.InternalCommentCreatingLoadingDescriber;
import se.prinerex.android.prinerex.view.InternalCommentDeletingLoadingDescriber;
import se.prinerex.android.prinerex.view.ToastFactory;
import se.prinerex.android.prinerex.view.ViewUtilities;
import se.prinerex.android.prinerex.view.loading.ILoadingRetryHandler;
import se.prinerex.android.prinerex.view.loading.LoadingLayout;

/**
 * Needs a JobOrderDescriptor parcelable under JOB_ORDER_DESCRIPTOR_EXTRA_KEY in its intent;
 * onCreate throws IllegalArgumentException without one.
 */
public class JobOrderInternalCommentsActivity extends AbstractActivity {

    public static final String JOB_ORDER_DESCRIPTOR_EXTRA_KEY = "jobOrderDescriptor";

    /**
     * Bound to one job order by setup in onCreate; handlers drop events whose sender is not this
     * instance.
     */
    @Inject
    ISubDataProvider<InternalComment> provider;

    /**
     * Creation and deletion use separate executions so a response event can be routed by its
     * sender and each response read from the matching execution.
     */
    @Inject
    RequestExecution creationRequestExecution;

    @Inject
    RequestExecution deletionRequestExecution;

    @Inject
    IRequestFactory requestFactory;

    private InternalCommentListAdapter listAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LoadingLayout loadingLayout;
    private JobOrderDescriptor jobOrderDescriptor;
    /**
     * Stays null until the first data event; while null, STATE_NONE starts a load, onReturn skips
     * reloading and setComments builds the list view.
     */
    private List<InternalComment> comments;
    private EditText commentEditText;
    private ListView listView;
    /**
     * Set only after a successful creation, so that the reload it triggers scrolls to the end of
     * the list; cleared once that scroll is done.
     */
    private boolean pendingScrollToLastComment;

    @Override
    protected void onCreate( final Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        InjectorHolder.getInstance().getInjector().inject(this);
        setContentView(R.layout.activity_job_order_internal_comments);
        loadingLayout = (LoadingLayout) findViewById(R.id.job_order_internal_comments_loading_layout);
        loadingLayout.setLucalization(l);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.job_order_internal_comments_swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.accent);
        listView = (ListView) findViewById(R.id.job_order_internal_comments_list_view);
        // A missing extra gives null here, which the next check turns into an exception instead of
        // failing later on getJobOrderID.
        this.jobOrderDescriptor = getIntent().getParcelableExtra(JOB_ORDER_DESCRIPTOR_EXTRA_KEY);
        if ( this.jobOrderDescriptor == null ) {
            throw new IllegalArgumentException("Found no job order descriptor for the JOB_ORDER_DESCRIPTOR_EXTRA_KEY (jobOrderDescriptor)");
        }
        setupActionBar(L.internalComments_title);
        setupInput();
        // Must run before onResume, whose call to processProviderState can ask the provider to
        // provide.
        provider.setup(jobOrderDescriptor.getJobOrderID());
    }

    private void setupInput() {
        View inputLayout = findViewById(R.id.job_order_internal_comments_comment_input_layout);
        ViewCompat.setElevation(inputLayout, getResources().getDimensionPixelSize(R.dimen.default_elevation));
        commentEditText = (EditText) findViewById(R.id.job_order_internal_comments_comment_edit_text);
        commentEditText.setHint(l.s(L.internalComments_comment_placeholder));
        // Focusing the input scrolls to the newest comment after the delay Focuser returns for the
        // view, not straight away.
        commentEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange( final View view , final boolean hasFocus ) {
                if ( hasFocus ) {
                    view.postDelayed(new Runnable() {

                        public void run() {
                            scrollToLastComment();
                        }
                    } , Focuser.getFocusDelay(view));
                }
            }
        });
        Button sendButton = (Button) findViewById(R.id.job_order_internal_comments_send_button);
        sendButton.setText(l.s(L.internalComments_send));
        // Pressing send with blank text does nothing, because trySendingComment checks the content
        // first.
        sendButton.setOnClickListener(new View.OnClickListener() {

            public void onClick( final View view ) {
                trySendingComment();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applies the provider's current state on every resume; with STATE_NONE and no comments
        // yet this starts the first load.
        processProviderState(provider.getState());
        // Responses already held by either execution are handled here as well as through the bus
        // event.
        if ( creationRequestExecution.hasResponse() ) {
            processCreationResponse();
        }
        if ( deletionRequestExecution.hasResponse() ) {
            processDeletionResponse();
        }
    }

    @Override
    protected void onReturn() {
        super.onReturn();
        // Reloads on return only when a first load has delivered data; before that,
        // processProviderState starts the load.
        if ( comments != null ) {
            provider.provide();
        }
    }

    @Subscribe
    public void onSubProviderStateChangedEvent( final SubProviderStateChangedEvent e ) {
        // Events from other sub providers are ignored.
        if ( !e.wasSentBy(provider) ) {
            return;
        }
        processProviderState(e.getState());
    }

    /**
     * STATE_NONE with no comments yet starts the first load and also stops the swipe spinner. The
     * STATE_FAILED_* states change the loading layout only while it is loading; otherwise they are ignored.
     */
    private void processProviderState( final int state ) {
        // Any state without a case here has no effect.
        switch( state ) {
                case ISubDataProvider.STATE_NONE:
                    if ( comments == null ) {
                        provider.provide();
                    }
                    if ( swipeRefreshLayout.isRefreshing() ) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    break;
                case ISubDataProvider.STATE_FETCHING_REMOTE_DATA:
                    // A fetch shows the loading layout, which setComments finishes once data
                    // arrives.
                    loadingLayout.load();
                    break;
                case ISubDataProvider.STATE_FAILED_REMOTE_FETCH_NO_CONNECTION:
                    if ( loadingLayout.isLoading() ) {
                        loadingLayout.encounteredNetworkError(createRetryHandler());
                    }
                    break;
                case ISubDataProvider.STATE_FAILED_REMOTE_FETCH_UNKNOWN_ERROR:
                    if ( loadingLayout.isLoading() ) {
                        loadingLayout.encounteredError(createRetryHandler());
                    }
                    break;
        }
    }

    /**
     * Each retry just asks the provider to provide again, so the new fetch flows back through the
     * same state events.
     */
    private ILoadingRetryHandler createRetryHandler() {
        return new ILoadingRetryHandler() {

            public void retry() {
                provider.provide();
            }
        };
    }

    @Subscribe
    public void onSubProviderDataAvailableEvent( final SubProviderDataAvailableEvent<InternalComment> e ) {
        if ( !e.wasSentBy(provider) ) {
            return;
        }
        setComments(e.getObjects());
    }

    /**
     * On the first delivery the list view is built and scrolled to the end. On later deliveries
     * only the adapter's objects are replaced, with a scroll only if a creation set the pending
     * flag. For example, after sending, a reload of 5 comments selects row 4. In both paths a
     * running loading layout is finished.
     */
    private void setComments( final List<InternalComment> comments ) {
        // Read before the field is overwritten, since it records whether this is the first
        // delivery.
        final boolean shouldSetupListView = this.comments == null;
        this.comments = comments;
        if ( shouldSetupListView ) {
            setupListView();
        } else {
            updateListAdapters();
            if ( pendingScrollToLastComment ) {
                pendingScrollToLastComment = false;
                scrollToLastComment();
            }
        }
        if ( loadingLayout.isLoading() ) {
            loadingLayout.finishedLoading();
        }
    }

    private void setupListView() {
        // The comment adapter is wrapped by a decorator that shows a title and subtitle row in the
        // list view when there are no comments.
        listAdapter = new InternalCommentListAdapter(this , l , comments);
        NoContentIndicatingListAdapterDecorator decoratedListAdapter = new NoContentIndicatingListAdapterDecorator(listAdapter , this);
        decoratedListAdapter.setDynamicResize(true);
        decoratedListAdapter.setViewLayoutID(R.layout.adapter_no_content_indicating_subtitle_item);
        decoratedListAdapter.setViewDecorator(new IViewDecorator() {

            public void decorate( final View view ) {
                ((TextView) view.findViewById(R.id.no_content_indicating_text_view)).setText(l.s(L.internalComments_none_title));
                ((TextView) view.findViewById(R.id.no_content_indicating_subtitle_text_view)).setText(l.s(L.internalComments_none_description));
            }
        });
        decoratedListAdapter.setListView(listView);
        listView.setAdapter(decoratedListAdapter);
        // The first display opens at the newest comment.
        scrollToLastComment();
        // A pull to refresh calls refresh(true); the spinner is stopped when the provider returns
        // to STATE_NONE.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            public void onRefresh() {
                provider.refresh(true);
            }
        });
        // Each row's action button opens the edit and delete popup for that row's comment.
        listAdapter.setListener(new InternalCommentListAdapter.IActionListener() {

            public void actionButtonPressed( final InternalCommentListAdapter adapter , final ImageButton actionButton , final InternalComment comment ) {
                presentEditActions(actionButton , comment);
            }
        });
    }

    /**
     * nullSafeSize lets this run before any data arrives; with 3 comments it selects position 2,
     * with none or null it does nothing.
     */
    private void scrollToLastComment() {
        int commentsCount = CollectionUtilities.nullSafeSize(comments);
        if ( commentsCount > 0 ) {
            listView.setSelection(commentsCount - 1);
        }
    }

    private void updateListAdapters() {
        listAdapter.setObjects(comments);
    }

    /**
     * Text without content is not sent and the field is left as it is.
     */
    private void trySendingComment() {
        String comment = ViewUtilities.extractString(commentEditText);
        if ( !StringUtilities.hasContent(comment) ) {
            return;
        }
        sendComment(comment);
    }

    /**
     * Hides the keyboard and shows the loading layout with a creating describer; the request is
     * handed to load as a Runnable instead of being run here.
     */
    private void sendComment( final String comment ) {
        Focuser.removeSoftwareKeyboard(JobOrderInternalCommentsActivity.this.getCurrentFocus());
        loadingLayout.setLoadingDescriber(new InternalCommentCreatingLoadingDescriber());
        loadingLayout.load(true , new Runnable() {

            public void run() {
                executeCreationRequest(comment);
            }
        });
    }

    private void executeCreationRequest( final String comment ) {
        // The new comment is tied to this activity's job order ID.
        IRequest request = requestFactory.createInternalCommentCreatingRequest(jobOrderDescriptor.getJobOrderID() , comment);
        creationRequestExecution.execute(request);
    }

    /**
     * Opens a popup anchored to the row's action button, with edit and delete entries titled from
     * localization.
     */
    private void presentEditActions( final View actionButton , final InternalComment comment ) {
        PopupMenu popup = new PopupMenu(this , actionButton);
        MenuInflater menuInflater = popup.getMenuInflater();
        Menu menu = popup.getMenu();
        menuInflater.inflate(R.menu.popup_internal_comment_edit_options , menu);
        menu.findItem(R.id.popup_internal_comment_edit).setTitle(l.s(L.internalComments_edit));
        menu.findItem(R.id.popup_internal_comment_delete).setTitle(l.s(L.internalComments_delete));
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            public boolean onMenuItemClick( final MenuItem item ) {
                switch( item.getItemId() ) {
                        case R.id.popup_internal_comment_edit: {
                            presentCommentEditor(comment);
                            return true;
                        }
                        case R.id.popup_internal_comment_delete: {
                            presentCommentDeletingDialog(comment);
                            return true;
                        }
                        default: {
                            // Menu items other than edit and delete are reported as not handled.
                            return false;
                        }
                }
            }
        });
        popup.show();
    }

    private void presentCommentEditor( final InternalComment comment ) {
        // The editor activity gets the comment under the "internalComment" extra; the list is
        // reloaded by onReturn.
        Intent intent = new Intent(this , InternalCommentEditingActivity.class);
        intent.putExtra("internalComment" , comment);
        startActivity(intent);
    }

    private void presentCommentDeletingDialog( final InternalComment comment ) {
        // Deletion starts only when the question is answered yes; a no answer changes nothing.
        DialogFactory.createQuestionDialog(this , l , L.internalComment_delete_title , L.internalComment_delete_message , new IQuestionCallback() {

            public void answeredQuestion( final boolean shouldDelete ) {
                if ( shouldDelete ) {
                    deleteComment(comment);
                }
            }
        }).show();
    }

    /**
     * Follows the same steps as sendComment, but with a deleting describer and the deletion
     * request.
     */
    private void deleteComment( final InternalComment comment ) {
        Focuser.removeSoftwareKeyboard(JobOrderInternalCommentsActivity.this.getCurrentFocus());
        loadingLayout.setLoadingDescriber(new InternalCommentDeletingLoadingDescriber());
        loadingLayout.load(true , new Runnable() {

            public void run() {
                executeDeletionRequest(comment);
            }
        });
    }

    private void executeDeletionRequest( final InternalComment comment ) {
        IRequest request = requestFactory.createInternalCommentDeletingRequest(comment);
        deletionRequestExecution.execute(request);
    }

    /**
     * Routes the response to the handler of whichever execution sent it; other senders are
     * ignored.
     */
    @Subscribe
    public void onRequestExecutionReceivedResponseEvent( final RequestExecutionReceivedResponseEvent e ) {
        if ( e.wasSentBy(creationRequestExecution) ) {
            processCreationResponse();
        } else if ( e.wasSentBy(deletionRequestExecution) ) {
            processDeletionResponse();
        }
    }

    /**
     * A null response returns without change. On failure an error dialog is shown with the loading
     * layout, and the typed text is kept so it can be sent again. On success the input is cleared,
     * a toast is shown and the comments are reloaded.
     */
    private void processCreationResponse() {
        IRequestResponse response = creationRequestExecution.retrieveResponse();
        if ( response == null ) {
            return;
        }
        if ( !response.isSuccessful() ) {
            ErrorUtilities.showErrorDialog(this , l , response , loadingLayout);
            return;
        }
        commentEditText.setText(null);
        ToastFactory.createToast(this , l.s(L.internalComment_sending_completed)).show();
        // Must be set before provide so that the data delivered by this reload scrolls to the new
        // comment.
        pendingScrollToLastComment = true;
        provider.provide();
    }

    /**
     * Same handling as creation, except that the input is kept and no scroll is scheduled.
     */
    private void processDeletionResponse() {
        IRequestResponse response = deletionRequestExecution.retrieveResponse();
        if ( response == null ) {
            return;
        }
        if ( !response.isSuccessful() ) {
            ErrorUtilities.showErrorDialog(this , l , response , loadingLayout);
            return;
        }
        ToastFactory.createToast(this , l.s(L.internalComment_deleting_completed)).show();
        provider.provide();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the provider that onCreate set up for this job order.
        provider.teardown();
    }
}
