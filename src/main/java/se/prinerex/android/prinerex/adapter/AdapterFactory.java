/*
 * Builds composite list adapters that show a list of groups as titled sections. Each factory
 * method turns every element of the given list into one nested content adapter, kept in the same
 * order as the list. It then builds one separator adapter over the whole list and joins both in a
 * SectionedListAdapter with shared view types turned on. The section at index i therefore pairs
 * the separator for element i with the rows from nestedAdapters[i]. An empty list gives a
 * zero-length adapter array.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.List;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.data.documentation.DocumentationGroup;
import se.prinerex.android.prinerex.data.summarization.FullReport;
import se.prinerex.android.prinerex.data.summarization.SummarizedReportCollection;
import se.prinerex.android.prinerex.view.TimeReportingStateDrawables;

public class AdapterFactory
{
    /**
     * The private constructor prevents instances, so the class is used only through its static
     * methods.
     */
    private AdapterFactory() {}

    public static BaseAdapter createSummarizedReportCollectionsListAdapter(Context context,
                                                                    Lucalization lucalization,
                                                                    TimeReportingStateDrawables stateDrawables,
                                                                    List<SummarizedReportCollection> items,
                                                                    int groupTime)
    {
        // The array is sized from the list and filled in iteration order, so nestedAdapters[i]
        // matches items.get(i) for the separator adapter built below.
        ListAdapter[] nestedAdapters = new ListAdapter[items.size()];
        int i = 0;
        for (SummarizedReportCollection collection : items) {
            nestedAdapters[i] = new SummarizedReportListAdapter(context,
                    lucalization,
                    stateDrawables,
                    collection.getReports(),
                    collection.getScope());
            i++;
        }

        // The separator adapter receives the same items list and groupTime, so its section order
        // matches the nested adapters; groupTime is not passed to the nested adapters.
        SummarizedReportCollectionSeparatorListAdapter sectionListAdapter =
                new SummarizedReportCollectionSeparatorListAdapter(context, lucalization, items, groupTime);

        SectionedListAdapter adapter = new SectionedListAdapter(nestedAdapters, sectionListAdapter);
        adapter.setSharedViewTypes(true);
        return adapter;
    }

    public static BaseAdapter createFullReportsListAdapter(Context context,
                                                    Lucalization lucalization,
                                                    List<FullReport> items,
                                                    int groupTime)
    {
        // The four row adapters are each created once here and passed on, so every report's
        // DatableListAdapter in the overload below receives the same four instances.
        return createFullReportsListAdapter(
                context,
                lucalization,
                items,
                groupTime,
                DatableListAdapter.createRudimentaryTimeLogListAdapter(context, lucalization),
                DatableListAdapter.createOutlayListAdapter(context, lucalization),
                DatableListAdapter.createMileageReimbursementListAdapter(context, lucalization),
                DatableListAdapter.createExpenseListAdapter(context, lucalization));
    }

    /**
     * Each report gets its own DatableListAdapter over report.getData(), but all of them are given
     * the same four row adapters passed in by the caller.
     */
    public static BaseAdapter createFullReportsListAdapter(Context context,
                                                    Lucalization lucalization,
                                                    List<FullReport> items,
                                                    int groupTime,
                                                    RudimentaryTimeLogListAdapter rudimentaryTimeLogListAdapter,
                                                    OutlayListAdapter outlayListAdapter,
                                                    MileageReimbursementListAdapter mileageReimbursementListAdapter,
                                                    ExpenseListAdapter expenseListAdapter)
    {
        ListAdapter[] nestedAdapters = new ListAdapter[items.size()];
        int i = 0;
        for (FullReport report : items) {
            nestedAdapters[i] = new DatableListAdapter(context,
                    lucalization,
                    report.getData(),
                    rudimentaryTimeLogListAdapter,
                    outlayListAdapter,
                    mileageReimbursementListAdapter,
                    expenseListAdapter);
            i++;
        }

        FullReportSeparatorListAdapter sectionListAdapter =
                new FullReportSeparatorListAdapter(context, lucalization, items, groupTime);

        SectionedListAdapter adapter = new SectionedListAdapter(nestedAdapters, sectionListAdapter);
        adapter.setSharedViewTypes(true);
        return adapter;
    }

    /**
     * Unlike the other two factories, the separator adapter here receives no Lucalization, only
     * the context and the groups.
     */
    public static BaseAdapter createGroupedDocumentationListAdapter(Context context, Lucalization lucalization, List<DocumentationGroup> groups)
    {
        ListAdapter[] nestedAdapters = new ListAdapter[groups.size()];
        int i = 0;
        for(DocumentationGroup group : groups) {
            nestedAdapters[i] = new DocumentationListAdapter(context, lucalization, group.getDocumentations());
            i++;
        }

        DocumentationGroupSeparatorListAdapter sectionListAdapter = new DocumentationGroupSeparatorListAdapter(context, groups);
        SectionedListAdapter adapter = new SectionedListAdapter(nestedAdapters, sectionListAdapter);
        adapter.setSharedViewTypes(true);

        return adapter;
    }
}
