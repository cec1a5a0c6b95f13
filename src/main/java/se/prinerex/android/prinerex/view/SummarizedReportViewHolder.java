/*
 * Holds the text views of one summary row, shows or hides them, and puts a top margin between
 * consecutive visible views. Call findViews first, then optionally addMargin, then
 * startProcessingViews before each pass of show and hide calls made in top-to-bottom order.
 * pendingMargin records whether a visible view already came earlier in the current pass.
 */
package se.prinerex.android.prinerex.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import se.prinerex.android.prinerex.R;

public class SummarizedReportViewHolder
{
   /**
    * False until the first show in a pass, so the first visible view gets no top margin and every
    * later visible one does.
    */
   private boolean pendingMargin;

   public boolean statusIndicator;

   public TextView totalTimeTextView;
   public TextView totalDrivingDistanceTextView;
   public TextView totalOutlayPriceTextView;
   public TextView reportedOtherOutlaysTextView;
   public TextView reportedExpensesTextView;

   /**
    * Null means spacing is not managed, and show then only changes visibility.
    */
   public Integer margin;
   
   public void findViews(View view, boolean statusIndicator)
   {
      this.statusIndicator = statusIndicator;

      this.totalTimeTextView = (TextView) view.findViewById(R.id.summarized_report_item_total_time_text_view);
      this.totalDrivingDistanceTextView = (TextView) view.findViewById(R.id.summarized_report_item_total_driving_distance_text_view);
      this.totalOutlayPriceTextView = (TextView) view.findViewById(R.id.summarized_report_item_total_outlay_price_text_view);
      this.reportedOtherOutlaysTextView = (TextView) view.findViewById(R.id.summarized_report_item_reported_other_outlays_text_view);
      this.reportedExpensesTextView = (TextView) view.findViewById(R.id.summarized_report_item_reported_expenses_text_view);
      // Resets spacing, so addMargin only takes effect when called after findViews.
      this.margin = null;
   }

   public void addMargin(Context context)
   {
      addMargin(context, R.dimen.summarized_report_item_margin);
   }
   
   public void addMargin(Context context, int marginResourceIdentifier)
   {
      // Converted to whole pixels by the resource lookup.
      this.margin = context.getResources().getDimensionPixelSize(marginResourceIdentifier);
   }

   public void startProcessingViews()
   {
      this.pendingMargin = false;
   }

   public void show(View view)
   {
      ViewUtilities.setVisibility(view, View.VISIBLE);
      if (this.margin == null) return;
      
      // The cast requires the view's parent to be a LinearLayout; other layout params would throw
      // ClassCastException.
      LinearLayout.LayoutParams layoutParameters = (LinearLayout.LayoutParams) view.getLayoutParams();
      if (this.pendingMargin) {
         // Only a zero margin is replaced, so a non-zero top margin set elsewhere is kept as it
         // is. Params are re-applied only when a value actually changes.
         if (layoutParameters.topMargin == 0) {
            layoutParameters.topMargin = this.margin;
            view.setLayoutParams(layoutParameters);
         }
      } else {
         if (layoutParameters.topMargin != 0) {
            layoutParameters.topMargin = 0;
            view.setLayoutParams(layoutParameters);
         }
      }

      this.pendingMargin = true;
   }
   
   public void hide(View view)
   {
      // Hidden views leave pendingMargin untouched, so no gap is ever reserved for them.
      ViewUtilities.setVisibility(view, View.GONE);
   }
}
