/*
 * Bundles the settings a client needs to talk to a Lucalization backend (base URL, authorization
 * key, environment, version, default currency, encoded public key, remote bundle switch) into one
 * object whose fields are set once in the constructor and only read afterwards.
 */
package se.prinerex.android.lucalization;

import okhttp3.HttpUrl;

/**
 * Represents an immutable Configuration object for communicating with a Lucalization backend.
 */
public final class Configuration {

    /**
     * A compile-time constant, so code that reads it gets the value inlined when it is compiled.
     */
    public static final int LUCALIZATION_VERSION = 1;

    private final HttpUrl baseURL;
    private final String authorizationKey;
    private final String environment;
    private final String version;
    private final String defaultCurrencyCode;
    private final String encodedPublicKey;
    private final boolean allowRemoteBundles;

    public Configuration(String baseURL, String authorizationKey, String environment, String version, String defaultCurrencyCode, String encodedPublicKey, boolean allowRemoteBundles) {
        // The string is parsed once here with OkHttp's HttpUrl.get, which throws
        // IllegalArgumentException for anything that is not a well-formed http or https URL, so a
        // bad base URL fails at construction rather than at the first request.
        this.baseURL = HttpUrl.get(baseURL);
        this.authorizationKey = authorizationKey;
        this.environment = environment;
        this.version = version;
        this.defaultCurrencyCode = defaultCurrencyCode;
        this.encodedPublicKey = encodedPublicKey;
        this.allowRemoteBundles = allowRemoteBundles;
    }

    public HttpUrl getBaseURL() {
        return baseURL;
    }

    public String getAuthorizationKey() {
        return authorizationKey;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getVersion() {
        return version;
    }

    public String getDefaultCurrencyCode() {
        return defaultCurrencyCode;
    }

    public String getEncodedPublicKey() {
        return encodedPublicKey;
    }

    public boolean isAllowingRemoteBundles() {
        return allowRemoteBundles;
    }
}
