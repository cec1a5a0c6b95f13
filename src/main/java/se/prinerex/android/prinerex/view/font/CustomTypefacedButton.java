/*
 * A button whose font is chosen in layout XML through the CustomTypefacedButton styleable and
 * resolved by CustomTypeface.fromAttributes.
 */
package se.prinerex.android.prinerex.view.font;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import se.prinerex.android.prinerex.R;

public class CustomTypefacedButton extends AppCompatButton {

  /**
   * Created without attributes, so no custom font is applied.
   */
  public CustomTypefacedButton(final Context context) {
    super(context);
  }

  public CustomTypefacedButton(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    parseAttributes(context, attrs);
  }

  public CustomTypefacedButton(final Context context,
                               final AttributeSet attrs,
                               final int defStyle) {
    super(context, attrs, defStyle);
    parseAttributes(context, attrs);
  }

  /**
   * Reads the typeface attribute at index 0 of the styleable; a missing attribute gives null and
   * the default button font remains.
   */
  private void parseAttributes(final Context context, final AttributeSet attrs) {
    final CustomTypeface typeface = CustomTypeface.fromAttributes(context,
                                                                  attrs,
                                                                  R.styleable.CustomTypefacedButton,
                                                                  0);
    if (typeface == null) {
      return;
    }
    setTypeface(typeface.getTypeface(context));
  }

}
