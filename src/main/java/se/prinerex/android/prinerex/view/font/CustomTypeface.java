/*
 * Lists bundled font weights, maps each to a .ttf file under the assets fonts folder, and gives
 * each a fixed integer that layout attributes use to pick it. fromAttributes reads that integer
 * from a styled attribute and turns it back into a constant. getTypeface loads the font on first
 * use and caches it in the constant for later calls.
 */
package se.prinerex.android.prinerex.view.font;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

@SuppressWarnings("Unused")
public enum CustomTypeface {

  PRIMARY_EXTRA_LIGHT("Roboto-Thin"),
  PRIMARY_LIGHT("Roboto-Light"),
  PRIMARY_REGULAR("Roboto-Regular"),
  PRIMARY_MEDIUM("Roboto-Medium"),
  PRIMARY_BOLD("Roboto-Bold");

  private final String name;

  /**
   * Filled lazily by getTypeface and kept for the life of the enum constant, so each font file is
   * normally read from assets once.
   */
  private Typeface _typeface;

  CustomTypeface(final String name) {
    this.name = name;
  }

  public Typeface getTypeface(final Context context) {
    if (_typeface == null) {
      _typeface = createTypeface(context);
    }
    return _typeface;
  }

  private Typeface createTypeface(final Context context) {
    return Typeface.createFromAsset(context.getAssets(), getFontPath());
  }

  /**
   * Built from the constant's file name, e.g. PRIMARY_LIGHT gives fonts/Roboto-Light.ttf.
   */
  public String getFontPath() {
    return "fonts/" + name + ".ttf";
  }

  /**
   * These numbers must stay the exact inverse of fromIdentifier and match the values the layout
   * attributes use.
   */
  public int getIdentifier() {
    switch (this) {
      case PRIMARY_EXTRA_LIGHT:
        return 0;
      case PRIMARY_LIGHT:
        return 1;
      case PRIMARY_REGULAR:
        return 2;
      case PRIMARY_MEDIUM:
        return 3;
      case PRIMARY_BOLD:
        return 4;

      default:
        throw new IllegalStateException("Unknown CustomTypeface: " + this);
    }
  }

  public static CustomTypeface fromIdentifier(final int identifier) {
    switch (identifier) {
      case 0:
        return PRIMARY_EXTRA_LIGHT;
      case 1:
        return PRIMARY_LIGHT;
      case 2:
        return PRIMARY_REGULAR;
      case 3:
        return PRIMARY_MEDIUM;
      case 4:
        return PRIMARY_BOLD;

      default:
        throw new IllegalArgumentException("Unknown identifier: " + identifier);
    }
  }

  /**
   * Reads the int at typefaceIndex from the styled attributes; -1 means the attribute is absent
   * and yields null, while any other value outside 0 to 4 throws from fromIdentifier. The
   * TypedArray is recycled in finally on every path.
   */
  public static CustomTypeface fromAttributes(final Context context,
                                              final AttributeSet attrs,
                                              final int[] attr,
                                              final int typefaceIndex) {
    final Resources.Theme theme = context.getTheme();
    final TypedArray typedArray = theme.obtainStyledAttributes(attrs, attr, 0, 0);
    try {
      final int typefaceId = typedArray.getInt(typefaceIndex, -1);
      if (typefaceId == -1) {
        return null;
      }
      return fromIdentifier(typefaceId);
    }
    finally {
      typedArray.recycle();
    }
  }

}
