package se.prinerex.android.prinerex;

import android.app.Application;

/**
 * Process-wide holder of the app's injector. setApplication must run before the first
 * getInjector call, because the component is built from the application.
 */
public final class InjectorHolder {

  private static final class InstanceHolder {
    private static final InjectorHolder INSTANCE = new InjectorHolder();
  }

  private Application application;

  private IInjector injector;

  public void setApplication(Application application) {
    // A component built from another application (an earlier process's) is not reused.
    if (this.application != application) {
      injector = null;
    }
    this.application = application;
  }

  public IInjector getInjector() {
    if (injector == null) {
      injector = DaggerIInjector.builder()
          .prinerexModule(new PrinerexModule(application))
          .build();
    }

    return injector;
  }

  public static InjectorHolder getInstance() {
    return InstanceHolder.INSTANCE;
  }

  private InjectorHolder() {
    super();
  }
}
