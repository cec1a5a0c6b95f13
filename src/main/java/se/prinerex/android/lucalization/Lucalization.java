package se.prinerex.android.lucalization;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.File;
import java.io.InputStream;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import okio.BufferedSource;
import okio.Okio;

import se.prinerex.android.lucalization.data.ILanguage;
import se.prinerex.android.lucalization.data.PluralizationCondition;
import se.prinerex.android.lucalization.data.Resource;
import se.prinerex.android.lucalization.data.ResourceBundle;
import se.prinerex.android.lucalization.data.ResourceBundleJSON;
import se.prinerex.android.lucalization.data.ResourceBundleSerializer;
import se.prinerex.android.lucalization.data.ResourceStyle;
import se.prinerex.android.persistence.IHostingApplication;
import se.prinerex.android.persistence.IMutableScope;

/**
 * Loads the resource bundle of the selected language and retrieves strings, plurals, dates and
 * currency values from it.
 */
@SuppressWarnings("WeakerAccess")
public final class Lucalization {

    /**
     * Prebuilt tokens for the first ten arguments; later indices build "@" + (i + 1) on the fly.
     */
    private static final String[] FORMAT_ARGUMENT_TOKENS_MAP = { // (i + 1) because index starts at 1
        "@1", "@2", "@3", "@4", "@5", "@6", "@7", "@8", "@9", "@10"
    };
    
    /**
     * Grouping only starts here, so 999 prints as "999" while 1000 may print as "1,000", depending
     * on the locale.
     */
    private static final int NUMBER_FORMAT_THRESHOLD = 1000;
    
    private final Context context;
    private final Configuration configuration;
    private final ILucalizationDataAccessor dataAccessor;
    private final IBundledLanguageIndex bundledLanguageIndex;
    private final IHostingApplication hostingApplication;
    
    /**
     * Replaced as a whole and never mutated; methods reading several fields copy it to a local
     * first so they see one consistent bundle, identifier and locale.
     */
    private volatile LucalizationState state;
    /**
     * Set before any loading, so a setup that ends in the fallback or throws is not run again.
     */
    private boolean setup;
    /**
     * Zero until the first updateIfNeeded run, so the interval check never blocks that first run.
     */
    private long lastUpdateTimestamp;

    /**
     * Cached default-currency format, only read on the main thread; rebuilt after
     * defaultCurrencyFormatSetup is reset.
     */
    private NumberFormat _defaultCurrencyFormat;
    /**
     * Reset to false when the language or default currency changes, so the next main-thread call
     * rebuilds the cached format.
     */
    private final AtomicBoolean defaultCurrencyFormatSetup;
    
    public Lucalization(
            Context applicationContext,
            Configuration configuration,
            ILucalizationDataAccessor dataAccessor,
            IBundledLanguageIndex bundledLanguageIndex,
            IHostingApplication hostingApplication
    ) {
        this.context = applicationContext;
        this.configuration = configuration;
        this.dataAccessor = dataAccessor;
        this.bundledLanguageIndex = bundledLanguageIndex;
        this.hostingApplication = hostingApplication;
        defaultCurrencyFormatSetup = new AtomicBoolean(false);
    }
    
    /**
     * Loads the selected (or preferred) language. This is safe to call multiple times but will
     * only perform setup once.
     */
    public void setup() {
        // Only the first call does any work, whatever its outcome.
        if (setup) return;
        setup = true;
        
        final ILucalizationData lucalizationData = dataAccessor.getLucalizationData();
        final ILanguage[] languages = getLanguages(lucalizationData);
        final ILanguage language;
        String languageIdentifier = lucalizationData.getSelectedLanguageIdentifier();
        
        if (languageIdentifier != null) {
            // The selected language identifier is null until a language has been chosen, in which
            // case we fall back to device settings to find it instead
            int i = LucalizationSnapshot.getSelectedLanguageIndex(languages, languageIdentifier);
            language = languages[i];
        }
        else {
            language = getPreferredLanguage(languages);
            languageIdentifier = language.getIdentifier();
        }

        // The default Locale is only replaced when the language part differs, so a device en_GB
        // stays en_GB when en_US is selected.
        final Locale locale = getLocale(language);
        if (!locale.getLanguage().equals(Locale.getDefault().getLanguage())) {
            Locale.setDefault(locale);
        }

        // Each step returns on success; a failure is reported to the hosting application and the
        // next step is tried.
        try {
            // 1) Try to load the selected language
            state = new LucalizationState(
                loadBundle(language),
                languageIdentifier,
                locale
            );

            return;
        }
        catch (Exception e) {
            hostingApplication.processException(e);
        }

        try {
            // 2) Resort to local preloaded index

            for (ILanguage l : bundledLanguageIndex.getLanguages()) {
                // Only an identifier also present in the bundled index gets this retry, loaded at
                // the bundled version rather than the stored one.
                if (l.getIdentifier().equals(languageIdentifier)) {
                    state = new LucalizationState(
                        loadAssetBundle(languageIdentifier, l.getVersion()),
                        languageIdentifier,
                        locale
                    );

                    return;
                }
            }
        }
        catch (Exception e) {
            hostingApplication.processException(e);
        }

        // 3) Load base language 
        loadFallbackLanguage();
    }
    
    /**
     * The stored list is used only when remote bundles are allowed and it is non-empty; otherwise
     * the bundled index is the source.
     */
    private ILanguage[] getLanguages(ILucalizationData lucalizationData) {
        if (configuration.isAllowingRemoteBundles()) {
            final ILanguageData[] languages = lucalizationData.getLanguages();
            if (languages.length > 0) return languages;
        }
        
        return bundledLanguageIndex.getLanguages();
    }
    
    /**
     * Order: device locales in preference order (API 24+), then the default Locale, then the
     * bundled fallback language.
     */
    private ILanguage getPreferredLanguage(ILanguage[] languages) {
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
            // Android SDK for API 24 or newer has special methods for accessing locales
            final LocaleList locales = context.getResources().getConfiguration().getLocales();
            for (int i = 0; i<locales.size(); i++) {
                final String localeLanguage = locales.get(i).getLanguage();
                final ILanguage language = getLanguage(languages, localeLanguage);
                if (language != null) return language;
            }
        }
        
        final String localeLanguage = Locale.getDefault().getLanguage();
        final ILanguage language = getLanguage(languages, localeLanguage);
        // The fallback comes from the bundled index even when the list came from storage.
        if (language == null) return bundledLanguageIndex.getFallbackLanguage();
        
        return language;
    }

    /**
     * Matches the language part only, so with "en" the first English entry wins regardless of
     * country.
     */
    private ILanguage getLanguage(ILanguage[] languages, String identifier) {
        for (final ILanguage l : languages) {
            final String iLanguageLanguage = l.getLanguageIdentifier();
            if (iLanguageLanguage != null && iLanguageLanguage.equals(identifier)) {
                return l;
            }
        }
        
        return null;
    }
    
    /**
     * Last resort: the fallback language's bundled asset, then its JSON form; if both fail, setup
     * throws.
     */
    private void loadFallbackLanguage() {
        final ILanguage language = bundledLanguageIndex.getFallbackLanguage();
        final String languageIdentifier = language.getIdentifier();
        final Locale locale = getLocale(language);

        if (!locale.getLanguage().equals(Locale.getDefault().getLanguage())) {
            Locale.setDefault(locale);
        }

        try {
            // 1) Try to load new fallback language in bundled asset index
            state = new LucalizationState(
                loadAssetBundle(languageIdentifier, language.getVersion()),
                languageIdentifier,
                locale
            );
            return;
        }
        catch (Exception e) {
            hostingApplication.processException(e);
        }
        
        try {
            // 2) If loading bundled asset version failed use simple version
            state = new LucalizationState(
                loadFallbackJSONBundle(languageIdentifier, language.getVersion()),
                languageIdentifier,
                locale
            );
            return;
        }
        catch (Exception e) {
            // Thrown instead of leaving state unset, since every lookup dereferences state.
            throw new RuntimeException(new LucalizationException("Unable to load any bundle!", e));
        }
    }

    /**
     * Reads lucalization/<identifier>/<version>.json, e.g. lucalization/en/3.json, and converts it
     * using the bundled index's highest known resource index.
     */
    private ResourceBundle loadFallbackJSONBundle(
            String languageIdentifier,
            int languageVersion
    ) throws Exception {
        final AssetManager assetManager = context.getAssets();
        final String path = "lucalization/" + languageIdentifier + '/' + languageVersion + ".json";
        BufferedSource bufferedSource = null;
        try {
            InputStream inputStream = assetManager.open(path, AssetManager.ACCESS_STREAMING);
            bufferedSource = Okio.buffer(Okio.source(inputStream));

            Moshi moshi = new Moshi.Builder().build();
            JsonAdapter<ResourceBundleJSON> jsonAdapter = moshi.adapter(
                ResourceBundleJSON.class
            );

            ResourceBundleJSON bundleJSON = jsonAdapter.fromJson(bufferedSource);

            return bundleJSON.toDirectUsageResourceBundle(
                bundledLanguageIndex.getHighestKnownResourceLinearIndex()
            );
        }
        finally {
            // Closing the buffered source also closes the asset stream it wraps; if open failed
            // there is nothing to close.
            if (bufferedSource != null) bufferedSource.close();
        }
    }

    /**
     * Calls {@link #update(boolean)} if no bundle version is stored yet or if enough time has
     * passed since the last update.
     */
    public void updateIfNeeded() {
        // Nothing to refresh when only bundled languages are used.
        if (!configuration.isAllowingRemoteBundles()) return;

        long timestamp = System.currentTimeMillis();

        ILucalizationData lucalizationData = dataAccessor.getLucalizationData();
        // A stored bundle version of 0 or less forces an update regardless of the interval.
        if (
            lucalizationData.getBundleVersion() > 0 &&
                timestamp - lastUpdateTimestamp < LucalizationService.REFRESH_INTERVAL
        ) {
            return;
        }

        // Kept only in memory, so each new instance may update once right away.
        lastUpdateTimestamp = timestamp;
        update(false, lucalizationData);
    }
    
    /**
     * Resets the stored language list to the bundled one if the bundled version and the stored
     * version differ, then enqueues a background update. Calling this method will force a call to
     * {@link ILucalizationDataAccessor#getLucalizationData()}
     *
     * @param userInitiated Whether this call was triggered by user request or by frequent background
     *                      operation.
     */
    public void update(final boolean userInitiated) {
        ILucalizationData lucalizationData = dataAccessor.getLucalizationData();
        update(userInitiated, lucalizationData);
    }

    private void update(final boolean userInitiated, ILucalizationData lucalizationData) {
        if (!configuration.isAllowingRemoteBundles()) {
            return;
        }

        // Whenever the bundled version differs, higher or lower, the stored list is rebuilt from
        // the bundled index and every entry is marked as bundled.
        if (lucalizationData.getBundleVersion() != bundledLanguageIndex.getVersion()) {
            dataAccessor.mutateLucalizationData(new IMutableScope<ILucalizationDataMutator>() {
                @Override
                public boolean run(ILucalizationDataMutator object) {
                    object.setBundleVersion(bundledLanguageIndex.getVersion());

                    final ILanguageDataArrayMutator languages = object.getLanguagesMutator(true);

                    for (final ILanguage language : bundledLanguageIndex.getLanguages()) {
                        final ILanguageDataMutator dataLanguage = languages.add();
                        dataLanguage.setIdentifier(language.getIdentifier());
                        dataLanguage.setLanguageIdentifier(language.getLanguageIdentifier());
                        dataLanguage.setCountryIdentifier(language.getCountryIdentifier());
                        dataLanguage.setName(language.getName());
                        dataLanguage.setVersion(language.getVersion());
                        dataLanguage.setBundled(true);
                    }

                    return true;
                }

            });
        }

        // Runs even when nothing was rebuilt, so every update reaches the service.
        LucalizationService.enqueueWork(context, userInitiated);
    }

    /**
     * Called from the {@link LucalizationService} to inform this instance that it can also use the
     * bundle that was retrieved over the network.
     *
     * @param bundle The downloaded bundle to use for retrievals through the current language stored
     *               in internal state.
     * @param languageIdentifier The expected current language identifier
     */
    void updateSelectedResourceBundle(ResourceBundle bundle, String languageIdentifier) {
        // Only a bundle for the currently selected language is swapped in; identifier and locale
        // are kept.
        if (languageIdentifier==null) return;
        
        // Read once so the comparison and the replacement use the same state.
        LucalizationState state = this.state;
        boolean selected = languageIdentifier.equals(state.languageIdentifier);
        
        if (!selected) return;

        this.state = new LucalizationState(state, bundle);
    }

    /**
     * Retrieves a snapshot of the current data state located in memory available in this instance.
     *
     * @return A snapshot containing references to current index data and selected language
     * information.
     */
    public LucalizationSnapshot getSnapshot() {
        // Copied once so the identifier and locale come from the same state.
        final LucalizationState state = this.state;
        // The language list is reread from storage on each call.
        final ILanguage[] languages = getLanguages(dataAccessor.getLucalizationData());
        
        final int selectedIndex = LucalizationSnapshot.getSelectedLanguageIndex(
            languages,
            state.languageIdentifier
        );
        
        return new LucalizationSnapshot(languages, state.languageIdentifier, selectedIndex, state.locale);
    }

    /**
     * Retrieves the currently active language identifier used for performing resource lookups,
     * pluralizations, date formattings and currency formattings.
     *
     * @return An identifier for the currently active language.
     */
    public String getSelectedLanguageIdentifier() {
        return state.languageIdentifier;
    }

    /**
     * @return The locale of the currently active language.
     */
    public Locale getSelectedLocale() {
        return state.locale;
    }
    
    /**
     * Can be called when attaching the base context of an activity. The resulting context object
     * has its locale set to the selected language to ensure correct {@link Context#getString}
     * return values.
     *
     * @param applicationContext The context to override
     * @return The context with Locale overrides (the input context with updated resources if API is
     * lower than 17.)
     */
    public Context getOverrideContext(Context applicationContext) {
        final LucalizationState state = this.state;
        
        // Also updates the process default Locale, not only the returned context.
        ensureLocaleOverrides(state);
        final android.content.res.Configuration conf = new android.content.res.Configuration();
        
        // API 17+ returns a new context; older versions update the given context's resources in
        // place and return that context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLocale(state.locale);
            applicationContext = applicationContext.createConfigurationContext(conf);
        }
        else {
            conf.locale = state.locale;
            final Resources res = applicationContext.getResources();
            res.updateConfiguration(conf, res.getDisplayMetrics());
        }
        
        return applicationContext;
    }

    /**
     * Sets the default {@link Locale} to the locale of the selected language if its language
     * differs.
     */
    @SuppressWarnings("deprecation")
    public void ensureLocaleOverrides() {
        ensureLocaleOverrides(state);
    }

    private void ensureLocaleOverrides(LucalizationState state) {
        if (!state.locale.getLanguage().equals(Locale.getDefault().getLanguage())) {
            Locale.setDefault(state.locale);
        }
    }

    /**
     * Can be used to change the language at runtime. All new calls to {@link #s(int)} or similar
     * will return characters from this language. The new language is persisted as the selected
     * language.
     *
     * @param targetLanguage The language to change to.
     * @return {@code true} if we changed to a different language or {@code false} if we were
     * already active in the input language.
     * @throws Exception if we failed fetching a new bundle either from the asset or download
     *                   directory.
     */
    public boolean changeLanguage(final ILanguage targetLanguage) throws Exception {
        String targetLanguageIdentifier = targetLanguage.getIdentifier();
        
        // A null identifier, or the one already active, leaves memory and storage unchanged.
        if (targetLanguageIdentifier==null || targetLanguageIdentifier.equals(
            state.languageIdentifier
        )) {
            return false;
        }

        // Fetches new bundle for new language - if this fails the current state is left untouched
        final ResourceBundle bundle = loadBundle(targetLanguage);
        final Locale targetLocale = getLocale(targetLanguage);
        final Locale baseLocale = Locale.getDefault();
        // State switches before the default Locale and storage, so lookups use the new bundle
        // right away.
        state = new LucalizationState(bundle, targetLanguageIdentifier, targetLocale);

        if (!targetLocale.getLanguage().equals(baseLocale.getLanguage())) {
            Locale.setDefault(targetLocale);
        }
    
        // The cached default currency format was built for the old locale.
        defaultCurrencyFormatSetup.set(false);

        // Persisted last, so a load failure above never stores a language that could not be
        // loaded.
        dataAccessor.mutateLucalizationData(new IMutableScope<ILucalizationDataMutator>() {

            @Override
            public boolean run(ILucalizationDataMutator object) {
                object.setSelectedLanguageIdentifier(targetLanguageIdentifier);

                return true;
            }

        });
        
        return true;
    }

    /**
     * Bundled languages come from APK assets, others from the files directory, both under
     * lucalization/<identifier>/<version>.lucalization.
     */
    private ResourceBundle loadBundle(ILanguage language) throws Exception {
        if (language.isBundled()) {
            return loadAssetBundle(language.getIdentifier(), language.getVersion());
        }
        else {
            return loadDownloadedBundle(language.getIdentifier(), language.getVersion());
        }
    }

    private ResourceBundle loadAssetBundle(String identifier, int version) throws Exception {
        AssetManager assetManager = context.getAssets();
        String path = "lucalization/" + identifier + '/' + version + ".lucalization";
    
        InputStream inputStream = assetManager.open(path, AssetManager.ACCESS_BUFFER);
        return ResourceBundleSerializer.read(path, inputStream);
    }

    private ResourceBundle loadDownloadedBundle(String identifier, int version) throws Exception {
        String path = "lucalization/" + identifier + '/' + version + ".lucalization";

        File resourceFile = new File(context.getFilesDir(), path);
        return ResourceBundleSerializer.read(resourceFile);
    }

    /**
     * Retrieves a resource value for a given resource index. If the value has associated
     * styles applied to it these will be applied to the returned {@link CharSequence} value as
     * {@link android.text.Spannable} objects.
     *
     * @param stringResourceIndex The index of a single resource in the resource bundle.
     * @return The un-formatted {@link CharSequence} value with styles (if any) applied.
     */
    public CharSequence s(int stringResourceIndex) {
        // The same resource serves as both value and style root.
        final Resource resource = state.bundle.getResource(stringResourceIndex);
        
        return retrieveString(resource, resource);
    }
    
    /**
     * Retrieves a format string value for a given resource index. The format arguments replace
     * tokens formatted {@code @1, @2, @3, ... @n}, ie linearly increasing indices starting at 1.
     *
     * @param stringResourceIndex The index of a format-string resource in the resource bundle.
     * @param arguments The {@link CharSequence} format arguments; {@code null} arguments are
     *                  skipped.
     * @return The formatted {@link CharSequence} value with styles (if any) applied.
     */
    public CharSequence f(int stringResourceIndex, CharSequence... arguments) {
        final Resource resource = state.bundle.getResource(stringResourceIndex);

        // Every given argument is used; ones without a matching token are skipped.
        return retrieveFormatString(resource, resource, arguments.length, null, arguments);
    }

    /**
     * Retrieves the value of the first pluralization condition matching the absolute numeric
     * value. If the resource uses the condition value as first format argument, the numeric value
     * replaces the {@code @1} token.
     *
     * @param pluralResourceIndex The index of a pluralized resource in the resource bundle.
     * @param numericValue The value used to find the matching pluralization resource.
     * @return The {@link CharSequence} value with styles (if any) applied, or an empty value if no
     * condition matches.
     */
    public CharSequence p(int pluralResourceIndex, int numericValue) {
        // Conditions match on the absolute value but the shown number keeps its sign, so -3
        // matches the same condition as 3 and prints "-3".
        final int absoluteValue = Math.abs(numericValue);
        
        final LucalizationState state = this.state;
        final Resource rootResource = state.bundle.getResource(pluralResourceIndex);

        // The first matching condition wins, so bundle order decides overlaps.
        for (final PluralizationCondition condition : rootResource.getConditions()) {
            if (condition.matches(absoluteValue) == false) continue;
            
            if (rootResource.isConditionValueFirstFormatArgument()) {
                final String firstArg;
                if (rootResource.shouldConditionValueUseNumberFormat() &&
                    absoluteValue >= NUMBER_FORMAT_THRESHOLD
                ) {
                    // Only use the number format from the threshold on where grouping applies
                    firstArg = state.getConditionValueNumberFormat().format(numericValue);
                }
                else {
                    firstArg = String.valueOf(numericValue);
                }
            
                // The numeric value is the only format argument
                return retrieveFormatString(
                    condition.getResource(),
                    rootResource,
                    1,
                    firstArg,
                    null
                );
            }
        
            // Styles come from the root resource, not from the condition's resource.
            return retrieveString(condition.getResource(), rootResource);
        }
    
        return "";
    }

    /**
     * Retrieves the value of the first pluralization condition matching the absolute numeric
     * value and formats it with the given arguments. If the resource uses the condition value as
     * first format argument and the condition resource expects one more argument than given, the
     * numeric value is inserted as the {@code @1} token and the given arguments follow it.
     *
     * @param pluralResourceIndex The index of a pluralized, format-string resource in the
     *                            resource bundle.
     * @param numericValue The value used to find the matching pluralization resource.
     * @param formatArguments The {@link CharSequence} format arguments; {@code null} arguments are
     *                        skipped.
     * @return The formatted {@link CharSequence} value with styles (if any) applied, or an empty
     * value if no condition matches.
     */
    public CharSequence pf(
            int pluralResourceIndex,
            int numericValue,
            CharSequence... formatArguments
    ) {
        final int absoluteValue = Math.abs(numericValue);

        final LucalizationState state = this.state;
        final Resource rootResource = state.bundle.getResource(pluralResourceIndex);

        for (final PluralizationCondition condition : rootResource.getConditions()) {
            if (condition.matches(absoluteValue) == false) continue;

            final int argumentCount;
            final String numericComponent;
            final Resource conditionResource = condition.getResource();

            // The numeric value is only prepended when the condition expects exactly one more
            // argument than given: with 2 arguments and a count of 3, @1 is the value and the
            // arguments fill @2 and @3. Otherwise the arguments fill @1 onward.
            if (
                rootResource.isConditionValueFirstFormatArgument() &&
                    formatArguments.length + 1 == conditionResource.getFormatArgumentCount()
            ) {
                if (rootResource.shouldConditionValueUseNumberFormat() &&
                    absoluteValue >= NUMBER_FORMAT_THRESHOLD) {
                    // Only use the number format from the threshold on where grouping applies
                    numericComponent = state.getConditionValueNumberFormat().format(numericValue);
                }
                else {
                    numericComponent = String.valueOf(numericValue);
                }
                argumentCount = formatArguments.length + 1;
            }
            else {
                numericComponent = null;
                argumentCount = formatArguments.length;
            }

            return retrieveFormatString(
                conditionResource,
                rootResource,
                argumentCount,
                numericComponent,
                formatArguments
            );
        }

        return "";
    }

    /**
     * Formats a date using the {@link Resource#getDateFormat(Locale, boolean)} of the given
     * resource in the locale of the selected language.
     *
     * @param stringResourceIndex The index of a date format resource.
     * @param date The date to format.
     * @return The formatted date, or an empty value if {@code date} is {@code null}.
     */
    public String d(int stringResourceIndex, final Date date) {
        if (date == null) {
            return "";
        }

        final LucalizationState state = this.state;
        // Passes whether this is the main thread, matching how the other formatters here only
        // share instances on that thread.
        return state.bundle
            .getResource(stringResourceIndex)
            .getDateFormat(state.locale, Looper.myLooper() == Looper.getMainLooper())
            .format(date);
    }

    private static CharSequence retrieveString(
            Resource valueResource,
            Resource rootResource
    ) {
        if (rootResource.hasStyles()) {
            final SpannableString styledValue = new SpannableString(valueResource.getValue());
            applyStyles(rootResource, styledValue, null, null);
            return styledValue;
        }
        
        return valueResource.getValue();
    }
    
    private static CharSequence retrieveFormatString(
            Resource valueResource,
            Resource rootResource,
            int formatArgumentCount,
            CharSequence firstFormatArgument,
            CharSequence[] formatArguments
    ) {
        // Use length and then strip off the tokens (@x) and append actual argument lengths
        final String serializedValue = valueResource.getValue().toString();
        // Each token is assumed to take two characters
        int estimatedArgumentLength = serializedValue.length();
        // Only a capacity hint: "Hi @1!" (6 chars, one argument) with "Ann" estimates 6 - 2 + 3 =
        // 7, the exact result length.
        estimatedArgumentLength -= valueResource.getFormatArgumentCount() * 2;

        for (int i = 0; i<formatArgumentCount; i++) {
            final CharSequence arg;
            
            if (firstFormatArgument != null) {
                arg = i==0 ? firstFormatArgument : formatArguments[i - 1];
            }
            else {
                arg = formatArguments[i];
            }
    
            if (arg == null) continue;
    
            estimatedArgumentLength += arg.length();
        }

        final StringBuilder unformattedBuilder = new StringBuilder(estimatedArgumentLength);
    
        unformattedBuilder.append(serializedValue);
        
        for (int i = 0; i<formatArgumentCount; i++) {
            final CharSequence arg; // Check in foreach as argument is optional
            
            if (firstFormatArgument != null) {
                arg = i==0 ? firstFormatArgument : formatArguments[i - 1];
            }
            else {
                arg = formatArguments[i];
            }
            
            if (arg == null) continue;
            
            final String token;
            if (i<FORMAT_ARGUMENT_TOKENS_MAP.length) {
                token = FORMAT_ARGUMENT_TOKENS_MAP[i];
            }
            else {
                token = "@" + (i + 1);
            }
    
            final int matchIndex = unformattedBuilder.indexOf(token);
            // Simply skip tokens not found in the value
            if (matchIndex < 0) continue;
            
            unformattedBuilder.delete(matchIndex, matchIndex + token.length());
            unformattedBuilder.insert(matchIndex, arg);
        }
    
        if (rootResource.hasStyles()) {
            final SpannableString styledValue = new SpannableString(unformattedBuilder);
            // The formatted text and the raw template are both passed so styled template text can
            // be located again after substitution.
            applyStyles(rootResource, styledValue, unformattedBuilder, serializedValue);
            return styledValue;
        }
        
        return unformattedBuilder;
    }
    
    private static void applyStyles(
            Resource rootResource,
            Spannable value,
            StringBuilder argumentsValue,
            String decoratedArgumentValue
    ) {
        // An empty value has no range to style.
        if (value.length() <= 0) return;

        final int offset;
        char initialChar = value.charAt(0);
        if (initialChar == '\ufeff' || initialChar == '\ufffe') {
            offset = 1; // A leading byte order mark shifts the style indices
        }
        else {
            offset = 0;
        }
        
        for (final ResourceStyle style : rootResource.getStyles()) {
    
            // Only underline styles are applied
            if (style.getType() != 1) continue;
    
            final int offsetValue;
            final int maxValue;
            
            final byte targetType = style.getTargetType();

            if (targetType == 1) {
                // Target type 1 indexes the value directly.
                offsetValue = style.getIndex() + offset;
                maxValue = offsetValue + style.getLength();
            }
            else if (argumentsValue==null || decoratedArgumentValue==null) {
                continue; // Not a format string
            }
            else if (
                targetType==5 ||
                targetType==6
            ) {
                // Locate the styled part of the unformatted value in the formatted value
                final int decoratedArgumentContentIndex = offset + style.getIndex();
                final int decoratedArgumentContentLength = style.getLength();

                final String decoratedArgumentContent = decoratedArgumentValue.substring(
                    decoratedArgumentContentIndex,
                    decoratedArgumentContentIndex + decoratedArgumentContentLength
                );

                // Takes the first occurrence in the formatted text.
                final int res = argumentsValue.indexOf(decoratedArgumentContent);
                // Styled text that was substituted no longer occurs in the formatted text.
                if (res < 0) continue;

                offsetValue = res;
                maxValue = res + decoratedArgumentContent.length();
            }
            else if (targetType == 7) {
                offsetValue = 0;
                maxValue = argumentsValue.length();
            }
            else {
                continue; // Unrecognized type
            }

            value.setSpan(
                new UnderlineSpan(),
                offsetValue,
                maxValue,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
    }

    /**
     * Sets a new application-wide default currency. The default currency will be persisted (in
     * Lucalization data) and is used when calling currency related methods without a currency
     * code. If not explicitly set the value of {@link Configuration#getDefaultCurrencyCode()} is
     * used.
     *
     * @param defaultCurrencyCode The {@link Currency#getCurrencyCode() currency code} used as
     *                            application-wide default currency code.
     */
    public void setDefaultCurrencyCode(final String defaultCurrencyCode) {

        // Setting the configured default while nothing is stored changes nothing, so storage stays
        // null and keeps following the configuration.
        final ILucalizationData lucalizationData = dataAccessor.getLucalizationData();
        final String existingDefaultCurrencyCode = lucalizationData.getDefaultCurrencyCode();
        if (existingDefaultCurrencyCode != null) {
            if (existingDefaultCurrencyCode.equals(defaultCurrencyCode)) return; // No change
        }
        else if (defaultCurrencyCode == null ? configuration.getDefaultCurrencyCode() == null :
            defaultCurrencyCode.equals(configuration.getDefaultCurrencyCode())) {
            // No changes from currently read value, don't change
            return;
        }

        // The cached default format is rebuilt on its next main-thread use.
        defaultCurrencyFormatSetup.set(false);

        dataAccessor.mutateLucalizationData(new IMutableScope<ILucalizationDataMutator>() {
            @Override
            public boolean run(ILucalizationDataMutator object) {
                object.setDefaultCurrencyCode(defaultCurrencyCode);
                return true;
            }
        });
    }

    /**
     * Retrieves the currently persisted application-wide default currency code or the default
     * currency code defined in {@link Configuration}.
     *
     * @return The value set through {@link #setDefaultCurrencyCode(String)} or the value defined
     * by {@link Configuration#getDefaultCurrencyCode()} if not set explicitly.
     */
    public String getDefaultCurrencyCode() {
        final ILucalizationData lucalizationData = dataAccessor.getLucalizationData();
        final String defaultCurrencyCode = lucalizationData.getDefaultCurrencyCode();
        if (defaultCurrencyCode == null) return configuration.getDefaultCurrencyCode();
        return defaultCurrencyCode;
    }

    /**
     * Formats the input value in the default currency using the conventions of the selected
     * language.
     *
     * @param currencyValue The value to be formatted.
     * @return A formatted currency String value.
     */
    public String getCurrencyString(double currencyValue) {
        return retrieveCurrencyFormat(null).format(currencyValue);
    }

    /**
     * Formats the input value in the given currency using the conventions of the selected
     * language.
     *
     * @param currencyValue The value to be formatted.
     * @param currencyCode The requested currency. Must be a valid {@link java.util.Currency} code.
     * Passing {@code null} will use the default currency code
     * @return A formatted currency String value.
     */
    public String getCurrencyString(double currencyValue, String currencyCode) {
        return retrieveCurrencyFormat(currencyCode).format(currencyValue);
    }

    private NumberFormat retrieveCurrencyFormat(final String currencyCode) {
        final NumberFormat format;

        // The cached default format is only used on the main thread as NumberFormat is not
        // thread safe
        if (currencyCode == null && Looper.myLooper() == Looper.getMainLooper()) {
            // compareAndSet lets only one call rebuild the cache after a reset.
            if (defaultCurrencyFormatSetup.compareAndSet(false, true)) {
                _defaultCurrencyFormat = getCurrencyFormat(null);
            }
            format = _defaultCurrencyFormat;
        }
        else {
            // Explicit codes and other threads always get a new instance.
            format = getCurrencyFormat(currencyCode);
        }

        return format;
    }

    /**
     * Creates a currency {@link NumberFormat} instance using the conventions of the selected
     * language and the default application-wide currency code.
     *
     * @return A new currency {@link NumberFormat}.
     */
    public NumberFormat getCurrencyFormat() {
        return getCurrencyFormat(null);
    }

    /**
     * Creates a currency {@link NumberFormat} instance using the conventions of the selected
     * language and the requested currency code.
     *
     * @param currencyCode The requested currency. Must be a valid {@link java.util.Currency} code.
     * Passing {@code null} will use the default currency code
     * @return A new currency {@link NumberFormat}.
     */
    public NumberFormat getCurrencyFormat(String currencyCode) {
        // null uses the stored or configured default; if that is also null, the locale's own
        // currency is used.
        if (currencyCode==null) {
            currencyCode = getDefaultCurrencyCode();
        }

        final Locale locale = state.locale;
        NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(locale);
        currencyFormat.setCurrency(
            currencyCode != null ? Currency.getInstance(currencyCode) : Currency.getInstance(locale)
        );

        return currencyFormat;
    }

    /**
     * Obtains the symbol of the default application-wide currency in the locale of the selected
     * language.
     *
     * @return The currency symbol.
     */
    public String getCurrencySymbol() {
        return getCurrencySymbol(null);
    }

    /**
     * Obtains the symbol of the requested currency in the locale of the selected language.
     *
     * @param currencyCode The requested currency. Must be a valid {@link java.util.Currency} code.
     * Passing {@code null} will use the default currency code
     * @return The currency symbol.
     */
    public String getCurrencySymbol(String currencyCode) {
        // Copied once so the currency lookup and the symbol use the same locale.
        final LucalizationState fixedState = this.state;
        if (currencyCode==null) {
            currencyCode = getDefaultCurrencyCode();
        }

        final Currency currency = currencyCode != null ? Currency.getInstance(currencyCode) :
            Currency.getInstance(fixedState.locale);

        return currency.getSymbol(fixedState.locale);
    }

    public static String getBundledFlagAssetName(ILanguage language) {
        // Fixed per-language asset path, e.g. lucalization/en/flag.png.
        return "lucalization/" + language.getIdentifier() + "/flag.png";
    }

    private static Locale getLocale(ILanguage language) {
        return getLocale(language.getLanguageIdentifier(), language.getCountryIdentifier());
    }

    /**
     * A null country gives a language-only locale such as "en".
     */
    private static Locale getLocale(String language, String country) {
        final Locale locale;

        if (country != null) {
            locale = new Locale(language, country);
        }
        else {
            locale = new Locale(language);
        }

        return locale;
    }

    /**
     * Immutable set of active bundle, identifier and locale; swapped as a whole on change.
     */
    private static final class LucalizationState {

        final ResourceBundle bundle;
        final String languageIdentifier;
        final Locale locale;

        private final NumberFormat _conditionValueNumberFormat;

        LucalizationState(ResourceBundle bundle, String languageIdentifier, Locale locale) {
            this.bundle = bundle;
            this.languageIdentifier = languageIdentifier;
            this.locale = locale;
            // Created once per state; only handed out on the main thread.
            this._conditionValueNumberFormat = NumberFormat.getNumberInstance(locale);
        }

        /**
         * Swaps only the bundle after a download; the number format is reused because the locale
         * is unchanged.
         */
        LucalizationState(LucalizationState previousState, ResourceBundle replacementBundle) {
            this.bundle = replacementBundle;
            languageIdentifier = previousState.languageIdentifier;
            locale = previousState.locale;
            _conditionValueNumberFormat = previousState._conditionValueNumberFormat;
        }

        NumberFormat getConditionValueNumberFormat() {
            // NumberFormat is not thread safe, so other threads get a fresh instance.
            return Looper.myLooper() == Looper.getMainLooper() ? _conditionValueNumberFormat :
                NumberFormat.getNumberInstance(locale);
        }

    }

}
