/*
 * Reduces what is on screen to plain text for assertions. text walks a view tree depth first and
 * writes each visible, non-empty TextView as one line ending in '\n', then removes U+FEFF, so
 * tests can compare against plain strings. dialog and toast apply that to the latest dialog or
 * toast and return "" when there is none.
 */
package se.prinerex.android.prinerex;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The words that a dialog, a toast or any view shows, one shown text view a line (U+FEFF stripped). */
final class Shown {
    private Shown() {}

    static String dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog also yields "", so text from a dialog closed earlier cannot satisfy a
        // later check.
        return dialog == null || !dialog.isShowing() ? "" : text(dialog.getWindow().getDecorView());
    }

    static String toast() {
        return ShadowToast.getLatestToast() == null ? "" : text(ShadowToast.getLatestToast().getView());
    }

    static String text(View view) {
        StringBuilder builder = new StringBuilder();
        collect(view, builder);
        return builder.toString().replace("\uFEFF", "");
    }

    private static void collect(View view, StringBuilder builder) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE)
            return;
        // Buttons and edit texts are TextView subclasses, so their labels and contents are
        // included too.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0)
                builder.append(text).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                collect(group.getChildAt(i), builder);
        }
    }
}
