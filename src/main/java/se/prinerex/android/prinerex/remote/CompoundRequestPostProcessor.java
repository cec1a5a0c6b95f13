/*
 * Runs a set of post processors for one request. For a CompoundRequest with a compound response,
 * the i-th processor gets the i-th sub-request and sub-response; otherwise every processor gets
 * the same request and response. The work can be wrapped in a remote data coordinator batch and in
 * one outer database transaction, both chosen at construction and kept across parceling.
 * Dependencies come from the app injector through inject().
 */
package se.prinerex.android.prinerex.remote;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.Callable;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class CompoundRequestPostProcessor extends AbstractInjectedRequestPostProcessor {

  public static final Parcelable.Creator<CompoundRequestPostProcessor> CREATOR = new Parcelable.Creator<CompoundRequestPostProcessor>() {

    @Override
    public CompoundRequestPostProcessor createFromParcel(Parcel in) {
      return new CompoundRequestPostProcessor(in);
    }

    @Override
    public CompoundRequestPostProcessor[] newArray(int size) {
      return new CompoundRequestPostProcessor[size];
    }
  };

  @Inject
  IDatabaseProvider databaseProvider;
  @Inject
  IRemoteDataCoordinator remoteDataCoordinator;

  /**
   * Never null, because a null array given to the constructor becomes an empty one.
   */
  private final IRequestPostProcessor[] postProcessors;

  private final boolean useOuterTransaction;

  private final boolean useRemoteDataBatchUpdate;

  public CompoundRequestPostProcessor(Parcel in) {
    super(in);

    Parcelable[] postProcessorParcelables =
        in.readParcelableArray(CompoundRequestPostProcessor.class.getClassLoader());

    postProcessors = new IRequestPostProcessor[postProcessorParcelables.length];
    System.arraycopy(postProcessorParcelables, 0, postProcessors, 0, postProcessorParcelables.length);
    
    useOuterTransaction = ParcelUtilities.readBoolean(in);
    useRemoteDataBatchUpdate = ParcelUtilities.readBoolean(in);
  }

  /**
   * Defaults to one outer transaction and no batch update.
   */
  public CompoundRequestPostProcessor(IRequestPostProcessor[] postProcessors) {
    this(postProcessors, true, false);
  }

  public CompoundRequestPostProcessor(
      IRequestPostProcessor[] postProcessors,
      boolean useOuterTransaction,
      boolean useRemoteDataBatchUpdate) {

    this.postProcessors = postProcessors == null ? new IRequestPostProcessor[0] : postProcessors;
    this.useOuterTransaction = useOuterTransaction;
    this.useRemoteDataBatchUpdate = useRemoteDataBatchUpdate;
  }

  @Override
  protected void inject() {
    InjectorHolder.getInstance().getInjector().inject(this);
  }

  @Override
  public void process(final Context context, final IRequest request, final IRequestResponse response) throws Exception {
    super.process(context, request, response);

    // commitBatchUpdate sits in finally, so a batch that has begun is committed even when a
    // processor throws.
    if (useRemoteDataBatchUpdate) {
      try {
        remoteDataCoordinator.beginBatchUpdate();
        performProcess(context, request, response);
      } finally {
        remoteDataCoordinator.commitBatchUpdate();
      }
    } else {
      performProcess(context, request, response);
    }
  }

  private void performProcess(
      final Context context,
      final IRequest request,
      final IRequestResponse response) throws Exception {

    Callable<Void> postProcess;

    // Pairing by index needs both the request and the response to be compound. A compound request
    // with any other response type falls to the shared path.
    if (request instanceof CompoundRequest && response instanceof CompoundRequestResponse) {
      final CompoundRequest compoundRequest = (CompoundRequest) request;
      final CompoundRequestResponse compoundRequestResponse = (CompoundRequestResponse) response;

      final IRequest[] requests = compoundRequest.getRequests();
      final IRequestResponse[] responses = compoundRequestResponse.getResponses();

      postProcess = new Callable<Void>() {

        @Override
        public Void call() throws Exception {
          // The loop runs over the processors, so the request and response arrays need at least as
          // many entries as there are processors, and extra entries get no processor. For example,
          // with three processors and three sub-requests, processor 0 gets request 0 and response
          // 0, and so on.
          for (int i = 0; i < postProcessors.length; i++) {
            IRequest request = requests[i];
            IRequestResponse response = responses[i];

            postProcessors[i].process(context, request, response);
          }

          return null;
        }
      };
    } else {
      postProcess = new Callable<Void>() {

        @Override
        public Void call() throws Exception {
          for (IRequestPostProcessor postProcessor : postProcessors) {
            postProcessor.process(context, request, response);
          }

          return null;
        }
      };
    }

    // Only data responses get the outer transaction, so every processor's database writes commit
    // or fail together. Other responses run the processors directly.
    if (useOuterTransaction && response.isDataResponse()) {
      // A second final reference lets the anonymous database action capture the callable chosen
      // above.
      final Callable<Void> postProcess2 = postProcess;

      databaseProvider.transact(new IOrganizationContainedDatabaseAction<Void>() {

        @Override
        public Void perform(OrganizationContainedDatabase database) throws Exception {
          postProcess2.call();

          return null;
        }
      });
    } else {
      postProcess.call();
    }
  }

  /*
   * INTERFACE - Parcelable
   */

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order must match the read order in the parcel constructor: superclass state, then
    // the processor array, then the two flags.
    super.writeToParcel(dest, flags);

    dest.writeParcelableArray(postProcessors, flags);

    ParcelUtilities.writeBoolean(dest, useOuterTransaction);
    ParcelUtilities.writeBoolean(dest, useRemoteDataBatchUpdate);
  }
}
