/*
 * Persisted localization state: the bundled index version last copied, the language list, the
 * chosen language and the default currency.
 */
package se.prinerex.android.lucalization;

import se.prinerex.android.persistence.IPersistentData;

public interface ILucalizationData extends IPersistentData {

    int getBundleVersion();

    ILanguageData[] getLanguages();

    String getSelectedLanguageIdentifier();

    String getDefaultCurrencyCode();

}
