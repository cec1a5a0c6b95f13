/*
 * Checked exception for localization failures; loadFallbackLanguage wraps one, with its cause, in
 * a RuntimeException when no bundle can be loaded.
 */
package se.prinerex.android.lucalization;

public final class LucalizationException extends Exception {

    public LucalizationException(String message) {
        super(message);
    }

    public LucalizationException(String message, Throwable cause) {
        super(message, cause);
    }

}
