/*
 * Deletes the local copy of an expense once an expense deleting request has gone through the
 * normal post processing. process() first runs the base class processing. It then ignores any
 * request that is not an ExpenseDeletingRequest, reads the expense ID from the request and deletes
 * that expense inside a transact call on the injected database provider. CREATOR rebuilds
 * instances from a Parcel through the Parcel constructor, and inject() fills databaseProvider from
 * the injector held by InjectorHolder.
 */
package se.prinerex.android.prinerex.remote;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.remote.request.ExpenseDeletingRequest;

/**
 * Post processor for expense deleting requests
 */
public class ExpenseDeletingRequestPostProcessor extends AbstractInjectedRequestPostProcessor {

  public static final Parcelable.Creator<ExpenseDeletingRequestPostProcessor> CREATOR = new Parcelable.Creator<ExpenseDeletingRequestPostProcessor>() {

    @Override
    public ExpenseDeletingRequestPostProcessor createFromParcel(final Parcel parcel) {
      return new ExpenseDeletingRequestPostProcessor(parcel);
    }

    @Override
    public ExpenseDeletingRequestPostProcessor[] newArray(int size) {
      return new ExpenseDeletingRequestPostProcessor[size];
    }
  };

  /**
   * Assigned only by inject(); process() dereferences it without a check, so it must be set before
   * process() runs.
   */
  @Inject
  IDatabaseProvider databaseProvider;

  public ExpenseDeletingRequestPostProcessor(final Parcel parcel) {
    super(parcel);
  }

  public ExpenseDeletingRequestPostProcessor() {
  }

  @Override
  protected void inject() {
    InjectorHolder.getInstance().getInjector().inject(this);
  }

  @Override
  public void process(final Context context, final IRequest request, final IRequestResponse response) throws Exception {
    // The base processing runs for every request, including those this class then ignores.
    super.process(context, request, response);

    // For any other request type nothing is deleted, and the method returns normally after the
    // base processing.
    if (!(request instanceof ExpenseDeletingRequest)) return;

    // Read outside the action so the anonymous class can capture it as a final local.
    final long expenseID = ((ExpenseDeletingRequest) request).getExpenseID();

    databaseProvider.transact(new IOrganizationContainedDatabaseAction<Void>() {
      @Override
      public Void perform(final OrganizationContainedDatabase database) throws Exception {
        // The expense is removed by ID through the DAO of the database that transact hands to the
        // action; the action returns null because no result is needed.
        database.getExpenseDAO().delete(expenseID);
        return null;
      }
    });
  }
}
