/*
 * Static helpers for Android views. They read text out of EditText and TextView, measure views,
 * walk the parent chain and search direct children. They change visibility, gravity and selection
 * state only when needed, and call framework APIs whose form depends on the running SDK level.
 * Several text readers return null rather than an empty string, so callers test one value. Each
 * SDK-dependent method compares Build.VERSION.SDK_INT and then calls either a private newer-API
 * method or a fallback. No state is kept; every method works only on its arguments.
 */
package se.prinerex.android.prinerex.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.util.StringUtilities;

public class ViewUtilities {

  /**
   * Private so the class is used only through its static methods.
   */
  private ViewUtilities() { /* Empty by design */ }

  /**
   * Returns false for a null view or null text; otherwise the answer comes from
   * StringUtilities.hasContent on the text, unlike the Editable overload below, which checks
   * length only.
   */
  public static boolean hasContent(final EditText textView) {
    if (textView == null) {
      return false;
    }
    final Editable text = textView.getText();
    if (text == null) {
      return false;
    }
    return StringUtilities.hasContent(text.toString());
  }

  /**
   * True only for a non-null Editable with at least one character; the characters themselves are
   * not inspected.
   */
  public static boolean hasContent(final Editable editable) {
    return !(editable == null || editable.length() <= 0);
  }

  /**
   * Returns null for a null view, null text, or text that StringUtilities.hasContent rejects, so a
   * non-null result has always passed that check.
   */
  public static String extractString(final EditText text) {
    if (text == null) {
      return null;
    }
    final Editable editable = text.getText();
    if (editable == null) {
      return null;
    }
    final String string = editable.toString();
    if (!StringUtilities.hasContent(string)) {
      return null;
    }
    return string;
  }

  /**
   * Keeps the same null-for-no-content rule, but runs the check on the CharSequence before turning
   * it into a String.
   */
  public static String extractString(final TextView text) {
    if (text == null) {
      return null;
    }
    final CharSequence sequence = text.getText();
    if (!StringUtilities.hasContent(sequence)) {
      return null;
    }
    return sequence.toString();
  }

  /**
   * Moves the cursor to the end of the text, e.g. after "abc" to index 3; when extractString gives
   * null the selection is left as it is.
   */
  public static void selectLast(final EditText view) {
    final String text = extractString(view);
    if (text == null) {
      return;
    }
    view.setSelection(text.length());
  }

  /**
   * Rectangle in the view's own coordinates with its origin at 0,0; a null view gives an empty
   * Rect, and a view not yet laid out reports 0 by 0.
   */
  public static Rect extractBounds(final View view) {
    if (view == null) {
      return new Rect();
    }
    return new Rect(0, 0, view.getWidth(), view.getHeight());
  }

  /**
   * Height left for content, e.g. 200 high with 10 top and 16 bottom padding gives 174; a null
   * view gives 0.
   */
  public static int getInternalHeight(final View view) {
    if (view == null) {
      return 0;
    }
    return view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
  }

  /**
   * Starts from the parent, not the view itself, so the view's own width is never returned.
   */
  public static int getRootWidth(final View view) {
    return getRootWidth(view.getParent());
  }

  /**
   * Climbs the parent chain and returns the first ViewGroup width above zero: a parent at width 0
   * and a grandparent at 720 gives 720. It returns 0 as soon as a parent is not a ViewGroup,
   * including null above the top.
   */
  private static int getRootWidth(final ViewParent parent) {
    if (!(parent instanceof ViewGroup)) {
      return 0;
    }
    final ViewGroup group = (ViewGroup) parent;
    final int width = group.getWidth();
    if (width > 0) {
      return width;
    }
    return getRootWidth(group.getParent());
  }

  /**
   * Checks only direct children in index order, not deeper descendants, and returns the first
   * whose runtime class is clazz or a subclass of it; null when none match.
   */
  public static <T extends View> T findFirstView(final ViewGroup group,
                                                 final Class<T> clazz) {
    final int children = group.getChildCount();
    for (int i = 0; i < children; i++) {
      final View view = group.getChildAt(i);
      final Class<?> viewClass = view.getClass();
      if (clazz.isAssignableFrom(viewClass)) {
        // The compiler cannot check this cast, but the isAssignableFrom test above guarantees it
        // holds.
        @SuppressWarnings("unchecked") final T t = (T) view;
        return t;
      }
    }
    return null;
  }

  /**
   * Null views are ignored, and setVisibility is called only when the value actually changes.
   */
  public static void setVisibility(final View view, final int visibility) {
    if (view == null) {
      return;
    }
    if (view.getVisibility() == visibility) {
      return;
    }
    view.setVisibility(visibility);
  }

  /**
   * With content the text is set and the view shown; without it the view becomes GONE, taking no
   * layout space, and its old text is left in place.
   */
  public static void setVisibilityAwareText(final TextView view, final CharSequence text) {
    if (StringUtilities.hasContent(text)) {
      view.setText(text);
      setVisibility(view, View.VISIBLE);
    }
    else {
      setVisibility(view, View.GONE);
    }
  }

  /**
   * Same change-only pattern as setVisibility: null views and unchanged gravity are skipped.
   */
  public static void setGravity(final EditText view, final int gravity) {
    if (view == null) {
      return;
    }
    if (view.getGravity() == gravity) {
      return;
    }
    view.setGravity(gravity);
  }

  /**
   * Enabled, focus, long-click and text selection are switched together, so one flag gives a view
   * that is either fully selectable or fully inert.
   */
  public static void setTextSelectable(final TextView view, final boolean selectable) {
    if (view == null) {
      return;
    }
    view.setEnabled(selectable);
    view.setFocusable(selectable);
    view.setFocusableInTouchMode(selectable);
    view.setLongClickable(selectable);
    view.setTextIsSelectable(selectable);
  }

  /**
   * Two-step lookup: first the included list item by its id in the activity, then the
   * list_item_text_view inside it, cast to TextView.
   */
  public static TextView extractListItemMimicTitleTextView(final Activity activity,
                                                           final int rawListItemRid) {
    return (TextView) activity.findViewById(rawListItemRid)
                              .findViewById(R.id.list_item_text_view);
  }

  /**
   * Same two-step lookup, starting from a given view instead of an activity.
   */
  public static TextView extractListItemMimicTitleTextView(final View view,
                                                           final int rawListItemRid) {
    return (TextView) view.findViewById(rawListItemRid)
                          .findViewById(R.id.list_item_text_view);
  }

  /**
   * JELLY_BEAN and newer use setBackground; older releases fall back to setBackgroundDrawable.
   */
  public static void setBackground(final View view,
                                   final Drawable drawable) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      _setBackground(view, drawable);
    } else {
      _setDeprecatedBackground(view, drawable);
    }
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  private static void _setBackground(final View view, final Drawable drawable) {
    view.setBackground(drawable);
  }

  @SuppressWarnings("deprecation")
  private static void _setDeprecatedBackground(final View view, final Drawable drawable) {
    view.setBackgroundDrawable(drawable);
  }

  /**
   * The filter flag is honoured only on JELLY_BEAN_MR1 and newer; older releases call the
   * one-argument setText and the flag is ignored.
   */
  public static void setText(final AutoCompleteTextView view,
                             final String text,
                             final boolean filter) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      _setText(view, text, filter);
    } else {
      _setTextCompat(view, text);
    }
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
  private static void _setText(final AutoCompleteTextView view,
                               final String text,
                               final boolean filter) {
    view.setText(text, filter);
  }

  private static void _setTextCompat(final AutoCompleteTextView view, final String text) {
    view.setText(text);
  }

  /**
   * Appends text with a span covering just that text; LOLLIPOP and newer use the three-argument
   * append, older releases the manual form below.
   */
  public static void append(final SpannableStringBuilder builder,
                            final CharSequence text,
                            final Object what,
                            final int flags) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      _append(builder, text, what, flags);
    }
    else {
      _appendCompat(builder, text, what, flags);
    }
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  private static void _append(final SpannableStringBuilder builder,
                              final CharSequence text,
                              final Object what,
                              final int flags) {
    builder.append(text, what, flags);
  }

  private static void _appendCompat(final SpannableStringBuilder builder,
                                    final CharSequence text,
                                    final Object what,
                                    final int flags) {
    // The length is read before and after the append, so the span covers exactly the new
    // characters: a builder of length 5 plus "abc" gives a span from 5 to 8.
    final int start = builder.length();
    builder.append(text);
    final int end = builder.length();
    builder.setSpan(what, start, end, flags);
  }

}
