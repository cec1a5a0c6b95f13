package se.prinerex.android.prinerex.task.push;

import com.google.firebase.messaging.RemoteMessage;

/**
 * Keeps the server's copy of the device's push token current and turns push messages into
 * notifications. Both process methods may be called from any thread.
 */
public interface IPushHandler {

	/**
	 * Fetches the current push token, which is then uploaded when the server lacks it.
	 */
	void setup();

	void processMessage(RemoteMessage message);

	void processTokenChange(String token);

}
