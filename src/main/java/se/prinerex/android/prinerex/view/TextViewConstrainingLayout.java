/*
 * Frame layout that caps the width of its first TextView at a fraction of the root width, taken
 * from the constraint attribute. The cap is set once, on the first onMeasure, before the normal
 * measurement runs.
 */
package se.prinerex.android.prinerex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import se.prinerex.android.prinerex.R;

public class TextViewConstrainingLayout extends FrameLayout
{
   /**
    * Fraction of the root width; 0 when unset, which leaves the text view unconstrained.
    */
   private float constraint;
   private boolean applied;
   
   public TextViewConstrainingLayout(Context context)
   {
      super(context);
   }

   public TextViewConstrainingLayout(Context context, AttributeSet attributes)
   {
      super(context, attributes);
      parseAttributes(context, attributes);
   }

   public TextViewConstrainingLayout(Context context, AttributeSet attributes, int defaultStyle)
   {
      super(context, attributes, defaultStyle);
      parseAttributes(context, attributes);
   }
   
   // Internal
   
   private void parseAttributes(Context context, AttributeSet attributes)
   {
      TypedArray parsedAttributes = context.getTheme().obtainStyledAttributes(attributes, R.styleable.TextViewConstrainingLayout, 0, 0);
      try {
         this.constraint = parsedAttributes.getFloat(R.styleable.TextViewConstrainingLayout_constraint, 0.0f);
      } finally {
         parsedAttributes.recycle();
      }
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
   {
      if (!this.applied) {
         updateConstraint();
         // Marked applied even when the computed width is zero, so later measures never retry.
         this.applied = true;
      }

      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
   }

   private void updateConstraint()
   {
      int maxWidth = calculateConstrainingWidth();
      // Zero means there is no constraint or the root width is zero; the text view is then left
      // alone.
      if (maxWidth == 0) return;
      
      TextView textView = findTextView();
      textView.setMaxWidth(maxWidth);
   }
   
   private int calculateConstrainingWidth()
   {
      int rootWidth = ViewUtilities.getRootWidth(this);
      // The cast truncates toward zero. For example, a 1080 px root with constraint 0.333 gives
      // 359.64, which becomes 359.
      return (int) (rootWidth * this.constraint);
   }
   
   private TextView findTextView()
   {
      TextView textView = ViewUtilities.findFirstView(this, TextView.class);
      // When the width is non-zero and no TextView is found, the first measure throws
      // IllegalStateException.
      if (textView == null) throw new IllegalStateException("Found no text view!");
      return textView;
   }
}
