/*
 * Relative layout that can swallow every touch. While blockTouches is set it intercepts each event
 * before children see it and consumes the event itself.
 */
package se.prinerex.android.prinerex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class TouchBlockingLayout extends RelativeLayout
{
   private boolean blockTouches;

   public TouchBlockingLayout(Context context)
   {
      super(context);
      init();
   }

   public TouchBlockingLayout(Context context, AttributeSet attributes)
   {
      super(context, attributes);
      init();
   }

   public TouchBlockingLayout(Context context, AttributeSet attributes, int defaultStyle)
   {
      super(context, attributes, defaultStyle);
      init();
   }
   
   // Internal
   
   private void init()
   {
      // Being clickable lets the default onTouchEvent consume touches, so they don't fall through
      // to views behind the layout even when not blocking.
      setClickable(true);
   }
   
   // Interface

   public boolean isBlockTouches()
   {
      return blockTouches;
   }

   public void setBlockTouches(boolean blockTouches)
   {
      this.blockTouches = blockTouches;
   }
   
   // Overridden methods

   @Override
   public boolean onInterceptTouchEvent(MotionEvent event)
   {
      // Intercepting routes the gesture to this layout's onTouchEvent, which returns true below
      // and so consumes it.
      if (blockTouches) return true;
      return super.onInterceptTouchEvent(event);
   }

   @Override
   public boolean onTouchEvent(MotionEvent event)
   {
      if (blockTouches) return true;
      return super.onTouchEvent(event);
   }
}
