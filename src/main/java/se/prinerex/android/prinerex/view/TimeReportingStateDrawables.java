/*
 * Loads the three reporting indicator drawables once and maps an integer state to one of them. A
 * null context yields an instance whose drawables are all null, and getDrawable then returns null
 * for every state.
 */
package se.prinerex.android.prinerex.view;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import se.prinerex.android.prinerex.R;

public class TimeReportingStateDrawables
{
   public final Drawable completeReporting;
   public final Drawable incompleteReporting;
   public final Drawable overReporting;

   public TimeReportingStateDrawables(Context context)
   {
      if (context == null) {
         completeReporting = null;
         incompleteReporting = null;
         overReporting = null;
         return;
      }
      
      completeReporting = ContextCompat.getDrawable(context, R.drawable.complete_reporting_indicating_drawable);
      incompleteReporting = ContextCompat.getDrawable(context, R.drawable.incomplete_reporting_indicating_drawable);
      overReporting = ContextCompat.getDrawable(context, R.drawable.over_reporting_indicating_drawable);
   }

   public Drawable getDrawable(Integer state)
   {
      // A null state gives no drawable, and values other than 0, 1 and 2 also return null.
      if (state == null) return null;

      switch (state) {
         case 0: return this.incompleteReporting;
         case 1: return this.completeReporting;
         case 2: return this.overReporting;
      }
      return null;
   }
}
