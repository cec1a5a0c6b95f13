/*
 * Wraps a FragmentManager and begins a FragmentTransaction only when add or setTransition first
 * needs one. A caller can therefore queue changes conditionally and call commitNow without
 * checking whether anything was queued.
 */
package se.prinerex.android.prinerex.foundation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class LazyFragmentTransaction {
    private final FragmentManager fragmentManager;
    /**
     * Stays null until the first add or setTransition and is never reset, so one instance holds at
     * most one transaction.
     */
    private FragmentTransaction _transaction;

    public LazyFragmentTransaction(FragmentManager fragmentManager) {
        super();
        this.fragmentManager=fragmentManager;
    }

    /*************
     * Methods
     ************/

    public void add(int resourceID, Fragment fragment) {
        this.getTransaction().add(resourceID, fragment);
    }
    public void setTransition(int transition) {
        this.getTransaction().setTransition(transition);
    }

    /*************
     * Transact
     ************/

    public void commitNow() {
        // With nothing queued no transaction exists, and returning here avoids beginning and
        // committing an empty one.
        if (!this.isActive())
            return;
        this.getTransaction().commitNow();
    }

    /*************
     * Transaction
     ************/

    public boolean isActive() {
        return this._transaction != null;
    }

    private FragmentTransaction getTransaction() {
        if (this._transaction == null) {
            this._transaction=this.fragmentManager.beginTransaction();
        }
        return this._transaction;
    }
}
