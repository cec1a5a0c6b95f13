/*
 * Maps the loading states of creating a time log to localized texts: a progress message while
 * loading, separate messages for unknown and connection errors, and null for any other state. The
 * context argument is not used.
 */
package se.prinerex.android.prinerex.view;

import android.content.Context;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;
import se.prinerex.android.prinerex.view.loading.LoadingState;

public class TimeLogCreatingLoadingDescriber implements ILoadingDescriber
{
   @Override
   public CharSequence describeState(Context context, Lucalization lucalization, LoadingState state)
   {
      switch (state) {
         case LOADING:
            return lucalization.s(L.timeLog_reporting_message);
         case ERROR:
            return lucalization.s(L.timeLog_reporting_error_unknown);
         case NETWORK_ERROR:
            return lucalization.s(L.timeLog_reporting_error_noConnection);
         default:
            return null;
      }
   }
}
