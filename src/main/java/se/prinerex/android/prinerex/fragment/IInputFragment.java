/*
 * Declares a single bindData callback for input fragments.
 */
package se.prinerex.android.prinerex.fragment;

public interface IInputFragment {
    void bindData();
}
