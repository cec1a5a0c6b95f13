/*
 * Drives a contextual action menu for one phone number. It sets the titles of the call, SMS and
 * copy items. When an item is tapped, it broadcasts an intent naming the chosen action, then hands
 * the number to IntentUtilities or to the clipboard. Whichever item is tapped, the action mode is
 * finished afterwards.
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
import se.prinerex.android.prinerex.util.IntentUtilities;

public class PhoneNumberActionMode extends AbstractActionMode {
    /**
     * Each action string is this class's package name plus a suffix such as
     * ".STARTED_DIALING_NUMBER", so receivers can filter on the full package-qualified action.
     */
    public static final String STARTED_DIALING_NUMBER =
            PhoneNumberActionMode.class.getPackage().getName() + ".STARTED_DIALING_NUMBER";

    public static final String STARTED_COMPOSING_SMS =
            PhoneNumberActionMode.class.getPackage().getName() + ".STARTED_COMPOSING_SMS";

    public static final String COPIED_NUMBER_TO_CLIPBOARD =
            PhoneNumberActionMode.class.getPackage().getName() + ".COPIED_NUMBER_TO_CLIPBOARD";

    private final String phoneNumber;

    public PhoneNumberActionMode(Context context, Lucalization lucalization, String phoneNumber) {
        super(context, lucalization);

        this.phoneNumber = phoneNumber;
    }

    @Override
    protected void setupMenu(Menu menu) {
        // Assumes the menu inflated from getMenuID holds all three item IDs, since Menu.findItem
        // returns null for an ID it lacks.
        menu.findItem(R.id.action_call).setTitle(lucalization.s(L.action_call));
        menu.findItem(R.id.action_sms).setTitle(lucalization.s(L.action_sms));
        menu.findItem(R.id.action_copy).setTitle(lucalization.s(L.action_copy));
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_call) {
            dialNumber();
        } else if (itemId == R.id.action_sms) {
            composeSMS();
        } else if (itemId == R.id.action_copy) {
            copyNumber();
        }

        // Runs for every click, including IDs that match none of the branches above; returning
        // true marks the click as handled.
        actionMode.finish();
        return true;
    }

    private void dialNumber() {
        // The broadcast goes out before the number is handed on; the SMS and copy paths keep the
        // same order.
        Intent intent = new Intent(STARTED_DIALING_NUMBER);
        context.sendBroadcast(intent);

        IntentUtilities.callPhoneNumber(context, phoneNumber);
    }

    private void composeSMS() {
        Intent intent = new Intent(STARTED_COMPOSING_SMS);
        context.sendBroadcast(intent);

        IntentUtilities.sendSMS(context, phoneNumber);
    }

    private void copyNumber() {
        Intent intent = new Intent(COPIED_NUMBER_TO_CLIPBOARD);
        context.sendBroadcast(intent);

        setClipboardClip(phoneNumber);
    }

    @Override
    protected int getMenuID() {
        return R.menu.action_mode_phone_number;
    }
}
