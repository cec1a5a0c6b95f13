/*
 * Action mode that offers two actions on one e-mail address: compose a message or copy the
 * address. setupMenu gives the inflated items localized titles. onActionItemClicked dispatches by
 * item id, and each action first sends a broadcast named by one of the two constants before doing
 * its work. The mode is finished after any click.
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

public class EmailActionMode extends AbstractActionMode {

    /**
     * Action strings are the class's package name plus a suffix, e.g.
     * se.prinerex.android.prinerex.menu.STARTED_COMPOSING_EMAIL; receivers must match them
     * exactly.
     */
    public static final String STARTED_COMPOSING_EMAIL = EmailActionMode.class.getPackage().getName() + ".STARTED_COMPOSING_EMAIL";
    public static final String COPIED_EMAIL_TO_CLIPBOARD = EmailActionMode.class.getPackage().getName() + ".COPIED_EMAIL_TO_CLIPBOARD";

    private final String email;

    public EmailActionMode(Context context, Lucalization lucalization, String email) {
        super(context, lucalization);
        this.email = email;
    }

    // region Helpers

    @Override
    protected void setupMenu(Menu menu) {

        // findItem returns null for an id missing from action_mode_email, and setTitle would then
        // throw, so the menu resource must keep both ids.
        MenuItem menuItem = menu.findItem(R.id.action_email);
        menuItem.setTitle(lucalization.s(L.action_email));

        menuItem = menu.findItem(R.id.action_copy);
        menuItem.setTitle(lucalization.s(L.action_copy));
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_email:
                composeEmail();
                break;

            case R.id.action_copy:
                copyEmail();
                break;
        }

        // Runs for every item, even an unknown id. Finishing also triggers onDestroyActionMode,
        // which clears context, so the helpers above must run first.
        actionMode.finish();

        return true;
    }

    private void composeEmail() {

        Intent broadcastIntent = new Intent(STARTED_COMPOSING_EMAIL);
        // The broadcast goes out before the IntentUtilities call, so receivers hear of the action
        // first.
        context.sendBroadcast(broadcastIntent);

        IntentUtilities.composeEmail(context, email);
    }

    private void copyEmail() {

        Intent broadcastIntent = new Intent(COPIED_EMAIL_TO_CLIPBOARD);
        context.sendBroadcast(broadcastIntent);

        setClipboardClip(email);
    }

    @Override
    protected int getMenuID() {
        return R.menu.action_mode_email;
    }

    // endregion Helpers

}
