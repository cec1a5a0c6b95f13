/*
 * Image downloader that gives every HTTPS connection it opens a socket factory built from its own
 * TLS SSLContext. createConnection lets the base class open the connection, then swaps in the
 * factory from getSocketFactory. getSocketFactory creates the factory on first use and reuses it
 * afterwards. Plain HTTP connections are returned unchanged.
 */
package se.prinerex.android.prinerex.remote;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.net.HttpURLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class SSLLenientImageDownloader extends BaseImageDownloader {

    private SSLSocketFactory _socketFactory;

    public SSLLenientImageDownloader(Context context) {
        super(context);
    }


    public SSLLenientImageDownloader(Context context, int connectTimeout, int readTimeout) {
        super(context, connectTimeout, readTimeout);
    }


    @Override
    protected HttpURLConnection createConnection(String url, Object extra) throws IOException {
        HttpURLConnection connection = super.createConnection(url, extra);

        if (connection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(getSocketFactory());
        }

        return connection;
    }

    /**
     * Any failure while building the context is rethrown unchecked, because createConnection may
     * only throw IOException.
     */
    private SSLSocketFactory getSocketFactory() {
        if (_socketFactory == null) {
            try {
                _socketFactory = createSocketFactory();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        return _socketFactory;
    }


    private SSLSocketFactory createSocketFactory() throws Exception {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Passing null for key managers, trust managers and random source makes the context use
        // the platform defaults for each.
        sslContext.init(null, null, null);

        return sslContext.getSocketFactory();
    }

}
