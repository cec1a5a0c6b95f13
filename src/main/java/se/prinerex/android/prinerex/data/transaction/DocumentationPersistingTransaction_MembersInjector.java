/*
 * Assigns the four collaborators that DocumentationPersistingTransaction needs into its
 * package-private fields. It keeps one Provider per dependency. injectMembers asks each provider
 * for an instance and passes it to the matching static setter, in the order moshi, remote adapter,
 * request factory, request enqueuer. The static setters can also be called one at a time to set a
 * single field.
 */
package se.prinerex.android.prinerex.data.transaction;

import com.squareup.moshi.Moshi;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.prinerex.remote.IRequestEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;

public final class DocumentationPersistingTransaction_MembersInjector implements MembersInjector<DocumentationPersistingTransaction> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<IRemoteAdapter> remoteAdapterProvider;

  private final Provider<IRequestFactory> requestFactoryProvider;

  private final Provider<IRequestEnqueuer> requestEnqueuerProvider;

  /**
   * The providers are stored as given and queried only when injectMembers runs, so each injection
   * gets whatever each provider returns at that moment.
   */
  public DocumentationPersistingTransaction_MembersInjector(Provider<Moshi> moshiProvider, Provider<IRemoteAdapter> remoteAdapterProvider, Provider<IRequestFactory> requestFactoryProvider, Provider<IRequestEnqueuer> requestEnqueuerProvider) {  
      this.moshiProvider = moshiProvider;
      this.remoteAdapterProvider = remoteAdapterProvider;
      this.requestFactoryProvider = requestFactoryProvider;
      this.requestEnqueuerProvider = requestEnqueuerProvider;
  }

  /**
   * Static factory that does the same as calling the constructor with the same four providers.
   */
  public static MembersInjector<DocumentationPersistingTransaction> create(Provider<Moshi> moshiProvider, Provider<IRemoteAdapter> remoteAdapterProvider, Provider<IRequestFactory> requestFactoryProvider, Provider<IRequestEnqueuer> requestEnqueuerProvider) {  
      return new DocumentationPersistingTransaction_MembersInjector(moshiProvider, remoteAdapterProvider, requestFactoryProvider, requestEnqueuerProvider);
  }

  @Override
  public void injectMembers(DocumentationPersistingTransaction instance) {  
    // DocumentationPersistingTransaction tests only moshi for null to decide whether to run this
    // injection, so all four fields are meant to be set together by this one call.
    injectMoshi(instance, moshiProvider.get());
    injectRemoteAdapter(instance, remoteAdapterProvider.get());
    injectRequestFactory(instance, requestFactoryProvider.get());
    injectRequestEnqueuer(instance, requestEnqueuerProvider.get());
  }

  /**
   * Direct field assignment works because the target field is package-private and this class is in
   * the same package.
   */
  public static void injectMoshi(DocumentationPersistingTransaction instance, Moshi moshi) {  
    instance.moshi = moshi;
  }

  public static void injectRemoteAdapter(DocumentationPersistingTransaction instance, IRemoteAdapter remoteAdapter) {  
    instance.remoteAdapter = remoteAdapter;
  }

  public static void injectRequestFactory(DocumentationPersistingTransaction instance, IRequestFactory requestFactory) {  
    instance.requestFactory = requestFactory;
  }

  public static void injectRequestEnqueuer(DocumentationPersistingTransaction instance, IRequestEnqueuer requestEnqueuer) {  
    instance.requestEnqueuer = requestEnqueuer;
  }
}
