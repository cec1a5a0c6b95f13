/*
 * Base activity that provides action bar title and up-button setup, helpers to add, replace, stack
 * and remove fragments, one managed action mode tied to the fragment that started it, event bus
 * registration, and a process-wide count of started activities. The injected l turns title
 * resource IDs into text, and the injected bus must be set before onResume, which registers on it;
 * onPause unregisters. active holds between onStart and onStop. Fragment transactions are marked
 * allowed from onStart until onSaveInstanceState. Every resume after the first calls onReturn,
 * which by default ends the action mode.
 */
package se.prinerex.android.prinerex.foundation;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.squareup.otto.Bus;

import javax.inject.Inject;

import se.prinerex.android.lucalization.Lucalization;

public abstract class AbstractActivity extends AppCompatActivity implements ITitledFragmentParent {

    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    @Inject
    protected Lucalization l;

    @SuppressWarnings("unused")
    @Inject
    Bus bus;

    protected ActionMode managedActionMode;
    /**
     * The ID rather than the fragment is kept, so finishManagedActionMode looks the fragment up
     * again and reaches the current instance, or none.
     */
    private Integer managedActionModeInitiatingFragmentID;

    /**
     * Static, so all activities share it: onStart adds one and onStop subtracts one. When activity
     * A launches B, B starts before A stops, so the count is briefly 2.
     */
    private static int activeActivityCount;

    /**
     * Stays false until the first onResume, which tells the first resume apart from later returns.
     */
    private boolean created;
    private boolean active;
    /**
     * True from onStart until onSaveInstanceState; committing a fragment transaction after the
     * state is saved can throw IllegalStateException.
     */
    private boolean allowingFragmentTransactions;

    public static int getActiveActivityCount() {
        return activeActivityCount;
    }

    public static boolean hasActiveActivity() {
        return activeActivityCount > 0;
    }

    /**
     * Nothing happens when the activity has no support action bar.
     */
    protected void setupActionBar(int titleResID) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        actionBar.setTitle(l.s(titleResID));
        setupActionBar(actionBar);
    }

    protected void setupActionBar(CharSequence title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        actionBar.setTitle(title);
        setupActionBar(actionBar);
    }

    /**
     * Shared by both setupActionBar overloads: it enables the home button and shows it as up,
     * which onOptionsItemSelected turns into a back press.
     */
    private void setupActionBar(ActionBar actionBar) {
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    protected void updateTitle(int titleResID) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        actionBar.setTitle(l.s(titleResID));
    }

    protected void updateTitle(CharSequence title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        // A null title becomes an empty string, so the old title is cleared rather than kept.
        if (title == null) {
            title = "";
        }
        actionBar.setTitle(title);
    }

    /**
     * A fragment that does not implement ITitledFragment blanks the title; any other fragment
     * builds its own title from this activity and l.
     */
    protected void updateTitle(Fragment fragment) {
        if (!(fragment instanceof ITitledFragment)) {
            updateTitle("");
            return;
        }
        ITitledFragment titledFragment = (ITitledFragment)fragment;
        updateTitle(titledFragment.getTitle(this, l));
    }

    public void invalidateTitle(Fragment parentQueryFragment) {
        updateTitle(parentQueryFragment);
    }

    /**
     * Any fragment already in the container counts, including one the fragment manager restored
     * after recreation, so addInitialFragment does not stack a duplicate on top of it.
     */
    protected boolean hasAddedInitialFragment(int containerResID) {
        Fragment initialFragment = getSupportFragmentManager().findFragmentById(containerResID);
        return initialFragment != null;
    }

    protected void addInitialFragment(int containerResID, Fragment fragment) {
        if (hasAddedInitialFragment(containerResID)) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(containerResID, fragment);
        // commitNow runs synchronously, so the fragment is attached when this method returns.
        ft.commitNow();
    }

    protected <T> T getFragment(int containerResID, Class<T> fragmentClass) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        return AbstractFragment.getFragment(fragmentManager, containerResID, fragmentClass);
    }

    protected void changeFragment(int containerResID, Fragment fragment) {
        changeFragment(containerResID, fragment, 0);
    }

    /**
     * Makes the fragment the new root: the action mode is ended, the whole back stack is popped (a
     * null name with POP_BACK_STACK_INCLUSIVE pops every entry), and then the container is
     * replaced. A transition of 0 means none is set. executePendingTransactions applies the change
     * before returning.
     */
    protected void changeFragment(int containerResID, Fragment fragment, int transition) {
        finishManagedActionMode();
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(containerResID, fragment);
        if (transition != 0) {
            ft.setTransition(transition);
        }
        ft.commit();
        fragmentManager.executePendingTransactions();
    }

    /**
     * toFragment replaces fromFragment in its container, whose ID is fromFragment.getId(), and the
     * change goes on the back stack so Back brings fromFragment back. If either argument is null,
     * nothing happens.
     */
    protected void stackFragment(Fragment fromFragment, Fragment toFragment) {
        if (fromFragment == null || toFragment == null) {
            return;
        }
        finishManagedActionMode();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.replace(fromFragment.getId(), toFragment);
        ft.addToBackStack(null);
        ft.commit();
        fragmentManager.executePendingTransactions();
    }

    protected void removeFragment(int containerResID) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(containerResID);
        if (fragment == null) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.remove(fragment);
        ft.commitNow();
    }

    protected void showDialogFragment(DialogFragment dialogFragment) {
        AbstractFragment.showDialogFragment(getSupportFragmentManager(), dialogFragment);
    }

    protected void startManagedActionMode(ActionMode.Callback callback) {
        startManagedActionMode(callback, null);
    }

    /**
     * A null callback is ignored. Without an initiating fragment, the stored ID is reset, so no
     * fragment is notified when the mode finishes.
     */
    protected void startManagedActionMode(ActionMode.Callback callback, Fragment initiatingFragment) {
        if (callback == null) {
            return;
        }
        managedActionMode = startSupportActionMode(callback);
        if (initiatingFragment != null) {
            managedActionModeInitiatingFragmentID = initiatingFragment.getId();
        } else {
            managedActionModeInitiatingFragmentID = null;
        }
    }

    /**
     * The hook and the fragment notification both run before managedActionMode is cleared, so they
     * still receive the finished mode. A resumed AbstractFragment is told at once; one that is not
     * resumed gets it as pending. If the fragment is no longer found, nothing is told.
     */
    protected void finishManagedActionMode() {
        if (managedActionMode == null) {
            return;
        }
        managedActionMode.finish();
        finishedManagedActionMode();
        if (managedActionModeInitiatingFragmentID != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment initiatingFragment = fragmentManager.findFragmentById(managedActionModeInitiatingFragmentID);
            if (initiatingFragment != null && initiatingFragment instanceof AbstractFragment) {
                AbstractFragment initiatingAbstractFragment = (AbstractFragment)initiatingFragment;
                if (initiatingAbstractFragment.isResumed()) {
                    initiatingAbstractFragment.actionModeFinished(managedActionMode);
                } else {
                    initiatingAbstractFragment.setPendingActionModeFinished(managedActionMode);
                }
            }
        }
        managedActionMode = null;
    }

    /**
     * Hook for subclasses, called right after the managed action mode is finished; empty by
     * default.
     */
    protected void finishedManagedActionMode() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        active = true;
        ++activeActivityCount;
        allowingFragmentTransactions = true;
    }

    /**
     * created belongs to the instance, so a recreated activity treats its first resume as the
     * first again and skips onReturn.
     */
    @Override
    protected void onResume() {
        super.onResume();
        bus.register(this);
        if (!created) {
            created = true;
            return;
        }
        onReturn();
    }

    protected void onReturn() {
        finishManagedActionMode();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemID = item.getItemId();
        // The home (up) item acts like Back, so up navigation pops the fragment back stack or
        // finishes the activity the same way.
        if (itemID == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        active = false;
        --activeActivityCount;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Set after super saves the state; from here on, fragment commits can fail until the next
        // onStart.
        allowingFragmentTransactions = false;
    }

    protected boolean isActive() {
        return active;
    }

    protected boolean isAllowingFragmentTransactions() {
        return allowingFragmentTransactions;
    }

    /**
     * Only the action mode references are dropped; activeActivityCount was already lowered in
     * onStop.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        managedActionMode = null;
        managedActionModeInitiatingFragmentID = null;
    }
}
