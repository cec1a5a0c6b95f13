/*
 * Shows the articles of a job order's project in a list that can be filtered and paged. Tapping an
 * article either opens expense creation for it or returns it to the caller as an expense origin.
 * onCreate reads the mode and a job order descriptor from the launching intent. onResume starts or
 * continues fetching through the article provider, whose results arrive as bus events. The
 * fetching flag ties requests to those events, and the first delivered data builds the adapter
 * chain once, while later data, from paging or the filter, only refills the existing adapters.
 */
package se.prinerex.android.prinerex.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Filter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.squareup.otto.Subscribe;

import java.util.Date;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.adapter.ArticleListAdapter;
import se.prinerex.android.prinerex.adapter.ArticleSeparatorListAdapter;
import se.prinerex.android.prinerex.adapter.FilterableListAdapterDecorator;
import se.prinerex.android.prinerex.adapter.NoContentIndicatingListAdapterDecorator;
import se.prinerex.android.prinerex.adapter.PaginationListAdapterDecorator;
import se.prinerex.android.prinerex.adapter.SectionedListAdapter;
import se.prinerex.android.prinerex.data.article.ProjectAwareArticleCollection;
import se.prinerex.android.prinerex.data.expense.ExpenseOrigin;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.model.Article;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.remote.IRequestResponse;
import se.prinerex.android.prinerex.task.article.ArticleData;
import se.prinerex.android.prinerex.task.article.ArticleDataAvailableEvent;
import se.prinerex.android.prinerex.task.article.ArticleProvidingFailedEvent;
import se.prinerex.android.prinerex.task.article.IArticleProvider;
import se.prinerex.android.prinerex.task.auxiliary.IAdditionalCodeProvider;
import se.prinerex.android.prinerex.view.FilterSearchView;
import se.prinerex.android.prinerex.view.IViewDecorator;
import se.prinerex.android.prinerex.view.loading.ILoadingRetryHandler;
import se.prinerex.android.prinerex.view.loading.LoadingLayout;

public class JobOrderArticlesActivity extends AbstractActivity
{
	
	// ATTRIBUTES: Static
	
	public static final int MODE_EXPENSE_CREATION = 1;
	/**
	 * In this mode a tapped article is returned as an ExpenseOrigin result instead of opening the
	 * expense creator.
	 */
	public static final int MODE_EXPENSE_ORIGIN_PICKING = 2;
	
	/**
	 * JOB_ORDER_DESCRIPTOR_EXTRA_KEY is only read, while CONTEXTUAL_DATE_EXTRA_KEY and
	 * EXPENSE_ORIGIN_EXTRA_KEY are also written into the intents built in presentExpenseCreator
	 * and pickedArticle.
	 */
	public static final String MODE_EXTRA_KEY = "mode";
	public static final String JOB_ORDER_DESCRIPTOR_EXTRA_KEY = "jobOrderDescriptor";
	public static final String CONTEXTUAL_DATE_EXTRA_KEY = "contextualDate";
	public static final String EXPENSE_ORIGIN_EXTRA_KEY = "expenseOrigin";
	
	
	// ATTRIBUTES: Instance
	
	@Inject IArticleProvider articleProvider;
	/**
	 * Both providers are set by the inject call in onCreate, so nothing may use them before that
	 * call.
	 */
	@Inject IAdditionalCodeProvider additionalCodeProvider;
	
	private LoadingLayout loadingLayout;
	private ListView listView;
	private FilterSearchView filterSearchView;
	
	private int mode;
	private JobOrderDescriptor jobOrderDescriptor;
	/**
	 * Read only in MODE_EXPENSE_CREATION and forwarded unchanged to the expense creator; null when
	 * the extra is absent.
	 */
	private Date contextualDate;
	
	/**
	 * Stays null until the first delivery; onResume uses that to choose between a fresh fetch and
	 * continuing one, and provideNext gets it as the point to continue from.
	 */
	private ArticleData articleData;
	/**
	 * Set by each fetch request and cleared only when matching data arrives; both event handlers
	 * drop events while it is false.
	 */
	private boolean fetching;
	
	private ArticleListAdapter projectArticlesListAdapter;
	private ArticleListAdapter generalArticlesListAdapter;
	private ArticleSeparatorListAdapter separatorListAdapter;
	private SectionedListAdapter listAdapter;
	private PaginationListAdapterDecorator paginationListAdapter;
	/**
	 * A non-null value means the adapter chain has been built, and setArticles uses this to choose
	 * between building and refilling.
	 */
	private FilterableListAdapterDecorator rootAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Injection has to run right after super.onCreate, because l, used a few lines below, and
		// both providers are set by it.
		InjectorHolder.getInstance().getInjector().inject(this);
		
		setContentView(R.layout.activity_job_order_articles);
		
		loadingLayout = (LoadingLayout) findViewById(R.id.job_order_articles_loading_layout);
		loadingLayout.setLucalization(l);
		
		listView = (ListView) findViewById(R.id.job_order_articles_list_view);
		
		filterSearchView = (FilterSearchView) findViewById(R.id.job_order_articles_filter_search_view);
		filterSearchView.setQueryHint(l.s(L.articles_filter_placeholder));
		
		Intent intent = getIntent();
		// A missing mode extra falls back to MODE_EXPENSE_CREATION.
		mode = intent.getIntExtra(MODE_EXTRA_KEY, MODE_EXPENSE_CREATION);
		switch (mode)
		{
			case MODE_EXPENSE_CREATION:
				// Expense creation cannot work without a descriptor, so a null one throws here
				// rather than failing later at getProjectID.
				jobOrderDescriptor = intent.getParcelableExtra(JOB_ORDER_DESCRIPTOR_EXTRA_KEY);
				if (jobOrderDescriptor == null)
				{
					throw new IllegalArgumentException("Found no job order descriptor for the " +
							"JOB_ORDER_DESCRIPTOR_EXTRA_KEY (" + JOB_ORDER_DESCRIPTOR_EXTRA_KEY + ")");
				}
				
				contextualDate = (Date) intent.getSerializableExtra(CONTEXTUAL_DATE_EXTRA_KEY);
				break;
				
			case MODE_EXPENSE_ORIGIN_PICKING:
				// A present descriptor extra wins; otherwise the descriptor comes from the
				// ExpenseOrigin extra. Both routes throw on null, so either mode leaves
				// jobOrderDescriptor non-null.
				boolean hasJobOrderDescriptorExtra = intent.hasExtra(JOB_ORDER_DESCRIPTOR_EXTRA_KEY);
				if (hasJobOrderDescriptorExtra)
				{
					JobOrderDescriptor descriptor = intent.getParcelableExtra(JOB_ORDER_DESCRIPTOR_EXTRA_KEY);
					if (descriptor == null)
					{
						throw new IllegalArgumentException("Found no job order descriptor for the " +
								"JOB_ORDER_DESCRIPTOR_EXTRA_KEY (" + JOB_ORDER_DESCRIPTOR_EXTRA_KEY + ")");
					}
					jobOrderDescriptor = descriptor;
				}
				else
				{
					ExpenseOrigin origin = intent.getParcelableExtra(EXPENSE_ORIGIN_EXTRA_KEY);
					if (origin == null)
					{
						throw new IllegalArgumentException("Found no expense origin for the " +
								"EXPENSE_ORIGIN_EXTRA_KEY (" + EXPENSE_ORIGIN_EXTRA_KEY + ")");
					}
					jobOrderDescriptor = origin.getJobOrderDescriptor();
				}
				
				break;
		}
		
		setupFilterSearchView();
		// Only picking mode gets its own title; every other mode value uses the general articles
		// title.
		switch (mode)
		{
			case MODE_EXPENSE_ORIGIN_PICKING:
				setupActionBar(L.articles_picking_title);
				break;
				
			default:
				setupActionBar(L.articles_title);
				break;
		}
	}
	
	private void setupFilterSearchView()
	{
		Resources resources = getResources();
		// The dimension is converted to whole pixels for ViewCompat, which applies elevation only
		// on platform versions that support it.
		int elevation = resources.getDimensionPixelSize(R.dimen.default_elevation);
		ViewCompat.setElevation(filterSearchView, elevation);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
		// The first resume fetches from scratch; later resumes only re-request the next page when
		// a fetch is still outstanding, so data already shown is not reloaded.
		if (articleData == null)
		{
			fetchArticles();
		}
		else if (fetching)
		{
			// A fetch was still in progress; resume it
			fetchNextArticles();
		}
		
		// Requested on every resume, but only in creation mode and only when the descriptor
		// reports codes available.
		if (mode == MODE_EXPENSE_CREATION && jobOrderDescriptor.hasAdditionalCodesAvailable())
		{
			additionalCodeProvider.provide(jobOrderDescriptor.getJobOrderID());
		}
	}
	
	private void fetchArticles()
	{
		fetching = true;
		
		// The loading state is shown only when provide returns false, and only if it is not
		// already showing, so repeated calls do not restart it.
		if (!articleProvider.provide(jobOrderDescriptor.getProjectID()) && !loadingLayout.isLoading())
		{
			loadingLayout.load();
		}
	}
	
	private void fetchNextArticles()
	{
		fetching = true;
		
		// Reached from onResume or the pagination listener, which both run only after articleData
		// is set.
		articleProvider.provideNext(articleData);
	}
	
	@Subscribe
	public void onArticleDataAvailableEvent(ArticleDataAvailableEvent event)
	{
		// Stale events and events for another project are both dropped without touching fetching.
		if (!fetching)
		{
			return;
		}
		if (!event.isEventForProject(jobOrderDescriptor.getProjectID()))
		{
			return;
		}
		
		fetching = false;
		
		// setArticles ignores null data, but fetching has already been cleared at this point.
		setArticles(event.getData());
	}
	
	@Subscribe
	public void onArticleProvidingFailedEvent(ArticleProvidingFailedEvent event)
	{
		if (!fetching)
		{
			return;
		}
		
		// With the loading layout hidden, no error screen is shown and only a running pagination
		// row is stopped; fetching stays true, so the next onResume calls fetchNextArticles.
		if (!loadingLayout.isLoading())
		{
			if (paginationListAdapter.isPaginating())
			{
				paginationListAdapter.setPaginating(false);
			}
			return;
		}
		
		// Without a response there is no error code to inspect, so the generic error is shown;
		// only NETWORK_ERROR_ERROR_CODE gets the network-specific message.
		if (!event.containsResponse())
		{
			loadingLayout.encounteredError(createRetryHandler());
			return;
		}
		if (event.getResponse().getErrorCode() == IRequestResponse.NETWORK_ERROR_ERROR_CODE)
		{
			loadingLayout.encounteredNetworkError(createRetryHandler());
		}
		else
		{
			loadingLayout.encounteredError(createRetryHandler());
		}
	}
	
	/**
	 * Each retry restarts from the first page through fetchArticles, which sets fetching again.
	 */
	private ILoadingRetryHandler createRetryHandler()
	{
		return new ILoadingRetryHandler()
		{
			@Override
			public void retry()
			{
				fetchArticles();
			}
			
		};
	}
	
	private void setArticles(ArticleData articleData)
	{
		// Null input returns early, so the list keeps its current contents.
		if (articleData == null)
		{
			return;
		}
		
		this.articleData = articleData;
		
		ProjectAwareArticleCollection articleCollection = articleData.getCollection();
		
		// The first data builds the chain from the inside out: the project and general lists are
		// joined with separators by the sectioned adapter, then wrapped by two no-content
		// decorators, the pagination row, and the filter, which is what the ListView sees.
		if (rootAdapter == null)
		{
			projectArticlesListAdapter =
					new ArticleListAdapter(this, articleCollection.getProjectArticles());
			generalArticlesListAdapter =
					new ArticleListAdapter(this, articleCollection.getGeneralArticles());
			separatorListAdapter =
					new ArticleSeparatorListAdapter(this, l, articleCollection);
			
			listAdapter =
					new SectionedListAdapter(new ListAdapter[] {
							projectArticlesListAdapter,
							generalArticlesListAdapter
					}, separatorListAdapter);
			
			// This content source returns true only while not filtering, and the one on the outer
			// decorator below returns the opposite, pairing the no-articles text with the
			// unfiltered list and the no-match text with filtering.
			NoContentIndicatingListAdapterDecorator emptyIndicatingAdapterDecorator =
					new NoContentIndicatingListAdapterDecorator(listAdapter, this);
			emptyIndicatingAdapterDecorator.setViewLayoutID(
					R.layout.adapter_no_content_indicating_item);
			emptyIndicatingAdapterDecorator.setViewDecorator(new IViewDecorator()
			{
				
				@Override
				public void decorate(View convertView)
				{
					TextView textView =
							(TextView) convertView.findViewById(R.id.no_content_indicating_text_view);
					textView.setText(l.s(L.articles_none));
				}
				
			});
			emptyIndicatingAdapterDecorator.setListView(listView);
			emptyIndicatingAdapterDecorator.setContentSource(new NoContentIndicatingListAdapterDecorator.IContentSource()
			{
				
				@Override
				public boolean hasInitializedContent(NoContentIndicatingListAdapterDecorator decorator)
				{
					return !filterSearchView.isFiltering();
				}
				
			});
			
			NoContentIndicatingListAdapterDecorator emptyFilteredIndicatingAdapterDecorator =
					new NoContentIndicatingListAdapterDecorator(emptyIndicatingAdapterDecorator, this);
			emptyFilteredIndicatingAdapterDecorator.setViewLayoutID(
					R.layout.adapter_no_content_matching_filter_indicating_item);
			emptyFilteredIndicatingAdapterDecorator.setViewDecorator(new IViewDecorator()
			{
				
				@Override
				public void decorate(View convertView)
				{
					TextView textView =
							(TextView) convertView.findViewById(R.id.no_content_indicating_text_view);
					textView.setText(l.s(L.articles_filter_none));
				}
				
			});
			emptyFilteredIndicatingAdapterDecorator.setListView(listView);
			emptyFilteredIndicatingAdapterDecorator.setContentSource(new NoContentIndicatingListAdapterDecorator.IContentSource()
			{
				
				@Override
				public boolean hasInitializedContent(NoContentIndicatingListAdapterDecorator decorator)
				{
					return filterSearchView.isFiltering();
				}
				
			});
			
			paginationListAdapter =
					new PaginationListAdapterDecorator(emptyFilteredIndicatingAdapterDecorator,
							this, R.layout.adapter_pagination_item);
			// Paging is allowed according to hasFullCollection, and the same check runs again on
			// every later delivery.
			paginationListAdapter.setPaginatable(articleData.hasFullCollection());
			paginationListAdapter.setListener(new PaginationListAdapterDecorator.IPaginationListener()
			{
				
				@Override
				public void paginationViewCreated(PaginationListAdapterDecorator decorator,
						View view)
				{
					TextView textView =
							(TextView) view.findViewById(R.id.pagination_item_text_view);
					textView.setText(l.s(L.articles_paginating));
				}
				
				@Override
				public void paginating(PaginationListAdapterDecorator decorator)
				{
					fetchNextArticles();
				}
				
			});
			
			rootAdapter =
					new FilterableListAdapterDecorator(paginationListAdapter, this, createFilter());
			
			listView.setAdapter(rootAdapter);
			// The pagination decorator also acts as the list's scroll listener, so it receives
			// scroll positions directly.
			listView.setOnScrollListener(paginationListAdapter);
			
			// The loading screen is dismissed only here, on the first build; later refills never
			// touch it.
			if (loadingLayout.isLoading())
			{
				loadingLayout.finishedLoading();
			}
			
			listView.setTextFilterEnabled(true);
			// The search view receives the root adapter, which holds the filter from createFilter.
			filterSearchView.filter(rootAdapter);
			
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id)
				{
					// The row's item comes through the whole decorator chain and is cast to
					// Article before it is dispatched by mode.
					clickedArticle((Article) parent.getItemAtPosition(position));
				}
				
			});
			
			return;
		}
		
		// Later data, including filter results, refills the existing adapters, stops a running
		// pagination row and notifies the sectioned adapter instead of rebuilding the chain.
		projectArticlesListAdapter.setObjects(articleCollection.getProjectArticles());
		generalArticlesListAdapter.setObjects(articleCollection.getGeneralArticles());
		separatorListAdapter.setArticles(articleCollection);
		paginationListAdapter.setPaginatable(articleData.hasFullCollection());
		if (paginationListAdapter.isPaginating())
		{
			paginationListAdapter.setPaginating(false);
		}
		listAdapter.notifyDataSetChanged();
	}
	
	private Filter createFilter()
	{
		return new Filter()
		{
			
			@Override
			protected FilterResults performFiltering(CharSequence constraint)
			{
				FilterResults results = new FilterResults();
				// performFiltering runs on the Filter's worker thread, so the synchronous provider
				// call stays off the UI thread; the constraint is passed through unchanged.
				results.values = articleProvider.provideSynchronously(jobOrderDescriptor.getProjectID(),
						constraint);
				return results;
			}
			
			@Override
			protected void publishResults(CharSequence constraint, FilterResults results)
			{
				// publishResults runs on the UI thread, which the adapter updates in setArticles
				// require.
				setArticles((ArticleData) results.values);
			}
			
		};
	}
	
	private void clickedArticle(Article article)
	{
		// Any mode value other than the two constants ignores the tap.
		switch (mode)
		{
			case MODE_EXPENSE_CREATION:
				presentExpenseCreator(article);
				break;
				
			case MODE_EXPENSE_ORIGIN_PICKING:
				pickedArticle(article);
				break;
		}
	}
	
	private void presentExpenseCreator(Article article)
	{
		Intent intent = new Intent(this, ExpenseCreatingActivity.class);
		// The origin pairs the descriptor with the tapped article, and the date is forwarded as
		// received, possibly null.
		intent.putExtra(EXPENSE_ORIGIN_EXTRA_KEY,
				new ExpenseOrigin(jobOrderDescriptor, article));
		intent.putExtra(CONTEXTUAL_DATE_EXTRA_KEY, contextualDate);
		startActivity(intent);
	}
	
	private void pickedArticle(Article article)
	{
		Intent intent = new Intent();
		intent.putExtra(EXPENSE_ORIGIN_EXTRA_KEY,
				new ExpenseOrigin(jobOrderDescriptor, article));
		// The caller receives RESULT_OK with the origin under EXPENSE_ORIGIN_EXTRA_KEY, and finish
		// then closes this screen.
		setResult(RESULT_OK, intent);
		finish();
	}
	
}
