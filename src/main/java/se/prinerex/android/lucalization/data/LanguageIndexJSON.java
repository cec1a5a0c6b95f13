/*
 * Wraps a list of LanguageJSON entries and finds one by exact locale identifier, returning null
 * when the identifier is null or not listed.
 */
package se.prinerex.android.lucalization.data;

import java.util.Collections;
import java.util.List;

public class LanguageIndexJSON {
	private List<LanguageJSON> languages;

	public List<LanguageJSON> getLanguages() {
		if (this.languages == null) {
			this.languages = Collections.<LanguageJSON>emptyList();
		}

		return this.languages;
	}

	public LanguageJSON getSwedish() {
		return getLanguage("sv");
	}

	public LanguageJSON getEnglish() {
		return getLanguage("en");
	}

	public LanguageJSON getLanguage(String identifier) {
		if (identifier == null) {
			return null;
		}

		for (LanguageJSON language : getLanguages()) {
			if (identifier.equals(language.getIdentifier())) {
				return language;
			}
		}

		return null;
	}

	/**
	 * Sum of all entry versions, so versions 3 and 5 give 8; a missing list gives 0.
	 */
	public int getVersion() {
		int version = 0;

		for (LanguageJSON language : getLanguages()) {
			version += language.getVersion();
		}

		return version;
	}
}
