/*
 * Lets a fragment build its own title from a Context and a Lucalization.
 */
package se.prinerex.android.prinerex.foundation;

import android.content.Context;

import se.prinerex.android.lucalization.Lucalization;

public interface ITitledFragment {
    CharSequence getTitle(Context context, Lucalization l);
}
