/*
 * Lists job site ledgers with a name, a presence indicator and, when the ledger's address has
 * content, the address. createCacheEntry decides addressless once. That same flag selects the
 * layout, decides whether createViewHolder looks up the address view and decides whether bind
 * fills it. getItemViewType returns the flag as 0 or 1, so a view built with one layout is never
 * reused for the other.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.model.JobSiteLedger;
import se.prinerex.android.prinerex.util.StringUtilities;
import se.prinerex.android.prinerex.view.StatusIndicatingView;

public class JobSiteLedgerListAdapter extends AbstractListAdapter<JobSiteLedger, JobSiteLedgerListAdapter.ValueCache, JobSiteLedgerListAdapter.ViewHolder>
{
    public JobSiteLedgerListAdapter(Context context, List<JobSiteLedger> jobSiteLedgers)
    {
        super(context, jobSiteLedgers);
    }

    @Override
    public int getViewTypeCount()
    {
        return 2;
    }

    @Override
    public int getItemViewType(int i)
    {
        // 1 for rows without an address and 0 for rows with one, matching the two layouts chosen
        // in getLayoutID.
        return ( this.getCacheEntry(i).addressless ? 1 : 0 );
    }

    @Override
    protected ValueCache[] createCache(int length)
    {
        return ( new ValueCache[length] );
    }

    @Override
    protected ValueCache createCacheEntry(JobSiteLedger jobSiteLedger, int position)
    {
        ValueCache valueCache = new ValueCache();

        valueCache.name = jobSiteLedger.getName();
        valueCache.address = jobSiteLedger.getAddress();
        valueCache.present = jobSiteLedger.isPresent();
        // StringUtilities.hasContent decides whether an address counts; rows that fail it get the
        // layout without an address view.
        valueCache.addressless = !StringUtilities.hasContent(valueCache.address);

        return ( valueCache );
    }

    @Override
    protected int getLayoutID(ValueCache valueCache)
    {
        // Rows without an address use the plain item layout, and the others use the address
        // variant.
        return ( valueCache.addressless ?
            R.layout.adapter_job_site_ledger_item : R.layout.adapter_job_site_ledger_address_item );
    }

    @Override
    protected ViewHolder createViewHolder(View view, ValueCache valueCache)
    {
        ViewHolder holder = new ViewHolder();

        holder.nameTextView = (TextView) view.findViewById(R.id.job_site_ledger_item_name_text_view);
        holder.presentIndicatingView = (StatusIndicatingView) view.findViewById(R.id.job_site_ledger_item_present_indicating_view);

        // addressTextView stays null in holders for rows without an address; bind checks the same
        // flag before using it.
        if ( !valueCache.addressless )
            holder.addressTextView = (TextView) view.findViewById(R.id.job_site_ledger_item_address_text_view);

        return ( holder );
    }

    @Override
    protected void bind(ValueCache valueCache, ViewHolder holder)
    {
        holder.nameTextView.setText(valueCache.name);
        // setActive shows whether the ledger is present.
        holder.presentIndicatingView.setActive(valueCache.present);

        if ( !valueCache.addressless )
            holder.addressTextView.setText(valueCache.address);
    }

    protected static class ValueCache
    {
        private String name;
        private String address;
        private boolean present;
        private boolean addressless;
    }

    protected static class ViewHolder
    {
        private TextView nameTextView;
        private TextView addressTextView;
        private StatusIndicatingView presentIndicatingView;
    }
}
