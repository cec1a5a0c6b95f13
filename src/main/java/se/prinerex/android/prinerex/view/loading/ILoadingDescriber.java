/*
 * Supplies the display text for a LoadingState, given a Context and a Lucalization.
 */
package se.prinerex.android.prinerex.view.loading;

import android.content.Context;

import se.prinerex.android.lucalization.Lucalization;

public interface ILoadingDescriber {

    CharSequence describeState(Context context, Lucalization lucalization, LoadingState state);

}
