/*
 * Supplies one static section header for the job site ledger list, with a localized left title for
 * the ledgers and a localized right title for their status. getBindType reports STATIC, and
 * bindView fills both titles in the double-title separator layout.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;

public class JobSiteLedgersSeparatorListAdapter extends AbstractSingleItemListAdapter
{
    private final Lucalization lucalization;

    public JobSiteLedgersSeparatorListAdapter(Context context, Lucalization lucalization)
    {
        super(context);
        this.lucalization = lucalization;
    }

    @Override
    protected ListItemBindType getBindType()
    {
        return ListItemBindType.STATIC;
    }

    @Override
    protected int getLayoutID()
    {
        return ( R.layout.adapter_double_title_section_separator_item );
    }

    @Override
    protected void bindView(View view)
    {
        TextView leftTitleTextView = (TextView) view.findViewById(R.id.section_separator_left_title_text_view);
        // The titles are looked up through lucalization each time bindView runs.
        leftTitleTextView.setText(this.lucalization.s(L.jobSiteLedgers_section));

        TextView rightTitleTextView = (TextView) view.findViewById(R.id.section_separator_right_title_text_view);
        rightTitleTextView.setText(this.lucalization.s(L.jobSiteLedgers_status_section));
    }
}
