/*
 * Describes one language with the same fields as a stored language entry, using accessor names
 * without get prefixes.
 */
package se.prinerex.android.lucalization;

public interface ILanguageDataSpecification {

    String identifier();

    String languageIdentifier();

    String countryIdentifier();

    String name();

    int version();

    boolean bundled();

    String remoteFlagURL();

}
