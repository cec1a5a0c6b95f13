/*
 * A radio button whose label font is chosen in layout XML through the CustomTypefacedRadioButton
 * styleable and resolved by CustomTypeface.fromAttributes.
 */
package se.prinerex.android.prinerex.view.font;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import se.prinerex.android.prinerex.R;

public class CustomTypefacedRadioButton extends AppCompatRadioButton {

  /**
   * This constructor takes no attributes, so the label keeps the default font.
   */
  public CustomTypefacedRadioButton(final Context context) {
    super(context);
  }

  public CustomTypefacedRadioButton(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    parseAttributes(context, attrs);
  }

  public CustomTypefacedRadioButton(final Context context,
                                    final AttributeSet attrs,
                                    final int defStyle) {
    super(context, attrs, defStyle);
    parseAttributes(context, attrs);
  }

  /**
   * Looks up the typeface at index 0 of the styleable; when the attribute is missing
   * fromAttributes returns null and nothing changes.
   */
  private void parseAttributes(final Context context, final AttributeSet attrs) {
    final CustomTypeface typeface = CustomTypeface.fromAttributes(context,
                                                                  attrs,
                                                                  R.styleable.CustomTypefacedRadioButton,
                                                                  0);
    if (typeface == null) {
      return;
    }
    setTypeface(typeface.getTypeface(context));
  }

}
