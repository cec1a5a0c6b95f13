package se.prinerex.android.prinerex;

import javax.inject.Inject;

import se.prinerex.android.lucalization.BundledLanguage;
import se.prinerex.android.lucalization.IBundledLanguageIndex;
import se.prinerex.android.lucalization.data.ILanguage;

/**
 * The languages shipped as assets under lucalization/<identifier>/<version>.lucalization. English
 * is the fallback. The version is the sum of the language versions, the same sum the server's
 * language index reports, so an index with no newer language compares equal.
 */
public final class BundledLanguageIndex implements IBundledLanguageIndex {

  private static final ILanguage ENGLISH = new BundledLanguage("en", "en", null, "English", 1);

  private static final ILanguage SWEDISH = new BundledLanguage("sv", "sv", null, "Svenska", 1);

  /**
   * The highest value in L, so every resource index the app asks for has a slot.
   */
  private static final int HIGHEST_KNOWN_RESOURCE_LINEAR_INDEX = 651;

  @Inject
  public BundledLanguageIndex() {
  }

  @Override
  public int getVersion() {
    return ENGLISH.getVersion() + SWEDISH.getVersion();
  }

  @Override
  public ILanguage getFallbackLanguage() {
    return ENGLISH;
  }

  @Override
  public ILanguage[] getLanguages() {
    return new ILanguage[] { ENGLISH, SWEDISH };
  }

  @Override
  public int getHighestKnownResourceLinearIndex() {
    return HIGHEST_KNOWN_RESOURCE_LINEAR_INDEX;
  }
}
