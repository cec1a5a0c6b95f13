/*
 * Supplies the summary loading messages for the two error states only. Loading and every other
 * state yield null, so no text appears while summaries are in progress. The context argument is
 * not used.
 */
package se.prinerex.android.prinerex.view;

import android.content.Context;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;
import se.prinerex.android.prinerex.view.loading.LoadingState;

public class SummarizedReportsLoadingDescriber implements ILoadingDescriber
{
   @Override
   public CharSequence describeState(Context context, Lucalization lucalization, LoadingState state)
   {
      switch (state) {
         case NETWORK_ERROR:
            return lucalization.s(L.summary_loading_error_noConnection);
         case ERROR:
            return lucalization.s(L.summary_loading_error_unknown);
         default:
            return null;
      }
   }
}
