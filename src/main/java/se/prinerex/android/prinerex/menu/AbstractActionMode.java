/*
 * Base class for contextual action modes. onCreateActionMode inflates the menu resource named by
 * the subclass's getMenuID, then lets setupMenu retitle or adjust the items. onPrepareActionMode
 * and onActionItemClicked return false here, so subclasses override onActionItemClicked to act on
 * clicks. onDestroyActionMode sets context to null, so helpers such as setClipboardClip have to
 * run before the mode is destroyed.
 */
package se.prinerex.android.prinerex.menu;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.util.Utilities;
import se.prinerex.android.prinerex.view.ToastFactory;

public abstract class AbstractActionMode implements ActionMode.Callback {

    /**
     * Not final because onDestroyActionMode clears it.
     */
    protected Context context;

    protected final Lucalization lucalization;

    protected AbstractActionMode(Context context, Lucalization lucalization) {
        this.context = context;
        this.lucalization = lucalization;
    }

    // region Callback

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {

        MenuInflater menuInflater = actionMode.getMenuInflater();
        menuInflater.inflate(getMenuID(), menu);

        setupMenu(menu);

        // Returning true lets the action mode start; false would abort it.
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {

        // False tells the framework the menu was not changed.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {

        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {

        context = null;
    }

    // endregion Callback

    // region Abstract

    protected abstract int getMenuID();

    // endregion Abstract

    // region Helper

    protected void setClipboardClip(String text) {

        // Needs a live context for both the clipboard and the toast, which confirms the copy to
        // the user.
        Utilities.setClipboardClip(context, text);

        ToastFactory.createToast(context, lucalization.s(L.action_copy_completed))
                .show();
    }

    protected void setupMenu(Menu menu) {
    }

    // endregion Helper
}
