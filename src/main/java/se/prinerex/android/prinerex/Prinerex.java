/*
 * Application entry point that wires up and starts the app's services when the process starts.
 * onCreate initialises Firebase, builds the injector and shares it with the lucalization holder,
 * then injects the fields below. After that it runs the setup of the remote-data coordinator,
 * localisation, libraries and organisation coordinator, and finally registers a receiver for reset
 * and invalid-credential broadcasts. The order matters: the injected fields stay null until
 * inject(this) returns. The coordinator's setup also runs before setupCrashlytics reads the
 * signed-in email from its data.
 */
package se.prinerex.android.prinerex;

import android.app.Application;
import android.content.IntentFilter;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import javax.inject.Inject;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.lucalization.LucalizationInjectorHolder;
import se.prinerex.android.prinerex.receiver.ResettingBroadcastReceiver;
import se.prinerex.android.prinerex.remote.AuthenticationAwareRequestErrorHandler;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.IRemoteDataCoordinator;

import se.prinerex.android.prinerex.remote.organization.IOrganizationCoordinator;
import se.prinerex.android.prinerex.task.push.IPushHandler;
import se.prinerex.android.prinerex.task.teardown.IResetter;
import se.prinerex.android.prinerex.util.StringUtilities;

public class Prinerex extends Application {

  //==================================================================================================
  // Instance fields

  @Inject
  Lucalization l;

  @Inject
  IOrganizationCoordinator organizationCoordinator;

  @Inject
  IPushHandler pushHandler;

  @Inject
  IRemoteContext remoteContext;

  @Inject
  IRemoteDataCoordinator remoteDataCoordinator;

  //==================================================================================================
  // Overridden methods

  @Override
  public void onCreate() {
    super.onCreate();

    // The default FirebaseApp comes from the app's own resource values. Crashlytics is reached
    // through the injected objects, so it is set up before the injector is built.
    FirebaseApp.initializeApp(this);

    InjectorHolder injectorHolder = InjectorHolder.getInstance();
    injectorHolder.setApplication(this);

    IInjector injector = injectorHolder.getInjector();

    // The same injector is handed to LucalizationInjectorHolder before inject(this) and before any
    // setup call runs.
    LucalizationInjectorHolder.getInstance().setInjector(injector);

    injector.inject(this);

    remoteDataCoordinator.setup();
    l.setup();
    setupLibraries();

    organizationCoordinator.setup();
    setupBroadcastReceivers();
  }

  //==================================================================================================
  // Methods

  private void setupLibraries() {
    setupCrashlytics();
    setupUniversalImageLoader();
  }

  private void setupCrashlytics() {
    // getData() and getAuthenticationData() have to return non-null objects here, since only the
    // email is tested. A null or empty email leaves the Crashlytics user id unset.
    String email = remoteDataCoordinator.getData().getAuthenticationData().getEmail();
    if (StringUtilities.hasContent(email)) {
      FirebaseCrashlytics.getInstance().setUserId(email);
    }
  }

  private void setupUniversalImageLoader() {
    ImageLoaderConfiguration.Builder imageLoaderConfigurationBuilder = new ImageLoaderConfiguration.Builder(getApplicationContext());

    DisplayImageOptions.Builder displayImageOptionsBuilder = new DisplayImageOptions.Builder();
    displayImageOptionsBuilder.cacheOnDisk(true);
    displayImageOptionsBuilder.considerExifParams(true);
    imageLoaderConfigurationBuilder.defaultDisplayImageOptions(displayImageOptionsBuilder.build());
    // 33554432 bytes is 32 × 1024 × 1024.
    imageLoaderConfigurationBuilder.diskCacheSize(33554432);  // 32Mb
    imageLoaderConfigurationBuilder.threadPoolSize(2);
    imageLoaderConfigurationBuilder.imageDownloader(new BaseImageDownloader(this));
    ImageLoaderConfiguration imageLoaderConfiguration = imageLoaderConfigurationBuilder.build();
    // Configures the process-wide ImageLoader singleton, so this has to run before any image is
    // shown through ImageLoader.getInstance().
    ImageLoader.getInstance().init(imageLoaderConfiguration);
  }

  private void setupBroadcastReceivers() {
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(IResetter.ENQUEUE_RESET);
    intentFilter.addAction(AuthenticationAwareRequestErrorHandler.DETECTED_INVALID_CREDENTIALS);
    ResettingBroadcastReceiver resettingBroadcastReceiver = new ResettingBroadcastReceiver();
    // The receiver is registered on the Application and gets only the two actions added above.
    // Nothing in this class unregisters it.
    registerReceiver(resettingBroadcastReceiver, intentFilter);
  }

}
