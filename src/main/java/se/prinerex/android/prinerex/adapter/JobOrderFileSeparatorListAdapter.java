/*
 * Supplies two fixed section header rows that title the file sections with localized strings.
 * bindView picks each title by position: row 0 shows the job order files title when jobOrderFiles
 * is true and the project files title otherwise, and row 1 always shows the project files title.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;

public class JobOrderFileSeparatorListAdapter extends AbstractStaticListAdapter
{
    private final Lucalization lucalization;

    /**
     * Decides only the title of row 0; row 1 is the same either way.
     */
    private final boolean jobOrderFiles;

    public JobOrderFileSeparatorListAdapter(Context context, Lucalization lucalization, boolean jobOrderFiles)
    {
        super(context);

        this.lucalization = lucalization;
        this.jobOrderFiles = jobOrderFiles;
    }

    @Override
    protected int getStaticCount()
    {
        return 2;
    }

    @Override
    protected int getLayoutID(int type)
    {
        // Both rows share one layout, so the type argument is not consulted.
        return ( R.layout.adapter_section_separator_item );
    }

    @Override
    protected void bindView(View view, int position)
    {
        TextView sectionTitleTextView = (TextView) view.findViewById(R.id.section_separator_title_text_view);

        if ( position == 0 )
        {
            if ( jobOrderFiles )
                bindJobOrderFilesSeparator(sectionTitleTextView);
            else bindProjectFilesSeparator(sectionTitleTextView);
        }
        else if ( position == 1 )
            bindProjectFilesSeparator(sectionTitleTextView);
    }

    private void bindJobOrderFilesSeparator(TextView sectionTitleTextView)
    {
        sectionTitleTextView.setText(this.lucalization.s(L.files_jobOrder_section));
    }

    private void bindProjectFilesSeparator(TextView sectionTitleTextView)
    {
        sectionTitleTextView.setText(this.lucalization.s(L.files_project_section));
    }
}
