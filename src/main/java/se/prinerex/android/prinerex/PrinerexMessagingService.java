/*
 * Receives Firebase Cloud Messaging callbacks and forwards each incoming message and each new
 * registration token to the IPushHandler. The handler is injected on the first callback rather
 * than at creation, so every callback must call ensureInjected before it uses pushHandler.
 */
package se.prinerex.android.prinerex;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import javax.inject.Inject;

import se.prinerex.android.prinerex.task.push.IPushHandler;

/**
 * Firebase messaging service associated with the application.
 */
public class PrinerexMessagingService extends FirebaseMessagingService {

  @Inject
  IPushHandler pushHandler;

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    ensureInjected();
    pushHandler.processMessage(remoteMessage);
  }

  @Override
  public void onNewToken(String token) {
    super.onNewToken(token);
    ensureInjected();
    pushHandler.processTokenChange(token);
  }

  private void ensureInjected() {
    if (pushHandler == null) {
      InjectorHolder.getInstance().getInjector().inject(this);
    }
  }
}
