/*
 * A text span that measures and draws its range in one of the CustomTypeface fonts, loading that
 * font through the given Context.
 */
package se.prinerex.android.prinerex.view.font;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class CustomTypefaceSpan extends MetricAffectingSpan {

  private final Context context;

  private final CustomTypeface typeface;

  /**
   * Both arguments are required up front, since decorate uses them on every measure and draw pass.
   */
  public CustomTypefaceSpan(final Context context, final CustomTypeface typeface) {
    if (context == null) {
      throw new IllegalArgumentException("context cannot be null!");
    }
    if (typeface == null) {
      throw new IllegalArgumentException("typeface cannot be null!");
    }
    this.context = context;
    this.typeface = typeface;
  }

  /**
   * Applied in both measuring and drawing so the text is sized with the same font it is drawn in.
   */
  @Override
  public void updateMeasureState(final TextPaint paint) {
    decorate(paint);
  }

  @Override
  public void updateDrawState(final TextPaint paint) {
    decorate(paint);
  }

  private void decorate(final TextPaint paint) {
    paint.setTypeface(typeface.getTypeface(context));
  }

}
