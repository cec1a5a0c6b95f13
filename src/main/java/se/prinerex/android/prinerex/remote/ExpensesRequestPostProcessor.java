/*
 * Prepares fetched expenses for saving by marking which ones have additional codes available, then
 * runs the response's own saving transaction. process() runs the base processing first and
 * continues only for an ExpensesResponse that contains data. Inside one transact call it takes job
 * orders from a JobOrdersTag on the response, or else loads them with
 * JobOrderRetrievingTransaction. It flags each expense and only then runs the response's saving
 * transaction, so the flags are set before that transaction starts.
 */
package se.prinerex.android.prinerex.remote;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.data.DataHelper;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.model.Expense;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.transaction.JobOrderRetrievingTransaction;
import se.prinerex.android.prinerex.remote.request.response.ExpensesResponse;

/**
 * Post processor for expense fetching requests
 */
public class ExpensesRequestPostProcessor extends AbstractInjectedRequestPostProcessor {

  public static final Parcelable.Creator<ExpensesRequestPostProcessor> CREATOR = new Parcelable.Creator<ExpensesRequestPostProcessor>() {

    @Override
    public ExpensesRequestPostProcessor createFromParcel(final Parcel parcel) {
      return new ExpensesRequestPostProcessor(parcel);
    }

    @Override
    public ExpensesRequestPostProcessor[] newArray(int size) {
      return new ExpensesRequestPostProcessor[size];
    }
  };

  /**
   * Assigned by inject(); process() uses it both for the outer transact call and for the nested
   * transactions run inside it.
   */
  @Inject
  IDatabaseProvider databaseProvider;

  public ExpensesRequestPostProcessor(final Parcel parcel) {
    super(parcel);
  }

  public ExpensesRequestPostProcessor() {
  }

  @Override
  protected void inject() {
    InjectorHolder.getInstance().getInjector().inject(this);
  }

  @Override
  public void process(final Context context, final IRequest request, final IRequestResponse response) throws Exception {
    super.process(context, request, response);

    // Other response types return after the base processing without any database work.
    if (!(response instanceof ExpensesResponse)) return;
    final ExpensesResponse expensesResponse = (ExpensesResponse) response;

    // A response without data skips the database entirely, so neither the job order lookup nor the
    // save runs.
    if (!expensesResponse.containsData()) return;

    databaseProvider.transact(new IOrganizationContainedDatabaseAction<Void>() {
      @Override
      public Void perform(final OrganizationContainedDatabase database) throws Exception {
        final List<JobOrder> jobOrders;
        final Parcelable tag = expensesResponse.getTag();
        // A tag of any other type, or no tag, falls through to loading the job orders from the
        // database.
        if (tag != null && tag instanceof JobOrdersTag) {
          // If present, use the job orders carried by the response tag
          jobOrders = ((JobOrdersTag) tag).getJobOrders();
        } else {
          // Otherwise, retrieve all job orders
          final JobOrderRetrievingTransaction transaction = new JobOrderRetrievingTransaction();
          // This nested transaction runs against the same provider from inside the outer action.
          jobOrders = transaction.transact(databaseProvider);
        }
        // Go through all expenses and check availability of additional codes
        for (final Expense expense : expensesResponse.getExpenses()) {
          // An expense that carries its own additional code is flagged without looking up its job
          // order.
          if (expense.getAdditionalCode() != null) {
            expense.setAdditionalCodesAvailable(true);
            continue;
          }
          // Otherwise the expense's job order is looked up by ID in the list. For example, an
          // expense with job order ID 7 is flagged only if job order 7 is in the list and reports
          // additional codes.
          final JobOrder jobOrder = DataHelper.findByID(jobOrders, expense.getJobOrderID());
          // A missing job order, or one without codes, leaves the flag as it came in the response;
          // it is never set to false here.
          if (jobOrder == null || !jobOrder.hasAdditionalCodes()) continue;
          expense.setAdditionalCodesAvailable(true);
        }
        // Finally, execute the response's entity saving transaction
        expensesResponse.getTransaction().transact(databaseProvider);

        return null;
      }
    });
  }
}
