/*
 * Shows a list of notices from an injected data provider, using a loading layout for the first
 * load and swipe-to-refresh for later ones. A swipe only calls provider.prepare(); the provider
 * answers through bus events, and each subscriber first drops events from any other provider. A
 * finished refresh starts a new retrieving transaction, and only the data event for the
 * transaction most recently started reaches the list. The adapter chain is built once, on the
 * first result, and attached again to each new ListView. Tapping a notice opens it for a result,
 * and a notice returned with RESULT_OK is handed back to the list adapter.
 */
package se.prinerex.android.prinerex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.activity.NoticeActivity;
import se.prinerex.android.prinerex.adapter.NoContentIndicatingListAdapterDecorator;
import se.prinerex.android.prinerex.adapter.NoticeListAdapter;
import se.prinerex.android.prinerex.data.IDataRetrievingTransaction;
import se.prinerex.android.prinerex.data.model.Notice;
import se.prinerex.android.prinerex.data.transaction.NoticeRetrievingTransaction;
import se.prinerex.android.prinerex.foundation.AbstractFragment;
import se.prinerex.android.prinerex.provider.IDataProvider;
import se.prinerex.android.prinerex.provider.ProviderDataAvailableEvent;
import se.prinerex.android.prinerex.provider.ProviderFailedRefreshEvent;
import se.prinerex.android.prinerex.provider.ProviderRefreshedEvent;
import se.prinerex.android.prinerex.provider.ProviderStartingRefreshEvent;
import se.prinerex.android.prinerex.provider.ProviderState;
import se.prinerex.android.prinerex.provider.ProviderStateChangedEvent;
import se.prinerex.android.prinerex.view.IViewDecorator;
import se.prinerex.android.prinerex.view.loading.ILoadingRetryHandler;
import se.prinerex.android.prinerex.view.loading.LoadingLayout;

public class NoticesFragment extends AbstractFragment
{

	/**
	 * Tags the notice screen request so onActivityResult can pick out its result.
	 */
	private static final int NOTICE_REQUEST_CODE = 3001;

	/**
	 * Last list shown; null until data arrives and set back to null by the EMPTY state, and
	 * onResume fetches whenever it is null.
	 */
	private List<Notice> notices;
	private NoticeListAdapter noticesListAdapter;
	/**
	 * Outer adapter that wraps noticesListAdapter with a no-content row; it outlives the view, so
	 * a non-null value means it only has to be attached to the new ListView.
	 */
	private NoContentIndicatingListAdapterDecorator rootAdapter;

	/**
	 * Transaction whose data is awaited; data events for any other transaction are ignored until
	 * this one's data has been applied.
	 */
	private IDataRetrievingTransaction<Notice> executingTransaction;

	private LoadingLayout loadingLayout;
	private SwipeRefreshLayout swipeRefreshLayout;
	private ListView listView;

	@Inject
	IDataProvider<Notice> provider;

	public static NoticesFragment newInstance()
	{
		return new NoticesFragment();
	}

	public NoticesFragment()
	{

	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);

		InjectorHolder.getInstance().getInjector().inject(this);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance)
	{

		View v = inflater.inflate(R.layout.fragment_notices, container, false);

		loadingLayout = v.findViewById(R.id.notices_loading_layout);
		loadingLayout.setLucalization(l);

		swipeRefreshLayout = v.findViewById(R.id.notices_swipe_refresh_layout);
		swipeRefreshLayout.setColorSchemeResources(R.color.accent);

		listView = v.findViewById(R.id.notices_list_view);

		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
		{

			@Override
			public void onRefresh()
			{
				// Only asks the provider to prepare; the list reloads when the refreshed event
				// starts a new fetch, and the spinner is stopped by setNotices or the
				// failed-refresh event.
				provider.prepare();
			}

		});

		// After the view is recreated the adapter already exists and must be attached to the new
		// ListView; on first creation binding waits for setNotices.
		if (rootAdapter != null)
		{

			bindAdapter();

		}

		return v;

	}

	@Override
	public void onResume()
	{

		super.onResume();

		// Applies the provider's current state directly instead of waiting for the next state
		// event.
		processState(provider.getState());

		// Fetches only when nothing is shown yet; an existing list stays until a refresh event
		// triggers a new fetch.
		if (notices == null)
		{

			fetchNotices();

		}

	}

	private void fetchNotices()
	{

		NoticeRetrievingTransaction transaction = new NoticeRetrievingTransaction();

		// Stored before provide is called, so a data event for this transaction matches however
		// soon it arrives.
		executingTransaction = transaction;

		provider.provide(transaction);

	}

	@Override
	public void onReturn()
	{

		super.onReturn();

		// Turns off a spinner still showing once the provider has stopped preparing; while a
		// refresh is still running it stays on.
		if (swipeRefreshLayout.isRefreshing() && !provider.isPreparing())
		{

			swipeRefreshLayout.setRefreshing(false);

		}

	}

	@Subscribe
	public void onProviderStateChangedEvent(ProviderStateChangedEvent event)
	{

		// The bus can carry events from other providers, so only this fragment's provider is
		// handled.
		if (!event.wasSentBy(provider))
		{

			return;

		}

		processState(event.getState());

	}

	/**
	 * Error states replace the loading view only while it is still loading, so a failure after the
	 * list has appeared leaves the list in place; EMPTY goes through setNotices(null) so loading
	 * ends and the adapter gets no list. Other states change nothing here.
	 */
	private void processState(ProviderState state)
	{

		switch (state)
		{

			case INITIALIZING:
				loadingLayout.load();
				break;

			case FAILED_INITIALIZATION_NO_CONNECTION:
				if (loadingLayout.isLoading())
				{
					loadingLayout.encounteredNetworkError(createRetryHandler());
				}
				break;

			case FAILED_INITIALIZATION_UNKNOWN_ERROR:
				if (loadingLayout.isLoading())
				{
					loadingLayout.encounteredError(createRetryHandler());
				}
				break;

			case EMPTY:
				setNotices(null);
				break;

			default:
				break;

		}

	}

	private ILoadingRetryHandler createRetryHandler()
	{

		return new ILoadingRetryHandler()
		{

			@Override
			public void retry()
			{
				// A retry starts a fresh transaction rather than asking the provider to prepare
				// again.
				fetchNotices();
			}

		};

	}

	@Subscribe
	public void onProviderDataAvailableEvent(ProviderDataAvailableEvent<Notice> event)
	{

		if (!event.wasSentBy(provider))
		{

			return;

		}

		// Data for a superseded transaction is dropped, e.g. when a refresh started a newer fetch
		// before the older data came in.
		if (!event.isEventForTransaction(executingTransaction))
		{
			
			return;
			
		}

		executingTransaction = null;

		setNotices(event.getObjects());

	}

	@Subscribe
	public void onProviderStartingRefreshEvent(ProviderStartingRefreshEvent event)
	{

		if (!event.wasSentBy(provider))
		{

			return;

		}

		// Only show the refresh indicator when every loaded notice has been read
		if (notices != null)
		{

			// With no list loaded the loop is skipped and the spinner shows; for a list of one
			// read and one unread notice, the unread one returns before the spinner is turned on.
			for (Notice notice : notices)
			{

				if (!notice.isRead())
				{

					return;

				}

			}

		}

		if (!swipeRefreshLayout.isRefreshing())
		{

			swipeRefreshLayout.setRefreshing(true);

		}

	}

	@Subscribe
	public void onProviderRefreshedDataEvent(ProviderRefreshedEvent event)
	{

		if (!event.wasSentBy(provider))
		{

			return;

		}

		// The spinner is stopped later, when this fetch's data reaches setNotices.
		fetchNotices();

	}

	/**
	 * The first call builds the adapter chain around the list, binds it, ends loading and returns
	 * without touching the spinner; later calls end loading, stop the spinner and swap the list
	 * inside the existing adapter.
	 */
	private void setNotices(List<Notice> notices)
	{

		this.notices = notices;

		if (rootAdapter == null)
		{

			FragmentActivity activity = getActivity();

			noticesListAdapter = new NoticeListAdapter(activity, l, notices);
			rootAdapter = new NoContentIndicatingListAdapterDecorator(noticesListAdapter, activity);
			rootAdapter.setViewLayoutID(R.layout.adapter_no_content_indicating_standalone_item);

			// Fills the no-content row with the localized no-notices text each time that row is
			// set up.
			rootAdapter.setViewDecorator(new IViewDecorator()
			{

				@Override
				public void decorate(View view)
				{
					TextView textView = view.findViewById(R.id.no_content_indicating_text_view);
					textView.setText(l.s(L.notices_none));
				}

			});

			bindAdapter();

			if (loadingLayout.isLoading())
			{

				loadingLayout.finishedLoading();

			}

			return;

		}

		if (loadingLayout.isLoading())
		{

			loadingLayout.finishedLoading();

		}

		if (swipeRefreshLayout.isRefreshing())
		{

			swipeRefreshLayout.setRefreshing(false);

		}

		// The adapter object stays the same, so the ListView binding and the decorator keep
		// working with the new list.
		noticesListAdapter.setObjects(notices);

	}

	private void bindAdapter()
	{

		rootAdapter.setListView(listView);

		listView.setAdapter(rootAdapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{

				// The item is read through the parent, so the position refers to the root
				// adapter's rows, and the cast assumes that row holds a Notice.
				Notice notice = (Notice) parent.getItemAtPosition(position);
				presentNotice(notice);

			}

		});

	}

	private void presentNotice(Notice notice)
	{

		Intent intent = new Intent(getContext(), NoticeActivity.class);
		// Sent under the key "notice", the same key read back in onActivityResult.
		intent.putExtra("notice", notice);

		startActivityForResult(intent, NOTICE_REQUEST_CODE);

	}

	@Subscribe
	public void onProviderFailedRefreshEvent(ProviderFailedRefreshEvent event)
	{

		if (!event.wasSentBy(provider))
		{

			return;

		}

		// Only the spinner is reset; the list and the loading layout keep their state.
		if (swipeRefreshLayout.isRefreshing())
		{

			swipeRefreshLayout.setRefreshing(false);

		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{

		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode != NOTICE_REQUEST_CODE)
		{

			return;

		}

		if (resultCode != Activity.RESULT_OK)
		{

			return;

		}

		// Only an OK result from the notice screen gets here; a result without a notice is
		// ignored.
		Notice notice = data.getParcelableExtra("notice");

		if (notice == null)
		{

			return;

		}

		// No adapter means no list has been shown yet, so there is nothing to update.
		if (noticesListAdapter == null)
		{

			return;

		}

		noticesListAdapter.updateObject(notice);

	}

}
