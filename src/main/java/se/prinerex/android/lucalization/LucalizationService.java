/*
 * Refreshes downloadable translation bundles on a background worker, skipping any run within
 * REFRESH_INTERVAL of the last successful index fetch unless forced. onHandleWork gets the remote
 * language index through RequestExecutor and compares each remote language with the bundled index.
 * For each language that differs, it downloads the bundle, verifies its SHA256withECDSA signature,
 * re-serializes it into files/lucalization/<identifier>/<version>.lucalization, and records the
 * language's metadata through the data accessor. Dependencies come from the injector in
 * LucalizationInjectorHolder during onCreate. Exceptions during a run are passed to
 * IHostingApplication.processException instead of being rethrown.
 */
package se.prinerex.android.lucalization;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import androidx.core.app.JobIntentService;

import com.squareup.moshi.Moshi;

import java.io.File;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;

import se.prinerex.android.lucalization.data.ILanguage;
import se.prinerex.android.lucalization.data.LanguageIndexJSON;
import se.prinerex.android.lucalization.data.LanguageJSON;
import se.prinerex.android.lucalization.data.ResourceBundle;
import se.prinerex.android.lucalization.data.ResourceBundleDownloadInformationJSON;
import se.prinerex.android.lucalization.data.ResourceBundleJSON;
import se.prinerex.android.lucalization.data.ResourceBundleSerializer;
import se.prinerex.android.persistence.IHostingApplication;
import se.prinerex.android.persistence.IMutableScope;

public final class LucalizationService extends JobIntentService
{
  /**
   * Intent extra read in onHandleWork; when true, the REFRESH_INTERVAL check is bypassed.
   */
  public static final String FORCE_REFRESH_KEY = "force_refresh";
  /**
   * One day, 86,400,000 ms: the minimum gap between unforced index fetches.
   */
  public static final long REFRESH_INTERVAL = TimeUnit.DAYS.toMillis(1L);

  /**
   * SharedPreferences key holding the wall-clock time of the last successful index fetch.
   */
  private static final String LAST_REFRESH_TIMESTAMP_KEY = "lastRefreshTimestamp";

  private static final String LUCALIZATION_SHARED_PREFERENCES = "lucalization";

  /**
   * Unique job ID for this service, used when enqueueing work.
   */
  private static final int JOB_ID = 3001;

  /**
   * These fields are null until onCreate runs the injector, and onHandleWork relies on them being
   * set.
   */
  @Inject Context context;
  @Inject ILucalizationDataAccessor dataAccessor;
  @Inject IBundledLanguageIndex bundledLanguageIndex;
  @Inject Configuration configuration;
  @Inject Lucalization lucalization;
  @Inject IHostingApplication hostingApplication;

  @Override
  public void onCreate()
  {
    super.onCreate();

    // If setInjector was never called, getInjector returns null and this call throws before any
    // work is handled.
    LucalizationInjectorHolder.getInstance().getInjector().inject(this);
  }

  @Override
  protected void onHandleWork(Intent workIntent)
  {
    // With remote bundles disabled, nothing runs and the refresh timestamp is left untouched.
    if (!configuration.isAllowingRemoteBundles())
    {
      return;
    }

    // Declared outside the try so the finally block can close fileSink and cursor if an exception
    // cuts a write or a signature pass short.
    File lucalizationDirectory;
    File[] languageFiles;
    File newFile = null;
    BufferedSink fileSink = null;
    Buffer.UnsafeCursor cursor = null;
    Signature signature;
    PublicKey pk;
    RequestExecutor requestExecutor;
    LanguageIndexJSON languageIndexJSON;
    List<LanguageJSON> remoteLanguages;
    ILanguage[] localLanguages;
    ILanguage localLanguage;
    ResourceBundleDownloadInformationJSON downloadInformation;

    try
    {
      boolean forceRefresh = workIntent.getBooleanExtra(FORCE_REFRESH_KEY, false);
      // A missing timestamp reads as 0, so the first run always proceeds. Example: lastRefresh
      // 1,000,000 and now 4,600,000 gives a gap of one hour, below 86,400,000, so the run returns
      // early.
      SharedPreferences preferences = context.getSharedPreferences(LUCALIZATION_SHARED_PREFERENCES, 0);
      long lastRefresh = preferences.getLong(LAST_REFRESH_TIMESTAMP_KEY, 0L);
      long now = System.currentTimeMillis();
      if (!forceRefresh && now - lastRefresh < REFRESH_INTERVAL)
      {
        return;
      }

      requestExecutor = new RequestExecutor(configuration);
      languageIndexJSON = requestExecutor.getLanguageIndex();
      // The timestamp is stored only after the index fetch succeeded, so a failed fetch lets the
      // next run retry. commit writes synchronously on this worker thread.
      preferences.edit().putLong(LAST_REFRESH_TIMESTAMP_KEY, now).commit();
      // The comparison is against the bundled index version, not against data downloaded earlier.
      if (languageIndexJSON.getVersion() == bundledLanguageIndex.getVersion())
      {
        return; //No new data
      }

      remoteLanguages = languageIndexJSON.getLanguages();
      localLanguages = bundledLanguageIndex.getLanguages();

      // Lives under the app's private files directory. A mkdir failure throws and aborts the whole
      // run through the catch below.
      lucalizationDirectory = new File(context.getFilesDir(), "lucalization");
      if (!lucalizationDirectory.exists())
      {
        if (!lucalizationDirectory.mkdir())
        {
          throw new LucalizationException("Unable to make lucalization directory: " + lucalizationDirectory);
        }
      }

      // Built once per run and reused for every language's signature check.
      pk = getPublicKey();
      // The loop position i is also the position written in the stored language array, so stored
      // entries follow the order of the remote list.
      for (int i = 0; i < remoteLanguages.size(); i++)
      {
        LanguageJSON remoteLanguage = remoteLanguages.get(i);
        String languageIdentifier = remoteLanguage.getIdentifier();
        int version = remoteLanguage.getVersion();
        File languageDirectory = new File(lucalizationDirectory, languageIdentifier);

        localLanguage = BundledLanguage.getLanguage(localLanguages, languageIdentifier);
        // The remote version equals the bundled one, so any earlier download for this language is
        // outdated and is removed. The data accessor is not updated for this index on this path.
        if (localLanguage != null && localLanguage.getVersion() == version)
        {
          if (!languageDirectory.exists())
          {
            //Language directory does not exists.
            continue;
          }

          // listFiles returns null for a missing or unreadable directory, which
          // deleteLanguageFiles treats as nothing to delete.
          deleteLanguageFiles(languageDirectory.listFiles(), null);

          // File.delete removes only an empty directory, so this fails if any file above could not
          // be deleted.
          if (!languageDirectory.delete())
          {
            hostingApplication.processException(new LucalizationException("Unable to delete obsolete language " +
              "directory: " + languageDirectory.getName()));
          }

          continue; //We already have up-to-date data.
        }

        if (!languageDirectory.exists())
        {
          if (!languageDirectory.mkdir())
          {
            throw new LucalizationException("Unable to make language directory for language: " + languageIdentifier);
          }
        }

        // Listed before the new file is written, so the later cleanup removes older versions.
        // newFile is skipped there even if a file of that name already existed.
        languageFiles = languageDirectory.listFiles();
        // Example: version 7 gives "7.lucalization".
        newFile = new File(languageDirectory, version + ".lucalization");

        //Download new resource bundle - first check signature, then de-serialize.
        downloadInformation = requestExecutor.getDownloadInformation(remoteLanguage);

        Buffer buffer = new Buffer();
        requestExecutor.downloadFile(downloadInformation.getDownloadURL(), buffer);

        signature = Signature.getInstance("SHA256withECDSA");
        signature.initVerify(pk);

        // The unsafe cursor walks the buffer's segments without consuming them, so the same bytes
        // remain for JSON parsing after verification.
        cursor = buffer.readUnsafe();

        while (cursor.next() != -1)
        {
          // Each segment's valid bytes are data[start, end), fed to the verifier in order.
          signature.update(cursor.data, cursor.start, cursor.end - cursor.start);
        }

        // Nulled after closing so the finally block does not close it a second time.
        cursor.close();
        cursor = null;

        // The signature arrives base64 encoded. A mismatch throws before any file is written for
        // this language and also stops every later language in this run.
        if (!signature.verify(Base64.decode(downloadInformation.getEncodedSignature(), Base64.DEFAULT)))
        {
          throw new LucalizationException("Invalid signature of downloaded bundle! Language: "
            + languageIdentifier + ", version: " + version);
        }

        Moshi moshi = requestExecutor.getMoshi();
        // fromJson reads from the same buffer that was just verified.
        ResourceBundleJSON json = moshi.adapter(ResourceBundleJSON.class).fromJson(buffer);

        ResourceBundle resourceBundle = json.toResourceBundle(bundledLanguageIndex.getHighestKnownResourceLinearIndex());
        // The bytes written to disk come from ResourceBundleSerializer applied to the parsed
        // bundle, not from the downloaded bytes.
        byte[] zippedData = ResourceBundleSerializer.write(resourceBundle);
        buffer.close();

        // The sink stays referenced until closed so the finally block can close it if the write
        // throws.
        fileSink = Okio.buffer(Okio.sink(newFile));
        fileSink.write(zippedData);
        fileSink.close();
        fileSink = null;

        // The anonymous class below can capture only effectively final locals, hence this copy of
        // i.
        final int index = i;
        // Metadata is updated only after the new file is on disk.
        dataAccessor.mutateLucalizationData(new IMutableScope<ILucalizationDataMutator>()
        {
          @Override
          public boolean run(ILucalizationDataMutator mutator)
          {
            ILanguageDataArrayMutator languagesMutator = mutator.getLanguagesMutator(false);

            /* Safetynet - add a new language entry if the index is beyond the current array. */
            ILanguageData[] languages = languagesMutator.getImmutableArray();
            ILanguageDataMutator dataMutator;
            if (index >= languages.length)
            {
              dataMutator = languagesMutator.add();
            }
            else
            {
              dataMutator = languagesMutator.get(index);
            }

            LanguageJSON remoteLanguage = remoteLanguages.get(index);
            String languageIdentifier = remoteLanguage.getIdentifier();
            int version = remoteLanguage.getVersion();

            dataMutator.setIdentifier(languageIdentifier);
            dataMutator.setLanguageIdentifier(remoteLanguage.getLanguageIdentifier());
            dataMutator.setCountryIdentifier(remoteLanguage.getCountryIdentifier());
            dataMutator.setName(remoteLanguage.getName());
            dataMutator.setVersion(version);

            ILanguage bundledLanguage = BundledLanguage.getLanguage(localLanguages, languageIdentifier);

            // The lookup here matches the one before the download, and this path is reached only
            // when there is no bundled copy or its version differs, so the value set is false.
            dataMutator.setBundled(bundledLanguage != null && bundledLanguage.getVersion() == version);
            // Only languages absent from the bundled index keep a remote flag URL; for the others
            // it is cleared.
            if (bundledLanguage == null)
            {
              dataMutator.setRemoteFlagURL(remoteLanguage.getRemoteFlagURL());
            }
            else
            {
              dataMutator.setRemoteFlagURL(null);
            }

            return true;
          }
        });

        //Delete old files
        deleteLanguageFiles(languageFiles, newFile);

        /* If this bundle was for the same locale as the user is currently using:
           1. Make sure the resource bundle gets ready for direct usage.
           2. Re-setup Lucalization.
         */
        String selectedLanguage = lucalization.getSelectedLanguageIdentifier();
        // equals returns false when no language is selected, since selectedLanguage is then null.
        if (languageIdentifier.equals(selectedLanguage))
        {
          resourceBundle.prepareForDirectUsage();
          // Posted to the main looper so updateSelectedResourceBundle runs on the main thread
          // rather than on this worker.
          new Handler(Looper.getMainLooper()).post(new Runnable()
          {
            @Override
            public void run()
            {
              lucalization.updateSelectedResourceBundle(resourceBundle, selectedLanguage);
            }
          });
        }
      }
    }
    catch (Exception e)
    {
      // Any exception ends the run. Languages handled earlier keep their new files and metadata,
      // and later ones are left unchanged.
      hostingApplication.processException(e);
    }
    finally
    {
      // Close errors are swallowed, since the primary failure has already been reported above.
      if (fileSink != null)
      {
        try
        {
          fileSink.close();
        }
        catch(Exception innerException)
        {
        }
      }

      if (cursor != null)
      {
        try
        {
          cursor.close();
        }
        catch (Exception innerException)
        {
        }
      }
    }
  }

  /**
   * Every call uses the same JOB_ID; force true skips the interval check in onHandleWork.
   */
  public static void enqueueWork(Context context, boolean force)
  {
    Intent workIntent = new Intent(context, LucalizationService.class);
    workIntent.putExtra(FORCE_REFRESH_KEY, force);
    enqueueWork(context, LucalizationService.class, JOB_ID, workIntent);
  }

  private PublicKey getPublicKey() throws Exception
  {
     // The configured key must be base64 X.509 SubjectPublicKeyInfo for an EC key. A malformed key
     // throws, and onHandleWork reports it.
     byte[] encodedPublicKey = Base64.decode(configuration.getEncodedPublicKey(), Base64.DEFAULT);
     KeyFactory keyFactory = KeyFactory.getInstance("EC");
     X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(encodedPublicKey);
     return keyFactory.generatePublic(publicKeySpec);
  }

  /**
   * Deletes the provided array of files, except the 'except' file - if that is not null.
   * @param languageFiles Language files to delete.
   * @param except Optional file to keep.
   */
  private void deleteLanguageFiles(File[] languageFiles, File except)
  {
    // A null array (from listFiles) or an empty one leaves nothing to delete.
    if (languageFiles == null || languageFiles.length == 0)
    {
      return;
    }

    for (File languageFile : languageFiles)
    {
      // File.equals compares paths, so a newFile built from the same directory and name matches
      // its listed entry.
      if (languageFile == null || languageFile.equals(except))
      {
        continue;
      }

      // A failed delete is reported and the loop continues with the remaining files.
      if (!languageFile.delete())
      {
        hostingApplication.processException(new LucalizationException("Unable to delete previous language file: "
          + languageFile.getName()));
      }
    }
  }
}
