package se.prinerex.android.prinerex.foundation;

import android.os.Bundle;

import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.squareup.otto.Bus;

import java.util.List;

import javax.inject.Inject;

import se.prinerex.android.lucalization.Lucalization;

/**
 * Base fragment for the app. It is subscribed to the bus only while resumed, sends action mode and
 * fragment stacking through an AbstractActivity host, and looks up listeners by a descriptor
 * stored in its arguments.
 */
public abstract class AbstractFragment extends Fragment {
    public static final String LISTENER_DESCRIPTOR_EXTRA_KEY=
            "listenerDescriptor";

    private static final String DEFAULT_DIALOG_TAG="dialog";

    @Inject
    protected Lucalization l;
    @Inject
    Bus bus;

    /**
     * Holds the end of an action mode that arrived while this fragment was not resumed. It is
     * delivered on the next resume that counts as a return.
     */
    private ActionMode pendingActionModeFinished;
    private boolean created;

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps the two calls paired, so events
        // reach this fragment only while it is resumed.
        this.bus.register(this);
        // The first resume after creation is not a return. onReturn and any pending action mode
        // finish run only on later resumes. A recreated instance starts with created false again.
        if (!this.created) {
            this.created=true;
            return;
        }

        // onReturn runs before the pending actionModeFinished, so subclasses see their restored
        // state first.
        this.onReturn();
        if (this.pendingActionModeFinished != null) {
            this.actionModeFinished(this.pendingActionModeFinished);
            this.pendingActionModeFinished=null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.bus.unregister(this);
    }

    /**
     * Returns null when the fragment is detached or the activity is not an AbstractActivity. The
     * helpers below then do nothing.
     */
    protected AbstractActivity getHostingParent() {
        FragmentActivity activity=this.getActivity();
        if (activity == null)
            return null;
        if (!(activity instanceof AbstractActivity)) {
            return null;
        }
        return (AbstractActivity)activity;
    }

    protected void startActionMode(ActionMode.Callback callback) {
        AbstractActivity host=this.getHostingParent();
        if (host == null)
            return;
        host.startManagedActionMode(callback, this);
    }

    protected void finishActionMode() {
        AbstractActivity host=this.getHostingParent();
        if (host == null)
            return;
        host.finishManagedActionMode();
    }

    /**
     * Hook with no default behavior. It is called on resume with the mode stored through
     * setPendingActionModeFinished.
     */
    protected void actionModeFinished(ActionMode actionMode) {}

    protected void setPendingActionModeFinished(ActionMode actionMode) {
        this.pendingActionModeFinished=actionMode;
    }

    protected void stackFragment(Fragment fragment) {
        AbstractActivity host=this.getHostingParent();
        if (host == null)
            return;
        host.stackFragment(this, fragment);
    }

    /**
     * The dialog is shown through the parent fragment manager, not the child manager, with the
     * shared tag "dialog".
     */
    protected void showDialogFragment(DialogFragment fragment) {
        showDialogFragment(this.getParentFragmentManager(), fragment);
    }

    protected boolean hasAddedInitialChildFragment(int resourceID) {
        return this.getChildFragmentManager()
                .findFragmentById(resourceID) != null;
    }

    /**
     * Does nothing if the container already holds a fragment, for example one restored after
     * recreation. commitNow runs synchronously, so a lookup right after this call finds the new
     * fragment.
     */
    protected void addInitialChildFragment(int resourceID, Fragment fragment) {
        FragmentManager manager=this.getChildFragmentManager();
        if (manager.findFragmentById(resourceID) != null)
            return;
        FragmentTransaction transaction=manager.beginTransaction();
        transaction.add(resourceID, fragment);
        transaction.commitNow();
    }

    protected <T> T getListener(Class<T> type) {
        return getListener(this, type);
    }

    protected <T> T getFragment(int resourceID, Class<T> type) {
        return getFragment(this.getChildFragmentManager(), resourceID, type);
    }

    /**
     * Hook with no default behavior. It is called on every resume except the first.
     */
    public void onReturn() {};

    /**
     * Never returns null. When no arguments were set, the new empty Bundle is not attached to the
     * fragment, so anything written to it is lost.
     */
    public static Bundle getArguments(Fragment fragment) {
        Bundle arguments=fragment.getArguments();
        return arguments != null ? arguments : new Bundle();
    }

    /**
     * A missing descriptor under LISTENER_DESCRIPTOR_EXTRA_KEY is passed on as null, which is
     * treated as LISTENER_TYPE_INFERRED.
     */
    public static <T> T getListener(Fragment source, Class<T> type) {
        return getListener(source, type,
                (FragmentListenerDescriptor)getArguments(source)
                .getParcelable(LISTENER_DESCRIPTOR_EXTRA_KEY));
    }

    public static <T> T getListener(Fragment source, Class<T> type,
            FragmentListenerDescriptor descriptor) {
        FragmentActivity activity=source.getActivity();
        if (activity == null)
            // Not attached to an activity; nothing can be looked up.
            return null;
        // A null descriptor means inferred lookup, so descriptor is dereferenced only in the
        // explicit cases below.
        switch (descriptor != null ? descriptor.getType() :
                FragmentListenerDescriptor.LISTENER_TYPE_INFERRED) {
            // In this case, the listener descriptor was not explicitly
            // configured. We are therefore resorting to some guess work (we'll
            // assume an instance of the intended listener type is either the
            // host activity or the parent fragment).
            case FragmentListenerDescriptor.LISTENER_TYPE_INFERRED: {
                return getInferredListener(source, type);
            }

            // This is fairly straight forward: in this case, we assume it's
            // the host activity.
            case FragmentListenerDescriptor.LISTENER_TYPE_ACTIVITY: {
                // The isAssignableFrom check comes before every unchecked cast in this method, so
                // no cast can throw. A wrong type yields null.
                if (type.isAssignableFrom(activity.getClass())) {
                    return (T)activity;
                } else {
                    return null;
                }
            }

            // This is a bit more interesting. In this case, we assume that
            // the proxy, or parent of the source fragment, is an instance of
            // the intended type.
            case FragmentListenerDescriptor.LISTENER_TYPE_FRAGMENT: {
                int proxyID=descriptor.getID();
                // -1 is the "no ID" value set by the descriptor constructors.
                if (proxyID == -1)
                    // This is an unfortunate situation to be in; we could not
                    // establish exactly which fragment to be querying.
                    return null;
                // Only the activity's manager is searched, so the proxy has to be a top-level
                // fragment.
                FragmentManager manager=activity.getSupportFragmentManager();
                Fragment proxy=manager.findFragmentById(proxyID);
                if (proxy == null)
                    return null;
                if (type.isAssignableFrom(proxy.getClass())) {
                    return (T)proxy;
                } else {
                    return null;
                }
            }

            // This... -this- is special. There are two cases of "question
            // fragments"; those added to an activity and those added to
            // another fragment (and thus use the child fragment APIs). For us
            // to determine which one is the case we need to capture this
            // data.
            case FragmentListenerDescriptor.LISTENER_TYPE_CHILD_FRAGMENT: {
                int proxyID=descriptor.getID();
                if (proxyID == -1)
                    return null;
                FragmentManager activityManager=
                        activity.getSupportFragmentManager();
                Fragment proxy=activityManager.findFragmentById(proxyID);
                if (proxy == null)
                    return null;
                int fragmentID=descriptor.getChildID();
                if (fragmentID == -1)
                    return null;
                // Two-step lookup. The parent ID is resolved in the activity's manager, then the
                // child ID in that parent's child manager.
                Fragment fragment=proxy.getChildFragmentManager()
                        .findFragmentById(fragmentID);
                if (fragment != null &&
                        type.isAssignableFrom(fragment.getClass())) {
                    return (T)fragment;
                } else {
                    return null;
                }
            }

            case FragmentListenerDescriptor.LISTENER_TYPE_NONE:
                return null;
        }

        // Unknown type codes also resolve to null.
        return null;
    }

    /**
     * Order of lookup: the parent fragment, then the activity, then a scan of the activity's
     * fragments and their children.
     */
    private static <T> T getInferredListener(Fragment source, Class<T> type) {
        /* Get the question fragment's enclosing fragment, if there is one. */
        Fragment enclosingFragment=source.getParentFragment();
        if (enclosingFragment != null &&
                type.isAssignableFrom(enclosingFragment.getClass())) {
            return (T)enclosingFragment;
        }

        /* Get the hosting activity, if there is one. */
        FragmentActivity hostingActivity=source.getActivity();
        if (hostingActivity == null) {
            return null;
        }
        if (type.isAssignableFrom(hostingActivity.getClass())) {
            return (T)hostingActivity;
        }

        // At this point, we're doing blind guessing...
        // So, let's iterate over the fragments to the activity,
        // and its fragments, and see if we can pull up anything conforming
        // to our purpose. We consider fragments to "match" if:
        //  a) They are instances of the intended type
        //  b) If the question fragment is not a DialogFragment, they have the
        //  same ID as the question fragment.
        FragmentManager activityManager=
                hostingActivity.getSupportFragmentManager();
        List<Fragment> fragments=activityManager.getFragments();
        int fragmentID=source.getId();
        // For a DialogFragment the ID filter is skipped, so any fragment of the requested type
        // matches.
        boolean hasFragmentID=!(source instanceof DialogFragment);
        Fragment result=null;
        // Later matches overwrite earlier ones, so the last match wins, and a matching child
        // overrides its own parent. For example, if fragment A (ID 5) and its child B (ID 5) both
        // match, B is returned.
        for (Fragment fragment: fragments) {
            if (fragment == null)
                continue;
            if (hasFragmentID &&
                    fragment.getId() != fragmentID)
                continue;
            // We have found the "correct" fragment (containing the fragment
            // hosting the question sheet with a matching ID; or a dialog
            // fragment).
            if (type.isAssignableFrom(fragment.getClass())) {
                result=fragment;
            }
            FragmentManager subFragmentManager=
                    fragment.getChildFragmentManager();
            List<Fragment> subFragments=subFragmentManager.getFragments();
            for (Fragment subFragment: subFragments) {
                if (subFragment == null)
                    continue;
                if (hasFragmentID &&
                        subFragment.getId() != fragmentID)
                    continue;
                // We have found -another- "correct" fragment.
                if (type.isAssignableFrom(subFragment.getClass())) {
                    result=subFragment;
                }
            }
        }

        if (result != null) {
            return (T)result;
        }

        return null;
    }

    /**
     * Returns null when the container is empty or holds a fragment of another type.
     */
    public static <T> T getFragment(FragmentManager manager,
            int resourceID, Class<T> type) {
        Fragment fragment=manager.findFragmentById(resourceID);
        if (fragment == null)
            return null;
        if (!type.isAssignableFrom(fragment.getClass()))
            return null;
        return (T)fragment;
    }

    public static void showDialogFragment(FragmentManager manager,
            DialogFragment fragment) {
        fragment.show(manager, DEFAULT_DIALOG_TAG);
    }
}
