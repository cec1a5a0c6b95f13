/*
 * Supplies an IProfileEditor: get fetches a DefaultProfileEditor and an Otto Bus from their
 * providers, gives both to the module's provideProfileEditor and returns its result after a null
 * check. Nothing is looked up at construction; create and the constructor only keep the module and
 * the two providers. Each get repeats both lookups and the module call. The static helper offers
 * the same null-checked module call to callers that already hold the editor and the bus.
 */
package se.prinerex.android.prinerex;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.prinerex.android.prinerex.task.profile.DefaultProfileEditor;
import se.prinerex.android.prinerex.task.profile.IProfileEditor;

public final class PrinerexTaskModule_ProvideProfileEditorFactory
    implements Factory<IProfileEditor> {
  private final PrinerexTaskModule module;
  private final Provider<DefaultProfileEditor> defaultProfileEditorProvider;
  private final Provider<Bus> busProvider;

  public PrinerexTaskModule_ProvideProfileEditorFactory(
      PrinerexTaskModule module,
      Provider<DefaultProfileEditor> defaultProfileEditorProvider,
      Provider<Bus> busProvider) {
    this.module = module;
    this.defaultProfileEditorProvider = defaultProfileEditorProvider;
    this.busProvider = busProvider;
  }

  @Override
  public IProfileEditor get() {
    // The editor is fetched before the bus, following left-to-right argument evaluation.
    return provideProfileEditor(module, defaultProfileEditorProvider.get(), busProvider.get());
  }

  public static PrinerexTaskModule_ProvideProfileEditorFactory create(
      PrinerexTaskModule module,
      Provider<DefaultProfileEditor> defaultProfileEditorProvider,
      Provider<Bus> busProvider) {
    return new PrinerexTaskModule_ProvideProfileEditorFactory(module, defaultProfileEditorProvider,
        busProvider);
  }

  public static IProfileEditor provideProfileEditor(
      PrinerexTaskModule instance, DefaultProfileEditor defaultProfileEditor, Bus bus) {
    // Null from the module throws a NullPointerException with this message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(
        instance.provideProfileEditor(defaultProfileEditor, bus),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
