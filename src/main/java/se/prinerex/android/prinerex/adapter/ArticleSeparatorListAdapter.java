/*
 * Supplies the titles for the two fixed separator rows of an article list. The count is always 2.
 * The title at position 0 depends on whether the current ProjectAwareArticleCollection has project
 * articles, and position 1 is always the general-articles title. setArticles swaps the collection
 * and notifies observers, so both titles are bound again.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.article.ProjectAwareArticleCollection;

public class ArticleSeparatorListAdapter extends AbstractStaticListAdapter
{
    private final Lucalization _lucalization;

    private ProjectAwareArticleCollection _articles;

    public ArticleSeparatorListAdapter(Context context,
                                 Lucalization lucalization,
                                 ProjectAwareArticleCollection articles)
    {
        super(context);
        _lucalization = lucalization;
        _articles = articles;
    }

    /**
     * notifyDataSetChanged is needed because the position-0 title is derived from _articles at
     * bind time; without it, rows already shown would keep the old title.
     */
    public void setArticles(ProjectAwareArticleCollection articles)
    {
        _articles = articles;
        notifyDataSetChanged();
    }

    public ProjectAwareArticleCollection getArticles()
    {
        return _articles;
    }

    @Override
    protected ListItemBindType getBindType()
    {
        // DYNAMIC is returned because bindView picks its text from the current collection rather
        // than from a fixed value.
        return ListItemBindType.DYNAMIC;
    }

    @Override
    protected void bindView(View view, int position) {
        TextView titleTextView = view.findViewById(R.id.section_separator_title_text_view);

        // Position 0 is the project title when project articles exist and the general title when
        // they do not. Position 1 always gets the general title. Any other position is left
        // untouched.
        if (position == 0) {
            if (_articles.hasProjectArticles()) {
                bindProjectArticlesSeparator(titleTextView);
            } else {
                bindGeneralArticlesSeparator(titleTextView);
            }
        } else if (position == 1) {
            bindGeneralArticlesSeparator(titleTextView);
        }
    }

    private void bindProjectArticlesSeparator(TextView titleTextView)
    {
        titleTextView.setText(_lucalization.s(L.articles_project_section));
    }

    private void bindGeneralArticlesSeparator(TextView titleTextView)
    {
        titleTextView.setText(_lucalization.s(L.articles_general_section));
    }

    @Override
    protected int getLayoutID(int position)
    {
        return R.layout.adapter_section_separator_item;
    }

    @Override
    protected int getStaticCount()
    {
        return 2;
    }
}
