/*
 * Action mode that offers navigation to an ILocation or copying its formatted address. setupMenu
 * gives the navigation and copy items localized titles. onActionItemClicked dispatches by item id,
 * each action first sending a broadcast named by one of the two package-prefixed constants. The
 * mode is finished after any click, which also clears context.
 */
package se.prinerex.android.prinerex.menu;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.location.ILocation;
import se.prinerex.android.prinerex.util.IntentUtilities;
import se.prinerex.android.prinerex.view.MiscellaneousFormatter;

public class LocationActionMode extends AbstractActionMode {

    public static final String STARTED_NAVIGATING_TO_LOCATION = LocationActionMode.class.getPackage().getName() + ".STARTED_NAVIGATING_TO_LOCATION";
    public static final String COPIED_ADDRESS_TO_CLIPBOARD = LocationActionMode.class.getPackage().getName() + ".COPIED_ADDRESS_TO_CLIPBOARD";

    /**
     * Used by both actions: navigate passes it whole to IntentUtilities, and copyAddress turns it
     * into one string through MiscellaneousFormatter.
     */
    private final ILocation location;

    public LocationActionMode(Context context, Lucalization lucalization, ILocation location) {
        super(context, lucalization);
        this.location = location;
    }

    // region Helpers

    @Override
    protected void setupMenu(Menu menu) {

        // findItem returns null for an id missing from action_mode_location, and setTitle would
        // then throw, so the resource must keep both ids.
        MenuItem menuItem = menu.findItem(R.id.action_navigation);
        menuItem.setTitle(lucalization.s(L.action_navigate));

        menuItem = menu.findItem(R.id.action_copy);
        menuItem.setTitle(lucalization.s(L.action_copy));
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_navigation:
                navigate();
                break;

            case R.id.action_copy:
                copyAddress();
                break;
        }

        // Finishing leads to onDestroyActionMode clearing context, so navigate and copyAddress
        // must complete before this line.
        actionMode.finish();

        return true;
    }

    private void navigate() {

        Intent broadcastIntent = new Intent(STARTED_NAVIGATING_TO_LOCATION);
        // Receivers hear of navigation before IntentUtilities.navigate is called.
        context.sendBroadcast(broadcastIntent);

        IntentUtilities.navigate(context, location);
    }

    private void copyAddress() {

        Intent broadcastIntent = new Intent(COPIED_ADDRESS_TO_CLIPBOARD);
        context.sendBroadcast(broadcastIntent);

        // The formatted address, rather than the location object, is what reaches the clipboard
        // and the copy toast.
        String fullAddress = MiscellaneousFormatter.getFullAddress(location);

        setClipboardClip(fullAddress);
    }

    @Override
    protected int getMenuID() {
        // Must name a menu that contains action_navigation and action_copy, the ids setupMenu and
        // onActionItemClicked rely on.
        return R.menu.action_mode_location;
    }

    // endregion Helpers

}
