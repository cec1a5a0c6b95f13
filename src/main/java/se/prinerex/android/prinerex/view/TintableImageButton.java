/*
 * Image button that tints its image from a color state list given by the tint attribute. Every
 * drawable state change reapplies a color filter picked for the current state, so looks such as
 * pressed or disabled follow the list.
 */
package se.prinerex.android.prinerex.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import se.prinerex.android.prinerex.R;

public class TintableImageButton extends AppCompatImageButton
{
   private ColorStateList tintStateList;
   
   public TintableImageButton(Context context)
   {
      super(context);
   }

   public TintableImageButton(Context context, AttributeSet attributes)
   {
      super(context, attributes);
      parseAttributes(context, attributes);
   }

   public TintableImageButton(Context context, AttributeSet attributes, int defaultStyle)
   {
      super(context, attributes, defaultStyle);
      parseAttributes(context, attributes);
   }
   
   // Internal

   private void parseAttributes(Context context, AttributeSet attributes)
   {
      TypedArray parsedAttributes = context.getTheme().obtainStyledAttributes(attributes, R.styleable.TintableImageButton, 0, 0);
      
      try {
         // Stays null when the attribute is absent, which turns tinting off.
         this.tintStateList = parsedAttributes.getColorStateList(R.styleable.TintableImageButton_tint);
      } finally {
         parsedAttributes.recycle();
      }
   }

   @Override
   protected void drawableStateChanged()
   {
      // Super runs first so that getDrawableState reflects the new state.
      super.drawableStateChanged();
      updateTint();
   }

   private void updateTint()
   {
      if (this.tintStateList == null) return;
      // Falls back to color 0 when no entry matches; ImageView's int overload applies the color in
      // SRC_ATOP mode.
      setColorFilter(this.tintStateList.getColorForState(getDrawableState(), 0));
   }
}
