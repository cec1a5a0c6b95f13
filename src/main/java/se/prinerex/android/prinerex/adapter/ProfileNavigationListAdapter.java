/*
 * Shows up to two profile navigation rows, competences and personal files, each present only when
 * its flag is on. Competences come first when shown, so view type 0, the first position and the
 * competences entry line up. Otherwise the single row is the files entry. getItem returns an ID
 * telling the caller which destination a row opens. Changing the flags through setNavigation
 * resets the views and refreshes the list.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;

public class ProfileNavigationListAdapter
        extends AbstractStaticListAdapter {
    /**
     * Values returned by getItem to identify the row that was chosen.
     */
    public static final int NAVIGATION_COMPETENCES = 1;
    public static final int NAVIGATION_FILES = 2;
    private final Lucalization lucalization;
    private boolean awareOfCompetences;
    private boolean endingCompetences;
    private boolean files;

    public ProfileNavigationListAdapter(final Context context, final Lucalization inLucalization,
                                        final boolean awareOfCompetences, final boolean endingCompetences,
                                        final boolean files) {
        super(context);
        this.lucalization = inLucalization;
        this.awareOfCompetences = awareOfCompetences;
        this.endingCompetences = endingCompetences;
        this.files = files;
    }

    public void setNavigation(final boolean awareOfCompetences, final boolean endingCompetences, final boolean files) {
        if ((this.awareOfCompetences == awareOfCompetences)
                && (this.endingCompetences == endingCompetences)
                && (this.files == files)) {
            return;
        }
        this.awareOfCompetences = awareOfCompetences;
        this.endingCompetences = endingCompetences;
        this.files = files;
        // Layouts depend on these flags, so the built views are reset before the list is told to
        // refresh; unchanged flags return early.
        resetViews();
        notifyDataSetChanged();
    }

    public boolean isAwareOfCompetences() {
        return awareOfCompetences;
    }

    public boolean hasEndingCompetences() {
        return endingCompetences;
    }

    public boolean hasFiles() {
        return files;
    }

    @Override
    public int getCount() {
        // The count is the number of shown entries, 0 to 2; endingCompetences changes only the
        // layout.
        int count = 0;
        if (awareOfCompetences) {
            ++count;
        }
        if (files) {
            ++count;
        }
        return count;
    }

    @Override
    protected int getLayoutID(final int viewType) {
        // The warning layout marks the competences row when some competences are ending. With
        // competences hidden, type 0 is the files row and uses the plain layout.
        if ((viewType == 0) && awareOfCompetences && endingCompetences) {
            return R.layout.adapter_warning_list_item;
        } else {
            return R.layout.adapter_simple_item;
        }
    }

    @Override
    protected void bindView(final View view, final int viewType) {
        if ((viewType == 0) && awareOfCompetences) {
            final TextView textView = (TextView) view.findViewById(R.id.list_item_text_view);
            textView.setText(lucalization.s(L.profile_competences));
        } else if (files) {
            final TextView textView = (TextView) view.findViewById(R.id.list_item_text_view);
            textView.setText(lucalization.s(L.profile_personalFiles));
        }
    }

    @Override
    public Object getItem(final int position) {
        // Example: with competences hidden and files shown there is one row, and position 0
        // returns NAVIGATION_FILES. With neither shown, 0 is returned.
        if ((position == 0) && awareOfCompetences) {
            return NAVIGATION_COMPETENCES;
        } else if (files) {
            return NAVIGATION_FILES;
        }
        return 0;
    }

    @Override
    protected int getStaticCount() {
        return 2;
    }
}
