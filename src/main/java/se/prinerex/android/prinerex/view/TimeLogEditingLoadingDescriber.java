package se.prinerex.android.prinerex.view;

import android.content.Context;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;
import se.prinerex.android.prinerex.view.loading.LoadingState;

public class TimeLogEditingLoadingDescriber implements ILoadingDescriber
{
   @Override
   public CharSequence describeState(Context context, Lucalization lucalization, LoadingState state)
   {
      // Other states return null, so nothing is described for them.
      switch (state) {
         case LOADING:
            return lucalization.s(541);
         case ERROR:
            return lucalization.s(559);
         case NETWORK_ERROR:
            return lucalization.s(565);
         default:
            return null;
      }
   }
}
