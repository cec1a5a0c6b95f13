/*
 * Declares what a bundled language index exposes: a version, a fallback language, the languages it
 * holds and an integer from getHighestKnownResourceLinearIndex.
 */
package se.prinerex.android.lucalization;

import se.prinerex.android.lucalization.data.ILanguage;

/**
 * Represents a BundledLanguageIndex.
 */
public interface IBundledLanguageIndex {
    int getVersion();
    ILanguage getFallbackLanguage();
    ILanguage[] getLanguages();
    int getHighestKnownResourceLinearIndex();
}
