/*
 * Describes localization data with accessor names lacking get prefixes, nesting one specification
 * per language.
 */
package se.prinerex.android.lucalization;

public interface ILucalizationDataSpecification {

    int bundleVersion();

    ILanguageDataSpecification[] languages();

    String selectedLanguageIdentifier();

    String defaultCurrencyCode();

}
