/*
 * Shows the additional codes for one job order in a filterable list and returns the one the user
 * taps, or null from the "none" menu item, as the activity result. Codes come from
 * IAdditionalCodeProvider. onResume shows cached codes at once or starts loading, and it always
 * calls provide(). A matching AdditionalCodesAvailableEvent later delivers the codes. The adapter
 * chain is built on the first delivery: the code list adapter is wrapped in two no-content
 * decorators and a filterable decorator. That decorator's Filter works on a synchronized copy of
 * _additionalCodes. useCustomStrings selects the organization's own title and empty-list messages.
 */
package se.prinerex.android.prinerex.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Filter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.adapter.AdditionalCodeListAdapter;
import se.prinerex.android.prinerex.adapter.FilterableListAdapterDecorator;
import se.prinerex.android.prinerex.adapter.NoContentIndicatingListAdapterDecorator;
import se.prinerex.android.prinerex.data.general.AdditionalCode;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.task.auxiliary.AdditionalCodesAvailableEvent;
import se.prinerex.android.prinerex.task.auxiliary.IAdditionalCodeProvider;
import se.prinerex.android.prinerex.util.StringUtilities;
import se.prinerex.android.prinerex.view.AdditionalCodePickingLoadingDescriber;
import se.prinerex.android.prinerex.view.FilterSearchView;
import se.prinerex.android.prinerex.view.IViewDecorator;
import se.prinerex.android.prinerex.view.loading.LoadingLayout;

public class AdditionalCodePickingActivity extends AbstractActivity
{
    /**
     * Required extra; only positive IDs are accepted in onCreate.
     */
    public static final String JOB_ORDER_ID_EXTRA_KEY = "jobOrderID";
    /**
     * Optional extra defaulting to false; it switches the title, loading text and empty messages
     * to the organization-specific variants.
     */
    public static final String USE_CUSTOM_STRINGS_EXTRA_KEY = "useCustomStrings";
    public static final String PICKED_ADDITIONAL_CODE_EXTRA_KEY = "additionalCode";

    @Inject IRemoteContext remoteContext;
    @Inject IAdditionalCodeProvider additionalCodeProvider;

    private LoadingLayout loadingLayout;
    private ListView listView;
    private FilterableListAdapterDecorator rootAdapter;
    private FilterSearchView filterSearchView;

    private long jobOrderID;

    private boolean useCustomStrings;

    /**
     * Shared with the Filter's worker thread, so it is read and replaced only inside
     * synchronized(this).
     */
    private List<AdditionalCode> _additionalCodes;

    private AdditionalCodeListAdapter additionalCodeListAdapter;

    /**
     * The last constraint published by the Filter, reused when fresh codes arrive so the list
     * keeps honoring the active search.
     */
    private CharSequence filterConstraint;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Injection runs before any injected field is read below, for example remoteContext for
        // the title.
        InjectorHolder.getInstance().getInjector().inject(this);

        setContentView(R.layout.activity_additional_code_picking);

        loadingLayout = (LoadingLayout) findViewById(R.id.additional_code_picking_loading_layout);
        loadingLayout.setLucalization(l);

        listView = (ListView) findViewById(R.id.additional_code_picking_list_view);
        filterSearchView = (FilterSearchView) findViewById(R.id.additional_code_picking_filter_search_view);

        filterSearchView.setQueryHint(l.s(L.additionalCodes_filter_placeholder));

        Intent receivingIntent = getIntent();

        jobOrderID = receivingIntent.getLongExtra(JOB_ORDER_ID_EXTRA_KEY, -1);

        // The extra defaults to -1 when absent, so a missing extra and a zero or negative ID are
        // both rejected here.
        if (jobOrderID <= 0) {
            throw new IllegalArgumentException("Found no valid job order id for the JOB_ORDER_ID_EXTRA_KEY (" + JOB_ORDER_ID_EXTRA_KEY + ")");
        }

        setupFilterSearchView();

        useCustomStrings = receivingIntent.getBooleanExtra(USE_CUSTOM_STRINGS_EXTRA_KEY, false);

        loadingLayout.setLoadingDescriber(new AdditionalCodePickingLoadingDescriber(useCustomStrings));

        String actionBarTitle;

        // The custom title is used only when it has content. For example, an organization title
        // "Cost Center" yields the custom format filled with "cost center"; a null or empty title
        // falls back to the standard title.
        if (useCustomStrings) {
            actionBarTitle = remoteContext.getOrganization().getAdditionalCodeTitle();
        }
        else {
            actionBarTitle = null;
        }

        if (StringUtilities.hasContent(actionBarTitle)) {
            setupActionBar(l.f(L.additionalCode_picking_title_custom_format, actionBarTitle.toLowerCase()));
        }
        else {
            setupActionBar(L.additionalCode_picking_title);
        }
    }

    private void setupFilterSearchView()
    {
        Resources resources = getResources();

        // Gives the search view the app's default elevation so it sits visibly above the list.
        ViewCompat.setElevation(filterSearchView, resources.getDimensionPixelSize(R.dimen.default_elevation));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.options_menu_additional_code_picking, menu);

        MenuItem noneItem = menu.findItem(R.id.options_menu_additional_code_picking_none);
        noneItem.setTitle(l.s(L.additionalCode_picking_none));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int itemId = item.getItemId();

        if (itemId == R.id.options_menu_additional_code_picking_none) {

            // Choosing "none" still returns RESULT_OK, with a null extra, so the caller can clear
            // a previously picked code.
            pickedAdditionalCode(null);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Cached codes for this job order are shown without a spinner. provide() is called in both
        // branches, on every resume.
        if (additionalCodeProvider.hasAdditionalCodes(jobOrderID)) {

            setAdditionalCodes(additionalCodeProvider.getAdditionalCodes(jobOrderID));
        }
        else {

            loadingLayout.load();
        }

        additionalCodeProvider.provide(jobOrderID);
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onAdditionalCodesAvailableEvent(AdditionalCodesAvailableEvent event)
    {
        // Events for other job orders are ignored, so only codes for this jobOrderID reach the
        // list.
        if (event.isEventForJobOrder(jobOrderID) == false) {
            return;
        }

        setAdditionalCodes(event.getAdditionalCodes());
        loadingLayout.finishedLoading();
    }

    private void setAdditionalCodes(List<AdditionalCode> additionalCodes)
    {
        // The copy is stored under the lock because performFiltering reads _additionalCodes on a
        // background thread.
        synchronized (this) {
            _additionalCodes = new ArrayList<AdditionalCode>(additionalCodes);
        }

        // The decorator chain, listeners and filter wiring are created only on the first delivery.
        // Later deliveries just replace the list contents.
        if (rootAdapter == null) {

            // The first delivery is shown unfiltered, which matches filterConstraint still being
            // null at that point.
            additionalCodeListAdapter = new AdditionalCodeListAdapter(this, additionalCodes);

            // Shown when there are no codes at all and no filter is active
            NoContentIndicatingListAdapterDecorator actualAdapterDecorator = new NoContentIndicatingListAdapterDecorator(additionalCodeListAdapter, this);

            if (useCustomStrings) {

                actualAdapterDecorator.setViewLayoutID(R.layout.adapter_no_content_indicating_standalone_item);
                actualAdapterDecorator.setViewDecorator(new IViewDecorator()
                {
                    @Override
                    public void decorate(View view)
                    {
                        TextView textView = (TextView) view.findViewById(R.id.no_content_indicating_text_view);
                        textView.setText(l.s(L.additionalCodes_none_custom));
                    }
                });
            }
            else {

                actualAdapterDecorator.setViewLayoutID(R.layout.adapter_no_content_indicating_item);
                actualAdapterDecorator.setViewDecorator(new IViewDecorator()
                {
                    @Override
                    public void decorate(View view)
                    {
                        TextView textView = (TextView) view.findViewById(R.id.no_content_indicating_text_view);
                        textView.setText(l.s(L.additionalCodes_none));
                    }
                });
            }

            actualAdapterDecorator.setListView(listView);
            actualAdapterDecorator.setContentSource(new NoContentIndicatingListAdapterDecorator.IContentSource()
            {
                @Override
                public boolean hasInitializedContent(NoContentIndicatingListAdapterDecorator decorator)
                {
                    return !filterSearchView.isFiltering();
                }
            });

            // Shown when a filter is active and nothing matches it
            NoContentIndicatingListAdapterDecorator noFilterContentAdapterDecorator = new NoContentIndicatingListAdapterDecorator(actualAdapterDecorator, this);

            noFilterContentAdapterDecorator.setViewLayoutID(R.layout.adapter_no_content_matching_filter_indicating_item);

            if (useCustomStrings) {

                noFilterContentAdapterDecorator.setViewDecorator(new IViewDecorator()
                {
                    @Override
                    public void decorate(View view)
                    {
                        TextView textView = (TextView) view.findViewById(R.id.no_content_indicating_text_view);
                        textView.setText(l.s(L.additionalCodes_filter_none_custom));
                    }
                });
            }
            else {

                noFilterContentAdapterDecorator.setViewDecorator(new IViewDecorator()
                {
                    @Override
                    public void decorate(View view)
                    {
                        TextView textView = (TextView) view.findViewById(R.id.no_content_indicating_text_view);
                        textView.setText(l.s(L.additionalCodes_filter_none));
                    }
                });
            }

            noFilterContentAdapterDecorator.setListView(listView);
            noFilterContentAdapterDecorator.setContentSource(new NoContentIndicatingListAdapterDecorator.IContentSource()
            {
                @Override
                public boolean hasInitializedContent(NoContentIndicatingListAdapterDecorator decorator)
                {
                    return filterSearchView.isFiltering();
                }
            });

            // The filterable decorator is outermost, so search text filters the full chain; its
            // Filter is built by createFilter.
            rootAdapter = new FilterableListAdapterDecorator(noFilterContentAdapterDecorator, this, createFilter());

            listView.setAdapter(rootAdapter);
            listView.setTextFilterEnabled(true);

            // Connects the search view's text to the root adapter's filter.
            filterSearchView.filter(rootAdapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    // getItemAtPosition goes through the decorator chain, and the result is cast
                    // to AdditionalCode and returned.
                    AdditionalCodePickingActivity.this.pickedAdditionalCode((AdditionalCode) parent.getItemAtPosition(position));
                }
            });
        }
        else {

            // New codes are filtered with the last published constraint. For example, with "ab" in
            // the search box only codes whose name or code contains "ab" are shown after a
            // refresh.
            additionalCodeListAdapter.setObjects(filterAdditionalCodes(additionalCodes, filterConstraint));
        }
    }

    private void applyFilteredAdditionalCodes(List<AdditionalCode> additionalCodes)
    {
        additionalCodeListAdapter.setObjects(additionalCodes);
    }

    private Filter createFilter()
    {
        return new Filter()
        {
            @Override
            protected FilterResults performFiltering(CharSequence constraint)
            {
                // Runs on a worker thread. It copies the current codes under the same lock used in
                // setAdditionalCodes, using an empty list before any codes have arrived, and
                // filters the copy.
                FilterResults filterResults = new FilterResults();

                List<AdditionalCode> workingCodes;

                synchronized (AdditionalCodePickingActivity.this) {

                    workingCodes = _additionalCodes != null ? new ArrayList<AdditionalCode>(_additionalCodes) : Collections.<AdditionalCode>emptyList();
                }

                List<AdditionalCode> filteredAdditionalCodes = filterAdditionalCodes(workingCodes, constraint);

                filterResults.count = filteredAdditionalCodes.size();
                filterResults.values = filteredAdditionalCodes;

                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results)
            {
                // Runs on the UI thread. It records the constraint for later refreshes and swaps
                // the adapter contents to the filtered list.
                filterConstraint = constraint;
                applyFilteredAdditionalCodes((List<AdditionalCode>) results.values);
            }
        };
    }

    /**
     * Matches codes whose lowercased name or code contains the lowercased filter as a literal
     * substring. Pattern.quote keeps characters such as "." literal, so "a.1" matches "xa.1y" but
     * not "xab1". A null or empty filter returns the given list itself, not a copy.
     */
    private static List<AdditionalCode> filterAdditionalCodes(List<AdditionalCode> additionalCodes, CharSequence filter)
    {
        if (StringUtilities.hasContent(filter) == false) {
            return additionalCodes;
        }

        String expression = ".*" + Pattern.quote(filter.toString().toLowerCase()) + ".*";

        List<AdditionalCode> filteredAdditionalCodes = new ArrayList<AdditionalCode>();

        for (AdditionalCode additionalCode : additionalCodes) {

            String name = additionalCode.getName();
            String code = additionalCode.getCode();

            // A null name or code never matches, so a code is kept if either non-null field
            // contains the filter.
            boolean matchingName = (name != null) && name.toLowerCase().matches(expression);
            boolean matchingCode = (code != null) && code.toLowerCase().matches(expression);

            if (matchingName == false && matchingCode == false) {
                continue;
            }

            filteredAdditionalCodes.add(additionalCode);
        }

        return filteredAdditionalCodes;
    }

    /**
     * Returns the picked code, or null, under PICKED_ADDITIONAL_CODE_EXTRA_KEY with RESULT_OK and
     * closes the activity.
     */
    private void pickedAdditionalCode(AdditionalCode additionalCode)
    {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(PICKED_ADDITIONAL_CODE_EXTRA_KEY, additionalCode);

        setResult(RESULT_OK, resultIntent);

        finish();
    }
}
