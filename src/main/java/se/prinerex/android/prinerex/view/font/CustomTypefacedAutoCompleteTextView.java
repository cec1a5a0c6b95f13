/*
 * An auto-complete text field whose font is chosen in layout XML through the
 * CustomTypefacedAutoCompleteTextView styleable and resolved by CustomTypeface.fromAttributes.
 */
package se.prinerex.android.prinerex.view.font;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import se.prinerex.android.prinerex.R;

public class CustomTypefacedAutoCompleteTextView extends AppCompatAutoCompleteTextView {

  /**
   * No attribute set here, so the inherited font stays until setTypeface is called.
   */
  public CustomTypefacedAutoCompleteTextView(final Context context) {
    super(context);
  }

  public CustomTypefacedAutoCompleteTextView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    parseAttributes(context, attrs);
  }

  public CustomTypefacedAutoCompleteTextView(final Context context,
                                             final AttributeSet attrs,
                                             final int defStyle) {
    super(context, attrs, defStyle);
    parseAttributes(context, attrs);
  }

  /**
   * Index 0 is the typeface attribute within the styleable; when it is absent fromAttributes
   * returns null and the inherited font is kept.
   */
  private void parseAttributes(final Context context, final AttributeSet attrs) {
    final CustomTypeface typeface = CustomTypeface.fromAttributes(context,
                                                                  attrs,
                                                                  R.styleable.CustomTypefacedAutoCompleteTextView,
                                                                  0);
    if (typeface == null) {
      return;
    }
    setTypeface(typeface.getTypeface(context));
  }

}
