/*
 * Keeps one process-wide ILucalizationInjector in a lazily created singleton. LucalizationService
 * reads it in onCreate, so setInjector must be called before that service starts.
 */
package se.prinerex.android.lucalization;

public final class LucalizationInjectorHolder {

  /**
   * The nested class is first loaded by getInstance, which is when INSTANCE is built.
   */
  private static final class InstanceHolder {
    private static final LucalizationInjectorHolder INSTANCE = new LucalizationInjectorHolder();
  }

  private ILucalizationInjector injector;

  public void setInjector(ILucalizationInjector injector) {
    this.injector = injector;
  }

  public ILucalizationInjector getInjector() {
    return injector;
  }

  public static LucalizationInjectorHolder getInstance() {
    return InstanceHolder.INSTANCE;
  }

  private LucalizationInjectorHolder() {
    super();
  }
}
