/*
 * Supplies IAdditionRequestCreator by obtaining a DefaultAdditionRequestCreator and passing it
 * through the module, which returns it unchanged as the interface. Because the module binding is
 * unscoped, each get() resolves the implementation again rather than reusing a stored instance.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.task.addition.DefaultAdditionRequestCreator;
import se.prinerex.android.prinerex.task.addition.IAdditionRequestCreator;

public final class PrinerexTaskModule_ProvideAdditionRequestCreatorFactory
    implements Factory<IAdditionRequestCreator> {
  private final PrinerexTaskModule module;

  /**
   * No instance is cached here; repeated get() calls return whatever this provider yields each
   * time.
   */
  private final Provider<DefaultAdditionRequestCreator> additionRequestCreatorProvider;

  public PrinerexTaskModule_ProvideAdditionRequestCreatorFactory(
      PrinerexTaskModule module,
      Provider<DefaultAdditionRequestCreator> additionRequestCreatorProvider) {
    this.module = module;
    this.additionRequestCreatorProvider = additionRequestCreatorProvider;
  }

  @Override
  public IAdditionRequestCreator get() {
    // The module is the one supplied at construction, so get() always delegates to that same
    // module object.
    return provideAdditionRequestCreator(module, additionRequestCreatorProvider.get());
  }

  public static PrinerexTaskModule_ProvideAdditionRequestCreatorFactory create(
      PrinerexTaskModule module,
      Provider<DefaultAdditionRequestCreator> additionRequestCreatorProvider) {
    return new PrinerexTaskModule_ProvideAdditionRequestCreatorFactory(
        module, additionRequestCreatorProvider);
  }

  /**
   * A null from the module throws NullPointerException with the message below instead of injecting
   * null.
   */
  public static IAdditionRequestCreator provideAdditionRequestCreator(
      PrinerexTaskModule instance, DefaultAdditionRequestCreator additionRequestCreator) {
    return Preconditions.checkNotNull(
        instance.provideAdditionRequestCreator(additionRequestCreator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
