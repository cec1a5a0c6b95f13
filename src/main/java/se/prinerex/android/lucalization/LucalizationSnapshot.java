/*
 * Bundles the language array with the selected language's identifier, position and Locale, and is
 * constructed only from within this package. getSelectedLanguage indexes the array with the stored
 * position, so that position must be in range. The static helper derives the position from an
 * identifier.
 */
package se.prinerex.android.lucalization;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import se.prinerex.android.lucalization.data.ILanguage;

public final class LucalizationSnapshot
{
  private final ILanguage[] languages;
  private final String selectedLanguageIdentifier;
  private final int selectedLanguageIndex;
  private final Locale selectedLocale;

  LucalizationSnapshot(ILanguage[] languages, String selectedLanguageIdentifier, int selectedLanguageIndex,
      Locale selectedLocale)
  {
    this.languages = languages;
    this.selectedLanguageIdentifier = selectedLanguageIdentifier;
    this.selectedLanguageIndex = selectedLanguageIndex;
    this.selectedLocale = selectedLocale;
  }

  public ILanguage[] getLanguages()
  {
    return languages;
  }

  public List<ILanguage> getImmutableLanguageList()
  {
    // Arrays.asList gives a fixed-size list backed by the array, so add and remove throw
    // UnsupportedOperationException.
    return Arrays.asList(languages);
  }

  public ILanguage getLanguage(int index)
  {
    return languages[index];
  }

  public ILanguage getSelectedLanguage()
  {
    return languages[selectedLanguageIndex];
  }

  public String getSelectedLanguageIdentifier()
  {
    return selectedLanguageIdentifier;
  }

  public int getSelectedLanguageIndex()
  {
    return selectedLanguageIndex;
  }

  public Locale getSelectedLocale()
  {
    return selectedLocale;
  }

  /**
   * A linear search that falls back to 0 when no identifier matches. Example: identifiers en and
   * sv give 1 for "sv" and 0 for "de". An empty array also yields 0, which is not a valid index
   * into it.
   */
  static int getSelectedLanguageIndex(ILanguage[] languages, String identifier)
  {
    for (int i = 0; i < languages.length; i++)
    {
      String languageIdentifier = languages[i].getIdentifier();
      if (languageIdentifier != null && languageIdentifier.equals(identifier))
      {
        return i;
      }
    }

    return 0;
  }
}
