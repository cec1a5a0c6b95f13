package se.prinerex.android.prinerex;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

import se.prinerex.android.lucalization.Configuration;
import se.prinerex.android.lucalization.IBundledLanguageIndex;
import se.prinerex.android.lucalization.ILucalizationDataAccessor;
import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.persistence.IHostingApplication;

/**
 * A Dagger module responsible for setting up the lucalization library. Each Configuration value
 * can be set by the system property named beside it and falls back to the value written here; the
 * written public key is the one the replacement server in stubs/ signs language bundles with.
 */
@dagger.Module
public final class LucalizationModule {

  @Provides
  @Singleton
  public Configuration provideConfiguration() {
    return new Configuration(
        System.getProperty("prinerex.lucalization.baseURL", "https://api.backend.example/lucalization/"),
        System.getProperty("prinerex.lucalization.authorizationKey", "prinerex-android"),
        System.getProperty("prinerex.lucalization.environment", "production"),
        System.getProperty("prinerex.lucalization.version", "1"),
        System.getProperty("prinerex.lucalization.currency", "SEK"),
        System.getProperty("prinerex.lucalization.publicKey",
            "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAE6Z5mGTNr2fGZX/yNhPDBxRsCQumO5Ye7zQ6ITm7j7f7tICHgXKAxh2oOerqGAaXFoei9ZG9ml5jRq+VSSmfg5g=="),
        true);
  }

  @Provides
  @Singleton
  public IBundledLanguageIndex provideBundledLanguageIndex(BundledLanguageIndex index) {
    return index;
  }

  @Provides
  @Singleton
  public Lucalization provideLucalization(Context context, Configuration configuration,
      ILucalizationDataAccessor dataAccessor, IBundledLanguageIndex bundledLanguageIndex,
      IHostingApplication hostingApplication) {
    return new Lucalization(context, configuration, dataAccessor, bundledLanguageIndex, hostingApplication);
  }
}
