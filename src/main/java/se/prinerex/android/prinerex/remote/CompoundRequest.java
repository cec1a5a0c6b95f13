/*
 * Bundles several requests into one that runs them together and returns their responses as one
 * CompoundRequestResponse. Responses are kept in an array parallel to the requests, and execute
 * runs only slots that are still null. Results that already succeeded therefore survive to a later
 * call on the same object, also across parceling. Session token and email are read from the first
 * secure request and written to every secure one. An optional tag provider labels each response
 * once all slots are filled.
 */
package se.prinerex.android.prinerex.remote;

import android.os.Parcel;
import android.os.Parcelable;

import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

import se.prinerex.android.prinerex.util.ArrayUtilities;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class CompoundRequest implements ISecureRequest<CompoundRequestResponse> {

  /**
   * Caps the worker threads. The calling thread also runs one request, so at most three requests
   * run at the same time.
   */
  private static final int NUMBER_OF_THREADS = 2;

  /*
   * DATA
   */

  public static final Parcelable.Creator<CompoundRequest> CREATOR = new Parcelable.Creator<CompoundRequest>() {

    @Override
    public CompoundRequest createFromParcel(Parcel in) {
      return new CompoundRequest(in);
    }

    @Override
    public CompoundRequest[] newArray(int size) {
      return new CompoundRequest[size];
    }
  };

  /**
   * Contains the requests to perform
   */
  private final IRequest<?>[] requests;

  /**
   * Contains the responses
   */
  private final IRequestResponse[] responses;
  
  /**
   * Contains the provider of the response tags
   */
  private final ICompoundRequestTagProvider tagProvider;

  /*
   * CONSTRUCTOR
   */

  public CompoundRequest(Parcel in) {
    super();

    ClassLoader classLoader = CompoundRequest.class.getClassLoader();

    // The arrays are read back in the order writeToParcel writes them. Copying into typed arrays
    // is needed because readParcelableArray returns Parcelable[].
    Parcelable[] tempRequests = in.readParcelableArray(classLoader);
    requests = new IRequest<?>[tempRequests.length];
    System.arraycopy(tempRequests, 0, requests, 0, tempRequests.length);

    Parcelable[] tempResponses = in.readParcelableArray(classLoader);
    responses = new IRequestResponse[tempResponses.length];
    System.arraycopy(tempResponses, 0, responses, 0, tempResponses.length);
    
    tagProvider = (ICompoundRequestTagProvider) ParcelUtilities.readNullSafeParcelable(in, CompoundRequest.class);
  }

  public CompoundRequest(List<? extends IRequest> requests) {
    this(requests, null);
  }
  
  public CompoundRequest(IRequest<?>[] requests) {
    this(requests, null);
  }

  public CompoundRequest(List<? extends IRequest> requests, ICompoundRequestTagProvider tagProvider) {
    // A null list is passed on as a null array, which the main constructor then rejects.
    this(requests != null ? requests.toArray(new IRequest<?>[requests.size()]) : null, tagProvider);
  }

  public CompoundRequest(IRequest<?>[] requests, ICompoundRequestTagProvider tagProvider) {
    super();

    if (!ArrayUtilities.hasContent(requests)) {
      throw new IllegalArgumentException("requests has to have content!");
    }

    this.requests = requests;
    this.tagProvider = tagProvider;
    // The response array starts all null, meaning no request has run yet.
    this.responses = new IRequestResponse[requests.length];
  }

  @Override
  public String getSessionToken() {
    // Returns the token of the first secure request only; non-secure requests are skipped, and
    // null means none is secure.
    for (IRequest<?> request : requests) {
      if (request instanceof ISecureRequest<?>) {
        return ((ISecureRequest<?>) request).getSessionToken();
      }
    }

    return null;
  }

  @Override
  public void setSessionToken(String sessionToken) {
    for (IRequest<?> request : requests) {
      if (request instanceof ISecureRequest<?>) {
        ((ISecureRequest<?>) request).setSessionToken(sessionToken);
      }
    }
  }

  @Override
  public String getEmail() {
    for (IRequest<?> request : requests) {
      if (request instanceof ISecureRequest<?>) {
        return ((ISecureRequest<?>) request).getEmail();
      }
    }

    return null;
  }

  @Override
  public void setEmail(String email) {
    for (IRequest<?> request : requests) {
      if (request instanceof ISecureRequest<?>) {
        ((ISecureRequest<?>) request).setEmail(email);
      }
    }
  }
  
  public IRequest<?>[] getRequests() {
    return requests;
  }

  /*
   * INTERFACE - IRequest
   */

  @Override
  public CompoundRequestResponse execute(final IRequestTarget target) throws Exception {
    // Counts the responses already present. If every slot is filled, the stored responses are
    // returned without running anything or tagging them again.
    int alreadyExecutedCount = ArrayUtilities.nonNullCount(responses);

    if (alreadyExecutedCount == responses.length) {
      return new CompoundRequestResponse(responses);
    }

    int requestCount = responses.length - alreadyExecutedCount;

    // With one request left, it runs directly on the calling thread and no executor is created.
    if (requestCount == 1) {
      int index = ArrayUtilities.indexOfShallow(responses, (IRequestResponse) null, 0);

      if (index == -1) {
        throw new IllegalStateException("Expected an incomplete request!");
      }

      IRequestResponse response = this.requests[index].execute(target);
      this.responses[index] = response;
    } else {
      final Semaphore semaphore;

      Object lock;
      
      int i = 0;
      int lastIndex;
      int firstIndex = -1;
      
      IRequest<?> firstRequest = null;
      
      ExecutorService executor = null;
      
      Exception[] exceptions = new Exception[requests.length];
      
      // With more than two left, one request runs first on its own, so a 401 ends the batch before
      // any thread starts. The unauthorized status comes back in an empty compound response, and
      // that slot stays null.
      if (requestCount > 2) {
        lastIndex = ArrayUtilities.indexOfShallow(responses, (IRequestResponse) null, 0);
        
        if (lastIndex == -1) {
          throw new IllegalStateException("Expected an incomplete request!");
        }
        
        IRequestResponse response = this.requests[lastIndex].execute(target);
        
        if (response.getStatusCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
          CompoundRequestResponse secondResponse = new CompoundRequestResponse();
          secondResponse.injectStatusCode(HttpURLConnection.HTTP_UNAUTHORIZED);
          
          return secondResponse;
        }
        
        this.responses[lastIndex] = response;
        
        requestCount -= 1;
      }
      
      // The pool is one smaller than the remaining count, capped at two, because the calling
      // thread runs one request itself; three remaining gives two threads.
      executor = Executors.newFixedThreadPool(Math.min(requestCount - 1, NUMBER_OF_THREADS));
      // The semaphore starts at 1 - requestCount, so the single acquire below passes only after
      // every worker and the calling thread have each released once. For three remaining it starts
      // at -2: two worker releases bring it to 0 and the caller's release brings it to 1.
      semaphore = new Semaphore(-requestCount + 1);
      lock = this;

      lastIndex = -1;
      
      // The first incomplete request runs on the calling thread while the rest are
      // launched async, so no pointless thread is started.
      for (; i < requestCount; i++) {
        // Each pass searches after the last index found, so the null slots are visited in order
        // and none is picked twice.
        int index = ArrayUtilities.indexOfShallow(responses, (IRequestResponse) null, lastIndex + 1);
        
        if (index == -1) {
          throw new IllegalStateException("Expected an incomplete request! i: " + i + ", lastIndex: " + lastIndex);
        }
        
        lastIndex = index;
        
        if (firstIndex == -1) {
          firstRequest = this.requests[index];
          firstIndex = index;
          
          continue;
        }
        
        final int outcomeIndex = index;
        
        executor.execute(new Runnable() {
          @Override
          public void run() {
            IRequest<?> request;
            
            // A worker skips its request if another has already recorded an exception, but it
            // still releases so the wait below can finish.
            synchronized (lock) {
              request = requests[outcomeIndex];
              
              if (ArrayUtilities.nonNullCount(exceptions) > 0) {
                semaphore.release();
                return;
              }
            }
            
            try {
              // Workers run against target.branch(), while the calling thread uses target itself.
              IRequestResponse response = request.execute(target.branch());
              
              synchronized (lock) {
                responses[outcomeIndex] = response;
              }
            } catch (Exception e) {
              synchronized (lock) {
                exceptions[outcomeIndex] = e;
              }
            }
            
            // This release runs after both success and failure, because the catch block does not
            // return.
            semaphore.release();
          }
        });
      }
      
      // shutdown only refuses new tasks; tasks already submitted keep running.
      executor.shutdown();
      try {
        IRequestResponse firstResponse = firstRequest.execute(target);
        
        synchronized (lock) {
          responses[firstIndex] = firstResponse;
        }
      } catch (Exception e) {
        synchronized (lock) {
          exceptions[firstIndex] = e;
        }
        
        throw e;
      }
      
      semaphore.release();
      // Blocks until every worker has released.
      semaphore.acquire();
      
      // Exceptions are rethrown in request order, so the one at the lowest index is the one
      // thrown.
      if (ArrayUtilities.nonNullCount(exceptions) > 0) {
        for (Exception e : exceptions) {
          if (e != null) {
            throw e;
          }
        }

        throw new Exception("Unknown exception");
      }
    }
    
    // Tags are added once all slots are filled, and the provider sees the full request and
    // response arrays for each response.
    if (tagProvider != null) {
      for (IRequestResponse response : responses) {
        response.injectTag(tagProvider.provideTag(requests, responses, response));
      }
    }

    return new CompoundRequestResponse(responses);
  }

  @Override
  public CompoundRequestResponse createEmptyResponse() {
    return new CompoundRequestResponse();
  }

  @Override
  public IRequest getOutgoingRequest() {
    return this;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Responses are written along with the requests, so a compound that is not finished keeps its
    // completed results through a parcel round trip.
    dest.writeParcelableArray(requests, flags);
    dest.writeParcelableArray(responses, flags);
    
    ParcelUtilities.writeNullSafeParcelable(dest, tagProvider, flags);
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder().append("Compound request; requests: ").append(Arrays.toString(requests));
    
    return builder.toString();
  }
  
  /**
   * Equality and hashCode look only at the requests, so two compounds with different stored
   * responses or tag providers compare equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    
    CompoundRequest that = (CompoundRequest) o;
    
    if (!Arrays.equals(requests, that.requests)) {
      return false;
    }

    return true;
  }
  
  @Override
  public int hashCode() {
    return Arrays.hashCode(requests);
  }
}
