/*
 * Read-only view of one stored language entry with both persistence and language contracts;
 * loadBundle reads bundled entries from assets and the rest from downloaded files.
 */
package se.prinerex.android.lucalization;

import se.prinerex.android.lucalization.data.ILanguage;
import se.prinerex.android.persistence.IPersistentData;

public interface ILanguageData extends IPersistentData, ILanguage {

    String getIdentifier();

    String getLanguageIdentifier();

    String getCountryIdentifier();

    String getName();

    int getVersion();

    boolean isBundled();

    String getRemoteFlagURL();

}
