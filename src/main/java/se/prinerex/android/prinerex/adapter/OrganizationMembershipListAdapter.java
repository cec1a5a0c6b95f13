/*
 * Shows organization memberships as a list of names, marking the active membership with an
 * indicator image and the membership being switched to with a progress bar. createCacheEntry turns
 * each membership into a small ValueCache holding its name and two flags, found by equals against
 * the active and next-active fields. getItemViewType derives one of three view types from those
 * flags, and createViewHolder sets the visibility of the indicator and progress bar once, from the
 * same flags. The enabled flag can hide every row without dropping the values, because getCount
 * reports zero while it is off.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.remote.organization.IOrganizationMembership;
import se.prinerex.android.prinerex.view.ViewUtilities;

public class OrganizationMembershipListAdapter extends AbstractListAdapter<IOrganizationMembership, OrganizationMembershipListAdapter.ValueCache, OrganizationMembershipListAdapter.ViewHolder> {
    /**
     * Read by createCacheEntry when it builds an entry; a row whose value equals this gets view
     * type 2 and a visible active indicator. The setter only stores the value and calls no
     * data-set notification.
     */
    private IOrganizationMembership activeOrganizationMembership;
    private boolean enabled;
    /**
     * Membership being switched to; a matching row shows the progress bar and, unless it is also
     * the active one, gets view type 1. Like the active field, it is only read when an entry is
     * built.
     */
    private IOrganizationMembership nextActiveOrganizationMembership;

    public OrganizationMembershipListAdapter(final Context context, final List<IOrganizationMembership> values,
                                             final boolean enabled, final IOrganizationMembership activeOrganizationMembership) {
        super(context, values);
        this.enabled = enabled;
        this.activeOrganizationMembership = activeOrganizationMembership;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setActiveOrganizationMembership(final IOrganizationMembership activeOrganizationMembership) {
        this.activeOrganizationMembership = activeOrganizationMembership;
    }

    public IOrganizationMembership getActiveOrganizationMembership() {
        return activeOrganizationMembership;
    }

    public void setNextActiveOrganizationMembership(final IOrganizationMembership nextActiveOrganizationMembership) {
        this.nextActiveOrganizationMembership = nextActiveOrganizationMembership;
    }

    public IOrganizationMembership getNextActiveOrganizationMembership() {
        return nextActiveOrganizationMembership;
    }

    @Override
    public int getCount() {
        // While disabled the adapter reports no rows, although the values are kept. setEnabled
        // does not notify, so the new count is only seen the next time the list asks for it.
        if (!enabled) {
            return 0;
        }
        return super.getCount();
    }

    @Override
    public int getItemViewType(final int position) {
        final OrganizationMembershipListAdapter.ValueCache cacheEntry = getCacheEntry(position);
        // Active takes priority: a row that is both active and next-active is type 2, a
        // next-active row is 1, any other row is 0, which matches the three types from
        // getViewTypeCount.
        if (cacheEntry.active) {
            return 2;
        }
        return cacheEntry.changingState ? 1 : 0;
    }

    @Override
    protected OrganizationMembershipListAdapter.ValueCache[] createCache(final int size) {
        return new OrganizationMembershipListAdapter.ValueCache[size];
    }

    @Override
    protected OrganizationMembershipListAdapter.ValueCache createCacheEntry(final IOrganizationMembership value, final int position) {
        final OrganizationMembershipListAdapter.ValueCache valueCache = new OrganizationMembershipListAdapter.ValueCache();
        valueCache.name = value.getName();
        // value must be non-null, because equals is called on it. A null active or next membership
        // matches no row, since equals(null) returns false under the Object.equals contract.
        if (value.equals(activeOrganizationMembership)) {
            valueCache.active = true;
        }
        if (value.equals(nextActiveOrganizationMembership)) {
            valueCache.changingState = true;
        }
        return valueCache;
    }

    @Override
    protected OrganizationMembershipListAdapter.ViewHolder createViewHolder(final View view,
                                                                            final OrganizationMembershipListAdapter.ValueCache valueCache) {
        final OrganizationMembershipListAdapter.ViewHolder viewHolder = new OrganizationMembershipListAdapter.ViewHolder();
        viewHolder.nameTextView = (TextView) view.findViewById(R.id.organization_membership_item_name_text_view);
        final View activeIndicatingImageView =
                view.findViewById(R.id.organization_membership_item_active_indicating_image_view);
        // Visibility is decided here when the holder is created, not in bind, which only sets the
        // name. It therefore relies on the view type to keep rows with different flags apart when
        // views are recycled.
        if (valueCache.active) {
            ViewUtilities.setVisibility(activeIndicatingImageView, View.VISIBLE);
        } else {
            ViewUtilities.setVisibility(activeIndicatingImageView, View.GONE);
        }
        final View stateChangingProgressBar =
                view.findViewById(R.id.organization_membership_item_state_changing_progress_bar);
        if (valueCache.changingState) {
            ViewUtilities.setVisibility(stateChangingProgressBar, View.VISIBLE);
        } else {
            ViewUtilities.setVisibility(stateChangingProgressBar, View.GONE);
        }
        return viewHolder;
    }

    @Override
    protected void bind(final OrganizationMembershipListAdapter.ValueCache valueCache,
                        final OrganizationMembershipListAdapter.ViewHolder viewHolder) {
        viewHolder.nameTextView.setText(valueCache.name);
    }

    @Override
    protected int getLayoutID(final OrganizationMembershipListAdapter.ValueCache valueCache) {
        // One layout serves all three view types; the types differ only in which views are
        // visible.
        return R.layout.adapter_organization_membership_item;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    protected static class ValueCache {
        private boolean active;
        private boolean changingState;
        private String name;
    }

    protected static class ViewHolder {
        private TextView nameTextView;
    }
}
