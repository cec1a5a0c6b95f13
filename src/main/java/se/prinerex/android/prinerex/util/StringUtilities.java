/*
 * Null-tolerant string checks, trimming and delimiter search, two string hashes, and shared
 * constants for the empty string and UTF-8.
 */
package se.prinerex.android.prinerex.util;

import java.nio.charset.Charset;

public class StringUtilities {

    public static final String      EMPTY_STRING = "";
    public static final String      UTF_8_NAME   = "UTF-8";
    public static final Charset     UTF_8        = Charset.forName(UTF_8_NAME);

    private StringUtilities(){}

    public static String toString(final CharSequence charSequence){
        return charSequence == null ? EMPTY_STRING  : charSequence.toString();
    }

    public static boolean hasContent(final String s){
        return s != null && !s.isEmpty();
    }

    public static boolean hasContent(final CharSequence charSequence){
        return charSequence != null && charSequence.length() > 0;
    }

    /**
     * Returns null both for null and for text that is empty after trimming, so callers get either
     * null or non-blank text.
     */
    public static String nullAwareTrim(final String s){
        if(s == null){
            return null;
        }

        final String trimmed = s.trim();

        if(!hasContent(trimmed)){
            return null;
        }

        return trimmed;
    }

    public static boolean containsCharacter(final char[] delimiters, final char c){
        if(delimiters == null){
            return false;
        }
        for(int i = 0; i < delimiters.length; ++i){
            if(delimiters[i] == c){
                return true;
            }
        }
        return false;
    }

    /**
     * Scans the whole sequence and keeps the last position of any delimiter. For "a/b.c" with '/'
     * and '.' it returns 3. It returns -1 when nothing matches or when either argument is null.
     */
    public static int lastIndex(final CharSequence charSequence, final char[] delimiters){
        if(charSequence == null || delimiters == null){
            return -1;
        }

        int lastIndex = -1;
        final int length = charSequence.length();
        for(int i = 0; i < length; ++i){
            if(containsCharacter(delimiters, charSequence.charAt(i))){
                lastIndex = i;
            }
        }
        return lastIndex;
    }

    /**
     * Null and empty strings both hash to 0. Long arithmetic wraps silently on overflow, so long
     * strings still produce a value.
     */
    public static long hash(final String s) {
        if(!hasContent(s)) {
            return 0;
        }

        /*
         * Like String.hashCode(), but with a 64-bit accumulator and a non-zero seed:
         *
         * s[0]*31^(n-1) + s[1]*31^(n-2) + ... + s[n-1]
         */
        long h = 1125899906842597L;
        final int len = s.length();

        for (int i = 0; i < len; i++) {
            h = 31*h + s.charAt(i);
        }
        return h;
    }

    /**
     * Hashes only the prefix before the first c, using String.hashCode's formula with seed 0. For
     * "ab:c" with ':' the result is 97*31+98 = 3105. If c is absent, the result equals
     * s.hashCode(); null gives 0.
     */
    public static int hashCodeUpTo(final String s, char c) {
        if(s == null) {
            return 0;
        }

        int h = 0;
        final int len = s.length();

        for (int i = 0; i < len; i++) {
            final char thisChar = s.charAt(i);
            if(thisChar == c) return h;
            h = 31*h + thisChar;
        }
        return h;
    }
}
