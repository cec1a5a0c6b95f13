/*
 * A search view whose query field takes a font chosen in layout XML through the
 * CustomTypefacedSearchView styleable and resolved by CustomTypeface.fromAttributes.
 */
package se.prinerex.android.prinerex.view.font;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import se.prinerex.android.prinerex.R;

public class CustomTypefacedSearchView extends SearchView {

  /**
   * No attributes are given, so the query field keeps its default font.
   */
  public CustomTypefacedSearchView(final Context context) {
    super(context);
  }

  public CustomTypefacedSearchView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    parseAttributes(context, attrs);
  }

  public CustomTypefacedSearchView(final Context context,
                                   final AttributeSet attrs,
                                   final int defStyle) {
    super(context, attrs, defStyle);
    parseAttributes(context, attrs);
  }

  /**
   * Index 0 holds the typeface attribute; when it is absent fromAttributes returns null and
   * nothing is changed.
   */
  private void parseAttributes(final Context context, final AttributeSet attrs) {
    final CustomTypeface typeface = CustomTypeface.fromAttributes(context,
                                                                  attrs,
                                                                  R.styleable.CustomTypefacedSearchView,
                                                                  0);
    if (typeface == null) {
      return;
    }
    // The font goes to the inner query field found by search_src_text, not to the SearchView
    // itself; if that child is not found the font is left unchanged.
    final TextView textView = (TextView) findViewById(R.id.search_src_text);
    if (textView == null) {
      return;
    }
    textView.setTypeface(typeface.getTypeface(context));
  }

}
