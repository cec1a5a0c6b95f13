/*
 * Runs parcelled requests inside a service. enqueueWork packs a request and an optional
 * post-processor into an Intent. handleIntent unpacks them and executes the request against the
 * injected target, then lets the post-processor see the response. It then either returns a
 * RequestCompletedEvent or passes the failure to the injected error handler and returns null.
 * Exceptions are turned into an error-coded empty response by processRequestFailure.
 */
package se.prinerex.android.prinerex.remote;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.foundation.AbstractIntentService;

public class RequestService extends AbstractIntentService {

	private static final String LOG_TAG = RequestService.class.getName();
	private static final int JOB_ID = 1001;

	public static final String REQUEST_KEY = "request";
	public static final String REQUEST_POST_PROCESSOR_KEY = "post_processor";

	@Inject
	IRequestTarget target;

	@Inject
	IRequestErrorHandler errorHandler;

	public static void enqueueWork(Context context, IRequest request, IRequestPostProcessor postProcessor) {
		final Intent intent = new Intent(context, RequestService.class);
		intent.putExtra(REQUEST_KEY, request);
		if(postProcessor != null)
			intent.putExtra(REQUEST_POST_PROCESSOR_KEY, postProcessor);
		enqueueWork(context, RequestService.class, JOB_ID, intent);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Fields must be injected here, before any intent is handled, because handleIntent uses
		// target and errorHandler.
		InjectorHolder.getInstance().getInjector().inject(this);
	}

	@Override
	protected Object handleIntent(Intent intent) {
		final IRequest request = intent.getParcelableExtra(REQUEST_KEY);
		if (request == null) {
			throw new IllegalArgumentException("RequestService has to have a IRequest for the REQUEST_KEY ("
					+ REQUEST_KEY + ") key!");
		}

		final IRequestPostProcessor postProcessor = intent.getParcelableExtra(REQUEST_POST_PROCESSOR_KEY);

		try {
			final IRequestResponse response = request.execute(target);
			// A null response from execute throws a NullPointerException here, and the catch below
			// turns that into a failure response.
			final boolean isSuccessfulResponse = response.isSuccessful();

			// The post-processor always runs before the error handler. On an unsuccessful response
			// it runs only if it opts in.
			if (postProcessor != null && (isSuccessfulResponse || postProcessor.shouldProcessUnsuccessfulResponse())) {
				postProcessor.process(this, request, response);
			}

			if(!isSuccessfulResponse) {
				errorHandler.requestFailed(request, response, postProcessor);
				return null;
			}

			return new RequestCompletedEvent(request, response);

		} catch (Exception exception) {
			Log.e(LOG_TAG, "Request failed!", exception);
			final IRequestResponse response = this.processRequestFailure(request, exception);

			// Exceptions from the post-processor are swallowed so the failure is still recorded
			// and handed to the error handler.
			if (postProcessor != null && postProcessor.shouldProcessUnsuccessfulResponse()) {
				try {
					postProcessor.process(this, request, response);
				} catch (Exception processorException) {
					// Ignore and not crash on this...
				}
			}
			// Missing internet access and unauthorized responses are not reported
			if( response.getErrorCode() != IRequestResponse.NETWORK_ERROR_ERROR_CODE && response.getStatusCode() != IRequestResponse.AUTHENTICATION_ERROR_STATUS_CODE)
				FirebaseCrashlytics.getInstance().recordException(exception);

			errorHandler.requestFailed(request, response, postProcessor);

			return null;
		}
	}

	/**
	 * Builds the failure response: NETWORK_ERROR_ERROR_CODE when the device has no internet
	 * access, otherwise UNKNOWN_ERROR_ERROR_CODE. Rethrowing the original exception routes the
	 * online case into the same catch as any exception thrown by the access check itself.
	 */
	private IRequestResponse processRequestFailure(IRequest request, Exception exception) {
		final IRequestResponse res = request.createEmptyResponse();

		try {
			if (!NetworkUtilities.hasInternetAccess(this)) {
				// -1 marks missing internet access
				res.injectError(IRequestResponse.NETWORK_ERROR_ERROR_CODE);
			}
			else {
				throw exception;
			}
		} catch (Exception exception2) {
			res.injectError(IRequestResponse.UNKNOWN_ERROR_ERROR_CODE);
		}

		return res;
	}
}
