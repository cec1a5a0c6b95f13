/*
 * Receives notice that the given fragment's title should be recomputed.
 */
package se.prinerex.android.prinerex.foundation;

import androidx.fragment.app.Fragment;

public interface ITitledFragmentParent {
    void invalidateTitle(Fragment fragment);
}
