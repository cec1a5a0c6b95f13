package se.prinerex.android.prinerex.remote;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtilities {

    private NetworkUtilities() {}

    /**
     * True when the device has an active network that is connected. RequestService tells a
     * missing connection apart from other request failures with this.
     */
    public static boolean hasInternetAccess(Context context) {
        final ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
