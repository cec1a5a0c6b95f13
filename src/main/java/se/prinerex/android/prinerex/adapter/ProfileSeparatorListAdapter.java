/*
 * Supplies the spacer and titled separator rows of the profile screen, set by three flags:
 * navigation, organization memberships and time banks. View type 0 is always a plain margin, and a
 * second plain margin follows when navigation is on. Later types are titled section separators in
 * a fixed order: organizations, then time banks, then the summary, each skipped when its flag is
 * off. Each setter returns early on an unchanged value and otherwise resets the views and
 * refreshes, because the flags decide which type gets which layout and title.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;

public class ProfileSeparatorListAdapter
        extends AbstractStaticListAdapter {
    private final Lucalization lucalization;
    private boolean navigation;
    private boolean organizationMemberships;
    private boolean timeBanks;

    public ProfileSeparatorListAdapter(final Context context, final Lucalization inLucalization,
                                       final boolean navigation, final boolean organizationMemberships,
                                       final boolean timeBanks) {
        super(context);
        this.lucalization = inLucalization;
        this.navigation = navigation;
        this.organizationMemberships = organizationMemberships;
        this.timeBanks = timeBanks;
    }

    public void setNavigation(final boolean navigation) {
        if (this.navigation == navigation) {
            return;
        }
        this.navigation = navigation;
        resetViews();
        notifyDataSetChanged();
    }

    public boolean hasNavigation() {
        return navigation;
    }

    public void setOrganizationMemberships(final boolean organizationMemberships) {
        if (this.organizationMemberships == organizationMemberships) {
            return;
        }
        this.organizationMemberships = organizationMemberships;
        resetViews();
        notifyDataSetChanged();
    }

    public boolean hasOrganizationMemberships() {
        return organizationMemberships;
    }

    public void setTimeBanks(final boolean timeBanks) {
        if (this.timeBanks == timeBanks) {
            return;
        }
        this.timeBanks = timeBanks;
        resetViews();
        notifyDataSetChanged();
    }

    public boolean hasTimeBanks() {
        return timeBanks;
    }

    @Override
    protected int getLayoutID(final int viewType) {
        // Type 0, and also type 1 when navigation is on, are plain margins; every other type is a
        // titled section separator.
        return ((viewType == 0) || (navigation && (viewType == 1))) ? R.layout.adapter_margin_item :
                R.layout.adapter_section_separator_margin_item;
    }

    @Override
    protected void bindView(final View view, final int viewType) {
        // Navigation adds one leading margin, so the types move down by one. A sub type of 0 or
        // less is a margin with no title to bind.
        final int subViewType = navigation ? (viewType - 1) : viewType;
        if (subViewType <= 0) {
            return;
        }
        final TextView textView =
                (TextView) view.findViewById(R.id.section_separator_title_text_view);
        // Example: with navigation and time banks on and organizations off, type 2 becomes sub
        // type 1 and gets the time-banks title, and type 3 becomes sub type 2 and gets the summary
        // title.
        if (organizationMemberships) {
            if (subViewType == 1) {
                bindOrganizationMembershipsSeparator(textView);
            } else {
                if (timeBanks) {
                    if (subViewType == 2) {
                        bindTimeBanksSeparator(textView);
                    } else {
                        bindSummarizedReportsSeparator(textView);
                    }
                } else {
                    bindSummarizedReportsSeparator(textView);
                }
            }
        } else {
            if (timeBanks) {
                if (subViewType == 1) {
                    bindTimeBanksSeparator(textView);
                } else {
                    bindSummarizedReportsSeparator(textView);
                }
            } else {
                bindSummarizedReportsSeparator(textView);
            }
        }
    }

    private void bindOrganizationMembershipsSeparator(final TextView textView) {
        textView.setText(lucalization.s(L.organizations_section));
    }

    private void bindTimeBanksSeparator(final TextView textView) {
        textView.setText(lucalization.s(L.timeBanks_section));
    }

    private void bindSummarizedReportsSeparator(final TextView textView) {
        textView.setText(lucalization.s(L.summary_section));
    }

    @Override
    protected int getStaticCount() {
        // Five static slots cover two margins plus the three possible separators when every flag
        // is on.
        return 5;
    }
}
