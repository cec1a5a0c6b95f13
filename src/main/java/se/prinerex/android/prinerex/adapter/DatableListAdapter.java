/*
 * Renders a mixed list of IDatable values by handing each item to one of four typed delegate
 * adapters: time logs, outlays, mileage reimbursements and expenses. createCacheEntry picks the
 * delegate from the item's runtime type and stores a type tag next to that delegate's own cache
 * entry. Layout choice, view holder creation and binding then dispatch on the tag to the same
 * delegate. View type numbers stay distinct because each delegate's range sits at an offset fixed
 * in the constructor. The caller can pass in delegates, or they are built with the public static
 * factories.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.data.general.IDatable;
import se.prinerex.android.prinerex.data.model.Expense;
import se.prinerex.android.prinerex.data.model.MileageReimbursement;
import se.prinerex.android.prinerex.data.outlay.IOutlay;
import se.prinerex.android.prinerex.data.time.IRudimentaryTimeLog;

public class DatableListAdapter extends AbstractListAdapter<IDatable, DatableListAdapter.ValueCache, DatableListAdapter.ViewHolder>
{
    /**
     * Type tags start at 1, so a ValueCache whose item matched no branch keeps the int default 0;
     * getItemViewType then falls back to the superclass and getLayoutID throws
     * IllegalStateException.
     */
    private static final int LOG_TYPE = 1;
    private static final int OUTLAY_TYPE = 2;
    private static final int MILEAGE_REIMBURSEMENT_TYPE = 3;
    private static final int EXPENSE_TYPE = 4;

    /**
     * Used here only for their cache entries, view holders, binding and view type counts, not for
     * their own value lists.
     */
    private final RudimentaryTimeLogListAdapter logListAdapter;
    private final OutlayListAdapter outlayListAdapter;
    private final MileageReimbursementListAdapter mileageReimbursementListAdapter;
    private final ExpenseListAdapter expenseListAdapter;

    /**
     * Each delegate owns a contiguous block of type numbers, placed in the order log, outlay,
     * mileage reimbursement, expense; the offsets mark where each block starts.
     */
    private final int viewTypeCount;
    private final int logViewTypeOffset;
    private final int outlayViewTypeOffset;
    private final int mileageReimbursementViewTypeOffset;
    private final int expenseViewTypeOffset;

    public DatableListAdapter(Context context, Lucalization lucalization, List<IDatable> values)
    {
        this(context, lucalization, values, null, null, null, null);
    }

    public DatableListAdapter(Context context, Lucalization lucalization, List<IDatable> values,
                              RudimentaryTimeLogListAdapter logListAdapter,
                              OutlayListAdapter outlayListAdapter,
                              MileageReimbursementListAdapter mileageReimbursementListAdapter,
                              ExpenseListAdapter expenseListAdapter)
    {
        super(context, values);

        // A null argument means the matching factory builds a default delegate, so callers may
        // supply any subset of the four.
        if (logListAdapter == null) logListAdapter = createRudimentaryTimeLogListAdapter(context, lucalization);
        if (outlayListAdapter == null) outlayListAdapter = createOutlayListAdapter(context, lucalization);
        if (mileageReimbursementListAdapter == null)
            mileageReimbursementListAdapter = createMileageReimbursementListAdapter(context, lucalization);
        if (expenseListAdapter == null) expenseListAdapter = createExpenseListAdapter(context, lucalization);

        this.logListAdapter = logListAdapter;
        this.outlayListAdapter = outlayListAdapter;
        this.mileageReimbursementListAdapter = mileageReimbursementListAdapter;
        this.expenseListAdapter = expenseListAdapter;

        // Read once here, so each delegate's view type count is taken to stay constant for the
        // lifetime of this adapter.
        final int logViewTypeCount = logListAdapter.getViewTypeCount();
        final int outlayViewTypeCount = outlayListAdapter.getViewTypeCount();
        final int mileageReimbursementViewTypeCount = mileageReimbursementListAdapter.getViewTypeCount();
        final int expenseViewTypeCount = expenseListAdapter.getViewTypeCount();

        viewTypeCount = logViewTypeCount + outlayViewTypeCount + mileageReimbursementViewTypeCount +
                        expenseViewTypeCount;

        // With view type counts of 2, 1, 1 and 1, the offsets are 0, 2, 3 and 4, and viewTypeCount
        // is 5.
        logViewTypeOffset = 0;
        outlayViewTypeOffset = logViewTypeCount;
        mileageReimbursementViewTypeOffset = logViewTypeCount + outlayViewTypeCount;
        expenseViewTypeOffset = logViewTypeCount + outlayViewTypeCount + mileageReimbursementViewTypeCount;
    }

    /**
     * Each factory builds a delegate with a null value list, matching what the constructor creates
     * for a missing argument.
     */
    public static RudimentaryTimeLogListAdapter createRudimentaryTimeLogListAdapter(Context context,
                                                                                    Lucalization lucalization)
    {
        return new RudimentaryTimeLogListAdapter(context, lucalization, null, true);
    }

    public static OutlayListAdapter createOutlayListAdapter(Context context, Lucalization lucalization)
    {
        return new OutlayListAdapter(context, lucalization, null);
    }

    public static MileageReimbursementListAdapter createMileageReimbursementListAdapter(Context context,
                                                                                        Lucalization lucalization)
    {
        return new MileageReimbursementListAdapter(context, lucalization, null);
    }

    public static ExpenseListAdapter createExpenseListAdapter(Context context, Lucalization lucalization)
    {
        return new ExpenseListAdapter(context, lucalization, null);
    }

    @Override
    public int getViewTypeCount()
    {
        return viewTypeCount;
    }

    @Override
    public int getItemViewType(int position)
    {
        // The cached tag tells which delegate rendered the item, and that delegate's own view type
        // is shifted by its offset; with offsets 0, 2, 3, 4, an outlay of delegate type 0 returns
        // 2.
        final ValueCache cacheEntry = getCacheEntry(position);

        switch (cacheEntry.type)
        {
            case LOG_TYPE:
                return logViewTypeOffset + cacheEntry.logCache.viewType;
            case OUTLAY_TYPE:
                return outlayViewTypeOffset + cacheEntry.outlayCache.viewType;
            case MILEAGE_REIMBURSEMENT_TYPE:
                return mileageReimbursementViewTypeOffset + cacheEntry.mileageReimbursementCache.viewType;
            case EXPENSE_TYPE:
                return expenseViewTypeOffset + cacheEntry.expenseCache.viewType;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    protected ValueCache[] createCache(int size)
    {
        return new ValueCache[size];
    }

    @Override
    protected ValueCache createCacheEntry(IDatable iDatable, int position)
    {
        // The checks run in order, so an item that is a time log is always treated as one, even if
        // it also implements another checked type.
        ValueCache cache = new ValueCache();

        if (iDatable instanceof IRudimentaryTimeLog)
        {
            IRudimentaryTimeLog log = (IRudimentaryTimeLog) iDatable;
            cache.type = LOG_TYPE;
            // Delegates receive position 0 rather than the item's position in this list.
            cache.logCache = logListAdapter.createCacheEntry(log, 0);
        }
        else if (iDatable instanceof IOutlay)
        {
            // Only mileage reimbursements of the default variant get their own rendering; other
            // variants fall through and are shown as plain outlays.
            if (iDatable instanceof MileageReimbursement)
            {
                MileageReimbursement mileageReimbursement = (MileageReimbursement) iDatable;
                if (mileageReimbursement.getVariant() == MileageReimbursement.VARIANT_DEFAULT)
                {
                    cache.type = MILEAGE_REIMBURSEMENT_TYPE;
                    cache.mileageReimbursementCache = mileageReimbursementListAdapter.createCacheEntry(
                            mileageReimbursement, 0);
                    // Returns early so the outlay branch below does not overwrite the type and
                    // cache.
                    return cache;
                }
            }

            IOutlay outlay = (IOutlay) iDatable;
            cache.type = OUTLAY_TYPE;
            cache.outlayCache = outlayListAdapter.createCacheEntry(outlay, 0);
        }
        else if (iDatable instanceof Expense)
        {
            Expense expense = (Expense) iDatable;
            cache.type = EXPENSE_TYPE;
            cache.expenseCache = expenseListAdapter.createCacheEntry(expense, 0);
        }

        // An item that matches none of the branches yields an entry with type 0 and no delegate
        // cache.
        return cache;
    }

    @Override
    protected int getLayoutID(ValueCache cache)
    {
        switch (cache.type)
        {
            case LOG_TYPE:
                return cache.logCache.layoutID;
            case OUTLAY_TYPE:
                return cache.outlayCache.layoutID;
            case MILEAGE_REIMBURSEMENT_TYPE:
                return cache.mileageReimbursementCache.layoutID;
            case EXPENSE_TYPE:
                return cache.expenseCache.layoutID;
            default:
                throw new IllegalStateException("Unknown type: " + cache.type);
        }
    }

    @Override
    protected ViewHolder createViewHolder(View view, ValueCache cache)
    {
        // Only the holder field for the entry's type is filled and the others stay null, so bind
        // must receive a holder built for an entry of the same type.
        ViewHolder holder = new ViewHolder();

        switch (cache.type)
        {
            case LOG_TYPE:
            {
                holder.logViewHolder = logListAdapter.createViewHolder(view, cache.logCache);
                break;
            }
            case OUTLAY_TYPE:
            {
                holder.outlayViewHolder = outlayListAdapter.createViewHolder(view, cache.outlayCache);
                break;
            }
            case MILEAGE_REIMBURSEMENT_TYPE:
            {
                holder.mileageReimbursementViewHolder = mileageReimbursementListAdapter.createViewHolder(view,
                                                                                                         cache.mileageReimbursementCache);
                break;
            }
            case EXPENSE_TYPE:
            {
                holder.expenseViewHolder = expenseListAdapter.createViewHolder(view, cache.expenseCache);
                break;
            }
        }

        return holder;
    }

    @Override
    protected void bind(ValueCache cache, ViewHolder holder)
    {
        // Passes the nested cache and holder of one type to the same delegate; an unknown type
        // binds nothing.
        switch (cache.type)
        {
            case LOG_TYPE:
            {
                logListAdapter.bind(cache.logCache, holder.logViewHolder);
                break;
            }
            case OUTLAY_TYPE:
            {
                outlayListAdapter.bind(cache.outlayCache, holder.outlayViewHolder);
                break;
            }
            case MILEAGE_REIMBURSEMENT_TYPE:
            {
                mileageReimbursementListAdapter.bind(cache.mileageReimbursementCache,
                                                     holder.mileageReimbursementViewHolder);
                break;
            }
            case EXPENSE_TYPE:
            {
                expenseListAdapter.bind(cache.expenseCache, holder.expenseViewHolder);
                break;
            }
        }
    }

    protected static class ViewHolder
    {
        private RudimentaryTimeLogListAdapter.ViewHolder logViewHolder;
        private OutlayListAdapter.ViewHolder outlayViewHolder;
        private MileageReimbursementListAdapter.ViewHolder mileageReimbursementViewHolder;
        private ExpenseListAdapter.ViewHolder expenseViewHolder;
    }

    /**
     * Holds the type tag and the delegate cache entry for that tag; the other three cache fields
     * stay null.
     */
    protected static class ValueCache
    {
        private RudimentaryTimeLogListAdapter.ValueCache logCache;
        private OutlayListAdapter.ValueCache outlayCache;
        private MileageReimbursementListAdapter.ValueCache mileageReimbursementCache;
        private ExpenseListAdapter.ValueCache expenseCache;

        private int type;
    }
}
