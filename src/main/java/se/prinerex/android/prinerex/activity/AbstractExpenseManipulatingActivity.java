/*
 * Runs a screen that edits an expense in an input fragment and sends it as a remote request.
 * Subclasses choose the request, the loading description, how the result is pulled from the
 * response, and the confirmation message. onCreate adds the fragment once, seeded from the
 * intent's origin and date. The save item then runs binding, validation, the loading overlay and
 * the request, in that order. A response reaches processResponse either through the bus subscriber
 * or through onResume when requestExecution already holds one. processResponse shows an error
 * dialog or returns the expense as the activity result and finishes.
 */
package se.prinerex.android.prinerex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.squareup.otto.Subscribe;

import java.util.Date;

import javax.inject.Inject;

import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.expense.ExpenseData;
import se.prinerex.android.prinerex.data.expense.ExpenseOrigin;
import se.prinerex.android.prinerex.data.model.Expense;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.fragment.ExpenseInputFragment;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.IRequestResponse;
import se.prinerex.android.prinerex.remote.RequestExecution;
import se.prinerex.android.prinerex.remote.RequestExecutionReceivedResponseEvent;
import se.prinerex.android.prinerex.util.ErrorUtilities;
import se.prinerex.android.prinerex.view.Focuser;
import se.prinerex.android.prinerex.view.ToastFactory;
import se.prinerex.android.prinerex.view.ValidationErrorHelper;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;
import se.prinerex.android.prinerex.view.loading.LoadingLayout;

public abstract class AbstractExpenseManipulatingActivity extends AbstractActivity {
  /**
   * Key under which finishedManipulation puts the resulting expense on the result intent.
   */
  public static final String MANIPULATED_EXPENSE_EXTRA_KEY = "manipulatedExpense";
  /**
   * Required extra: onCreate throws IllegalArgumentException if it is absent when the fragment is
   * first built.
   */
  public static final String EXPENSE_ORIGIN_EXTRA_KEY = "expenseOrigin";
  /**
   * Optional extra; when absent, getSerializableExtra yields null, which is passed to setDate
   * unchanged.
   */
  public static final String CONTEXTUAL_DATE_EXTRA_KEY = "contextualDate";

  /**
   * Besides showing progress, its loading state stops tryExpenseManipulation from sending a second
   * request while one is pending.
   */
  protected LoadingLayout loadingLayout;

  /**
   * Set through the members injector and passed to the subclass's createManipulationRequest.
   */
  @Inject
  IRequestFactory requestFactory;
  /**
   * Holds the pending request until its response is taken with retrieveResponse, so both onResume
   * and the bus event can collect it.
   */
  @Inject
  RequestExecution requestExecution;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_expense_manipulating);

    loadingLayout = findViewById(R.id.expense_manipulating_loading_layout);
    loadingLayout.setLucalization(l);

    // The fragment is built and the intent read only when the container has no fragment yet;
    // otherwise the existing fragment and its data are reused.
    if (!hasAddedInitialFragment(R.id.expense_manipulating_input_fragment_container)) {
      Intent intent = getIntent();

      ExpenseOrigin expenseOrigin = intent.getParcelableExtra(EXPENSE_ORIGIN_EXTRA_KEY);
      if (expenseOrigin == null) {
        throw new IllegalArgumentException("Found no expense origin for the EXPENSE_ORIGIN_EXTRA_KEY (" + EXPENSE_ORIGIN_EXTRA_KEY + ")");
      }
      ExpenseData expenseData = new ExpenseData(expenseOrigin);
      expenseData.setDate((Date) intent.getSerializableExtra(CONTEXTUAL_DATE_EXTRA_KEY));

      FragmentManager fragmentManager = getSupportFragmentManager();
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      // The two literal true flags are fixed here; the other three come from the overridable hooks
      // below.
      Fragment fragment = ExpenseInputFragment.newInstance(expenseData, true, true, allowOriginEditing(), manageFocus(), isLocked());
      fragmentTransaction.add(R.id.expense_manipulating_input_fragment_container, fragment);
      // commitNow adds the fragment synchronously, so getInputFragment can find it as soon as
      // onCreate returns.
      fragmentTransaction.commitNow();
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // A locked screen gets no save item, and tryExpenseManipulation also refuses to run when
    // locked.
    if (isLocked()) {
      return super.onCreateOptionsMenu(menu);
    }

    getMenuInflater().inflate(R.menu.options_menu_save, menu);
    menu.findItem(R.id.options_menu_save).setTitle(l.s(L.action_save));
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.options_menu_save) {
      tryExpenseManipulation();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Collects a response that requestExecution already holds; the bus subscriber covers responses
    // that arrive later.
    if (requestExecution.hasResponse()) {
      processResponse();
    }
  }

  /**
   * allowOriginEditing, manageFocus and isLocked all default to false; subclasses override them to
   * change the fragment flags and whether saving is possible.
   */
  protected boolean allowOriginEditing() {
    return false;
  }

  protected boolean manageFocus() {
    return false;
  }

  protected boolean isLocked() {
    return false;
  }

  /**
   * Shows the given expense in the input fragment; does nothing if no fragment is attached.
   */
  protected void set(Expense expense) {
    ExpenseInputFragment fragment = getInputFragment();
    if (fragment == null) {
      return;
    }

    fragment.set(expense);
  }

  /**
   * Order matters: the fragment's fields must be bound into its ExpenseData before validation
   * reads them, and focus is released only after validation passes.
   */
  protected void tryExpenseManipulation() {
    if (loadingLayout.isLoading() || isLocked()) {
      return;
    }

    bindData();
    if (!validate()) {
      return;
    }

    Focuser.relinquishFocus(getCurrentFocus());

    manipulateExpense();
  }

  private void bindData() {
    ExpenseInputFragment fragment = getInputFragment();
    if (fragment == null) {
      return;
    }

    fragment.bindData();
  }

  /**
   * A missing fragment or missing data fails validation silently; a result other than VALID is
   * reported to the user as a long toast.
   */
  private boolean validate() {
    ExpenseData expenseData = getData();
    if (expenseData == null) {
      return false;
    }

    ExpenseData.ValidationResult validationResult = expenseData.validate();
    if (validationResult == ExpenseData.ValidationResult.VALID) {
      return true;
    }

    notifyValidationError(validationResult);

    return false;
  }

  private void notifyValidationError(ExpenseData.ValidationResult validationResult) {
    // Maps the validation result to a localized string index, then resolves it through l.
    int errorStringIndex = ValidationErrorHelper.getExpenseDataErrorStringIndex(validationResult);
    Toast toast = ToastFactory.createToast(this, l.s(errorStringIndex));
    toast.setDuration(Toast.LENGTH_LONG);
    toast.show();
  }

  protected abstract ILoadingDescriber getLoadingDescriber();

  /**
   * The loading overlay is shown with the subclass's describer before the request is sent.
   */
  private void manipulateExpense() {
    loadingLayout.setLoadingDescriber(getLoadingDescriber());
    loadingLayout.load(true);

    executeRequest();
  }

  private void executeRequest() {
    ExpenseData expenseData = getData();
    if (expenseData == null) {
      return;
    }

    // The subclass builds the request from the bound and validated data.
    IRequest<?> request = createManipulationRequest(requestFactory, expenseData);
    requestExecution.execute(request);
  }

  protected abstract IRequest<?> createManipulationRequest(IRequestFactory requestFactory, ExpenseData expenseData);

  private ExpenseData getData() {
    ExpenseInputFragment fragment = getInputFragment();
    if (fragment == null) {
      return null;
    }

    return fragment.getExpenseData();
  }

  /**
   * Looks the fragment up by container id and expected type.
   */
  private ExpenseInputFragment getInputFragment() {
    return getFragment(R.id.expense_manipulating_input_fragment_container, ExpenseInputFragment.class);
  }

  @Subscribe
  public void onRequestExecutionReceivedResponseEvent(RequestExecutionReceivedResponseEvent requestExecutionReceivedResponseEvent) {
    // The bus can deliver events from other RequestExecution instances, and only this activity's
    // own is handled.
    if (!requestExecutionReceivedResponseEvent.wasSentBy(requestExecution)) {
      return;
    }

    processResponse();
  }

  /**
   * A null response means there is nothing to handle. A failed response goes to the error dialog,
   * which also receives the loading layout.
   */
  private void processResponse() {
    IRequestResponse response = requestExecution.retrieveResponse();
    if (response == null) {
      return;
    }

    if (!response.isSuccessful()) {
      ErrorUtilities.showErrorDialog(this, l, response, loadingLayout);
      return;
    }

    finishedManipulation(extractManipulatedExpense(response));
  }

  protected abstract Expense extractManipulatedExpense(IRequestResponse response);

  /**
   * Shows the toast, returns the expense under MANIPULATED_EXPENSE_EXTRA_KEY with RESULT_OK, then
   * closes the screen.
   */
  private void finishedManipulation(Expense expense) {
    notifyManipulation();

    Intent intent = new Intent();
    intent.putExtra(MANIPULATED_EXPENSE_EXTRA_KEY, expense);
    setResult(RESULT_OK, intent);
    finish();
  }

  private void notifyManipulation() {
    Toast toast = ToastFactory.createToast(this, l.s(getManipulationMessageStringIndex()));
    toast.show();
  }

  protected abstract int getManipulationMessageStringIndex();
}
