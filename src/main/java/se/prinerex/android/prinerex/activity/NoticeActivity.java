/*
 * Shows one notice as a web page and marks it read. The notice comes either whole in the launching
 * intent or as an ID plus subject. With an ID, onResume first asks for it through a local
 * retrieving transaction and falls back to a remote request through RequestExecution; every path
 * ends in setNotice followed by load. load shows the notice URL once, marks the notice read and
 * returns it as the activity result, and the page-finished callback clears its notification and
 * enqueues an account request if it arrived unread. Links whose path ends in "edit" are resolved
 * by a data transaction into an entry opened for editing, and results reach the @Subscribe
 * handlers, each matched against the transaction or execution it started.
 */
package se.prinerex.android.prinerex.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.DownloadListener;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.DataRetrievedEvent;
import se.prinerex.android.prinerex.data.DataSet;
import se.prinerex.android.prinerex.data.DataTransactedEvent;
import se.prinerex.android.prinerex.data.IDataRetrievingTransaction;
import se.prinerex.android.prinerex.data.IDataTransaction;
import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.data.general.IDatable;
import se.prinerex.android.prinerex.data.model.Notice;
import se.prinerex.android.prinerex.data.transaction.DataEntryRetrievingTransaction;
import se.prinerex.android.prinerex.data.transaction.IDBasedNoticeRetrievingTransaction;
import se.prinerex.android.prinerex.data.transaction.NoticePersistingTransaction;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.IRequestResponse;
import se.prinerex.android.prinerex.remote.RemoteNavigation;
import se.prinerex.android.prinerex.remote.RequestExecution;
import se.prinerex.android.prinerex.remote.RequestExecutionReceivedResponseEvent;
import se.prinerex.android.prinerex.remote.request.response.NoticeResponse;
import se.prinerex.android.prinerex.task.notification.INotificationManager;
import se.prinerex.android.prinerex.util.IntentUtilities;
import se.prinerex.android.prinerex.view.ToastFactory;
import se.prinerex.android.prinerex.view.loading.ILoadingRetryHandler;
import se.prinerex.android.prinerex.view.loading.LoadingLayout;

public class NoticeActivity extends AbstractActivity
{
	/**
	 * Parcelable Notice extra; onCreate checks it before the ID extras, and markNoticeAsRead
	 * returns the updated notice under the same key.
	 */
	public static final String NOTICE_EXTRA_KEY = "notice";

	/**
	 * The ID path needs both this key and the subject key, and the ID must be positive.
	 */
	public static final String NOTICE_ID_EXTRA_KEY = "notice_id";
	public static final String NOTICE_SUBJECT_EXTRA_KEY = "notice_subject";

	@Inject
	IRemoteContext remoteContext;

	@Inject
	INotificationManager notificationManager;

	@Inject
	IRequestFactory requestFactory;

	@Inject
	IRequestEnqueuer requestEnqueuer;

	@Inject
	RequestExecution requestExecution;

	@Inject
	IDataTransactionEnqueuer transactionEnqueuer;

	private LoadingLayout loadingLayout;
	private WebView webView;

	/**
	 * Stays null until the notice is known; onResume uses null to decide that it still has to be
	 * fetched.
	 */
	private Notice notice;
	private long noticeID;
	/**
	 * Read state captured in setNotice before markNoticeAsRead flips the notice itself, so the
	 * later checks still see whether the notice was unread when it was opened.
	 */
	private boolean readNotice;

	/**
	 * Lets load run once per instance, although onStart calls it every time the activity starts.
	 */
	private boolean loaded;

	/**
	 * Kept until the lookup's event arrives, so onResume can enqueue the lookup again while it is
	 * still set.
	 */
	private NavigationDescriptor pendingNavigation;

	/**
	 * Stored so the event handlers can ignore events that belong to other transactions.
	 */
	private IDataRetrievingTransaction<Notice> executingTransaction;
	private IDataTransaction<IDatable> executingNavigationTransaction;

	@SuppressWarnings ("deprecation")
	@Override
	protected void onCreate(final Bundle pSavedInstanceState)
	{
		super.onCreate(pSavedInstanceState);

		// Fills the injected fields, including l, which is used a few lines below.
		InjectorHolder.getInstance().getInjector().inject(this);

		this.setContentView(R.layout.activity_notice);

		this.loadingLayout = (LoadingLayout) this.findViewById(R.id.notice_loading_layout);
		this.loadingLayout.setLucalization(this.l);

		this.webView = (WebView) this.findViewById(R.id.notice_web_view);

		final Intent lIntent = this.getIntent();

		// A full notice wins over the ID extras; with neither a notice nor the ID and subject
		// together, creation fails.
		if (lIntent.hasExtra(NOTICE_EXTRA_KEY))
		{
			final Notice lNotice = lIntent.getParcelableExtra(NOTICE_EXTRA_KEY);

			if (lNotice == null)
			{
				throw new IllegalArgumentException("Found no notice for the NOTICE_EXTRA_KEY (" + NOTICE_EXTRA_KEY + ")");
			}

			this.setNotice(lNotice);

			// Complete-reporting notices get a localized title instead of their own subject.
			if (lNotice.getMessageType() == Notice.MESSAGE_TYPE_COMPLETE_REPORTING)
			{
				this.setupActionBar(this.l.s(L.notification_completeReporting_title));
			}
			else
			{
				this.setupActionBar(lNotice.getSubject());
			}
		}
		else if (lIntent.hasExtra(NOTICE_ID_EXTRA_KEY) && lIntent.hasExtra(NOTICE_SUBJECT_EXTRA_KEY))
		{
			// A missing or non-long extra yields 0, which the check below rejects.
			this.noticeID = lIntent.getLongExtra(NOTICE_ID_EXTRA_KEY, 0);

			if (this.noticeID <= 0)
			{
				throw new IllegalArgumentException("Found no noticeID for the NOTICE_ID_EXTRA_KEY (" + NOTICE_ID_EXTRA_KEY + ")");
			}

			final String lNoticeSubject = lIntent.getStringExtra(NOTICE_SUBJECT_EXTRA_KEY);

			// A null subject gives an empty title rather than a null one.
			this.setupActionBar(lNoticeSubject == null ? "" : lNoticeSubject);
		}
		else
		{
			throw new IllegalArgumentException("Found no notice or noticeID and noticeSubject.");
		}

		// Enable JavaScript
		final WebSettings lSettings = this.webView.getSettings();
		lSettings.setJavaScriptEnabled(true);
		lSettings.setLoadWithOverviewMode(true);
		// Together with overview mode, this fits the page to the screen width.
		lSettings.setUseWideViewPort(true);
		lSettings.setAllowFileAccess(true);

		this.webView.setDownloadListener
			(
				new DownloadListener()
				{
					@Override
					public void onDownloadStart(final String pURL, final String pUserAgent, final String pContentDisposition, final String pMimeType, final long pContentLength)
					{
						// Downloads are not handled by the WebView; the URL is handed to
						// IntentUtilities.openURL instead.
						IntentUtilities.openURL(NoticeActivity.this, pURL);
					}
				}
			);

		this.webView.setWebViewClient
			(
				new WebViewClient()
				{
					@Override
					public void onPageFinished(final WebView pView, final String pURL)
					{
						super.onPageFinished(pView, pURL);

						// Hides the loading indicator and runs the unread-notice follow-ups.
						NoticeActivity.this.finishedLoading();
					}

					@SuppressWarnings("deprecation")
					@Override
					public boolean shouldOverrideUrlLoading(final WebView pWebView, final String pURL)
					{
						// From API 24 the WebResourceRequest overload below does the interception,
						// so this overload just defers to the default.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
						{
							return super.shouldOverrideUrlLoading(pWebView, pURL);
						}

						// The full URL is parsed here, while the newer overload passes only the
						// path; a null descriptor lets the link load normally.
						if (pURL != null && pURL.endsWith("edit"))
						{
							final NavigationDescriptor lNavigationDescriptor = RemoteNavigation.parseRemoteEditNavigation(pURL);

							if (lNavigationDescriptor != null)
							{
								NoticeActivity.this.prepareNavigation(lNavigationDescriptor);

								// Returning true stops the WebView from loading the link.
								return true;
							}
						}

						return super.shouldOverrideUrlLoading(pWebView, pURL);
					}

					@TargetApi(Build.VERSION_CODES.N)
					@Override
					public boolean shouldOverrideUrlLoading(final WebView pWebView, final WebResourceRequest pRequest)
					{
						if (pRequest != null)
						{
							final Uri lRequestURL = pRequest.getUrl();

							// Matches only when the last path segment is exactly "edit"; a query
							// string is not part of that segment.
							if ("edit".equals(lRequestURL.getLastPathSegment()))
							{
								final NavigationDescriptor lNavigationDescriptor = RemoteNavigation.parseRemoteEditNavigation(lRequestURL.getPath());

								if (lNavigationDescriptor != null)
								{
									NoticeActivity.this.prepareNavigation(lNavigationDescriptor);

									return true;
								}
							}
						}

						return super.shouldOverrideUrlLoading(pWebView, pRequest);
					}
				}
			);
	}

	@Override
	protected void onStart()
	{
		super.onStart();

		// With the ID path the notice is still null here, so loading starts later from the event
		// or response handlers.
		if (this.notice != null)
		{
			this.load();
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		if (this.notice == null)
		{
			// A response already held by requestExecution is consumed instead of starting again
			// with a local lookup.
			if (this.requestExecution.hasResponse())
			{
				this.processResponse();
			}
			else
			{
				this.fetchNotice();
			}
		}
		else if (this.pendingNavigation != null)
		{
			this.fetchPendingNavigationDataEntry(this.pendingNavigation);
		}
	}

	private void fetchNotice()
	{
		final IDBasedNoticeRetrievingTransaction lTransaction = new IDBasedNoticeRetrievingTransaction(this.noticeID);

		this.executingTransaction = lTransaction;

		this.transactionEnqueuer.enqueueRetrievingTransaction(lTransaction);
	}

	private void fetchRemoteNotice()
	{
		// Keeps a second remote request from starting while one is running.
		if (this.requestExecution.isExecuting())
		{
			return;
		}

		this.loadingLayout.load();

		this.executeRemoteNoticeFetch();
	}

	private void executeRemoteNoticeFetch()
	{
		final IRequest<?> lRequest = this.requestFactory.createNoticeRequest(this.noticeID);

		this.requestExecution.execute(lRequest);
	}

	private void setNotice(final Notice pNotice)
	{
		this.notice = pNotice;
		this.readNotice = pNotice.isRead();
	}

	private void load()
	{
		if (this.loaded)
		{
			return;
		}

		this.loaded = true;

		// Avoids restarting the indicator when fetchRemoteNotice has already shown it.
		if (!this.loadingLayout.isLoading())
		{
			this.loadingLayout.load();
		}

		this.loadURL();

		this.markNoticeAsRead();
	}

	private void loadURL()
	{
		// The loading indicator ends in onPageFinished, not here.
		final String lURL = this.notice.getURL();

		// Load URL to notice
		this.webView.loadUrl(lURL);
	}

	private void markNoticeAsRead()
	{
		// With the loaded guard in load, the unread count is lowered once for each notice that was
		// unread on arrival.
		if (this.readNotice)
		{
			return;
		}

		this.notice.setRead(true);
		this.remoteContext.decrementUnreadNoticeCount(this.notice.isImportant());

		this.transactionEnqueuer.enqueuePersistingTransaction(new NoticePersistingTransaction(this.notice));

		// Report successfully to the activity that called this one
		final Intent lIntent = new Intent();

		lIntent.putExtra(NOTICE_EXTRA_KEY, this.notice);

		// The result is set only for notices that were unread; for already-read notices the result
		// stays unset.
		this.setResult(RESULT_OK, lIntent);
	}

	private void finishedLoading()
	{
		this.loadingLayout.finishedLoading();

		// The notification is cleared only for notices that arrived unread.
		if (!this.readNotice)
		{
			this.notificationManager.clearNoticeNotification(this.notice.getID());
		}

		this.refreshNotices();
	}

	private void refreshNotices()
	{
		// Only perform a notices refresh if the marked notice was not originally read
		if (this.readNotice)
		{
			return;
		}

		// Enqueued through requestEnqueuer, separately from the single requestExecution used for
		// the notice.
		this.requestEnqueuer.enqueueRequest(this.requestFactory.createAccountRequest());
	}

	private void prepareNavigation(final NavigationDescriptor pNavigationDescriptor)
	{
		// Stored before the lookup so onResume can enqueue it again if its event has not yet
		// arrived.
		this.pendingNavigation = pNavigationDescriptor;

		this.fetchPendingNavigationDataEntry(pNavigationDescriptor);
	}

	private void fetchPendingNavigationDataEntry(final NavigationDescriptor pNavigationDescriptor)
	{
		if (pNavigationDescriptor == null)
		{
			return;
		}

		final DataEntryRetrievingTransaction lTransaction = new DataEntryRetrievingTransaction(pNavigationDescriptor.getType(), pNavigationDescriptor.getID());

		this.executingNavigationTransaction = lTransaction;

		this.transactionEnqueuer.enqueueTransaction(lTransaction);
	}

	@Override
	public void onBackPressed()
	{
		// Back steps through the WebView's history before leaving the activity.
		if (this.webView.canGoBack())
		{
			this.webView.goBack();
		}
		else
		{
			super.onBackPressed();
		}
	}

	@SuppressWarnings("unchecked") // generic cast
	@Subscribe
	public void onDataRetrievedEvent(final DataRetrievedEvent<Notice> pEvent)
	{
		if (!pEvent.isEventForTransaction(this.executingTransaction))
		{
			return;
		}

		this.executingTransaction = null;

		final DataSet<Notice> lDataSet = pEvent.getDataSet();

		// Exactly one local match is used directly; none or several fall through to a remote
		// fetch.
		if (lDataSet.containsSingleObject())
		{
			this.setNotice(lDataSet.getObject());

			this.load();
		}
		else
		{
			this.fetchRemoteNotice();
		}
	}

	@SuppressWarnings("unchecked") // generic cast
	@Subscribe
	public void onDataTransactedEvent(final DataTransactedEvent<IDatable> pEvent)
	{
		if (!pEvent.isEventForTransaction(this.executingNavigationTransaction))
		{
			return;
		}

		this.executingNavigationTransaction = null;
		// Both are cleared before acting, so onResume will not enqueue the same lookup again.
		this.pendingNavigation = null;

		final IDatable lDatable = pEvent.getResult();

		// A link whose entry cannot be found shows a broken-link toast instead of navigating.
		if (lDatable == null)
		{
			ToastFactory.createToast(this, this.l.s(L.notification_brokenRemoteLink_message)).show();
		}
		else
		{
			Navigation.edit(this, lDatable);
		}
	}

	@Subscribe
	public void onRequestExecutionReceivedResponseEvent(final RequestExecutionReceivedResponseEvent pEvent)
	{
		// Responses from other RequestExecution instances are ignored.
		if (!pEvent.wasSentBy(this.requestExecution))
		{
			return;
		}

		this.processResponse();
	}

	private void processResponse()
	{
		final IRequestResponse lResponse = this.requestExecution.retrieveResponse();

		if (lResponse == null)
		{
			// Nothing held means there is nothing to process yet.
			return;
		}

		if (!lResponse.isSuccessful())
		{
			// An error code of -1 denotes a network failure
			if (lResponse.getErrorCode() == IRequestResponse.NETWORK_ERROR_ERROR_CODE)
			{
				// Either error state gets a retry handler; only the message differs between
				// network and other failures.
				this.loadingLayout.encounteredNetworkError(this.createRetryHandler());
			}
			else
			{
				this.loadingLayout.encounteredError(this.createRetryHandler());
			}

			return;
		}

		// The cast relies on this execution only running notice requests from createNoticeRequest.
		final Notice lNotice = ((NoticeResponse) lResponse).getNotice();

		this.setNotice(lNotice);

		this.load();
	}

	private ILoadingRetryHandler createRetryHandler()
	{
		return new ILoadingRetryHandler()
		{
			@Override
			public void retry()
			{
				// Retry calls executeRemoteNoticeFetch directly, skipping the isExecuting check
				// and the loadingLayout.load call in fetchRemoteNotice.
				NoticeActivity.this.executeRemoteNoticeFetch();
			}
		};
	}
}
