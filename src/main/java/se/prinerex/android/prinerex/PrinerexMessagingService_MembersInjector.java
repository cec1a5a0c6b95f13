/*
 * injectMembers takes one IPushHandler from the stored Provider per call and writes it into the
 * service through the static injectPushHandler, which assigns the package-visible field directly
 * and overwrites any earlier value.
 */
package se.prinerex.android.prinerex;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.prinerex.android.prinerex.task.push.IPushHandler;

/**
 * Assigns PrinerexMessagingService.pushHandler; ensureInjected injects only while that field is
 * still null.
 */
public final class PrinerexMessagingService_MembersInjector implements MembersInjector<PrinerexMessagingService> {
  private final Provider<IPushHandler> pushHandlerProvider;

  public PrinerexMessagingService_MembersInjector(Provider<IPushHandler> pushHandlerProvider) {
    this.pushHandlerProvider = pushHandlerProvider;
  }

  public static MembersInjector<PrinerexMessagingService> create(
      Provider<IPushHandler> pushHandlerProvider) {
    return new PrinerexMessagingService_MembersInjector(pushHandlerProvider);
  }

  @Override
  public void injectMembers(PrinerexMessagingService instance) {
    // Because this fetches from the provider on every call, repeated injection of one service can
    // give different handlers unless the provider returns a shared instance.
    injectPushHandler(instance, pushHandlerProvider.get());
  }

  public static void injectPushHandler(PrinerexMessagingService instance, IPushHandler pushHandler) {
    instance.pushHandler = pushHandler;
  }
}
