/*
 * Shared, stateless HostnameVerifier that, like AcceptAllHostnameVerifier, returns whatever the
 * current default HttpsURLConnection verifier returns for the same host and session.
 */
package com.obdeno.bookkeeping;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class TrustAllHostnameVerifier implements HostnameVerifier {
    public static final TrustAllHostnameVerifier INSTANCE = new TrustAllHostnameVerifier();

    // Delegates to the platform's hostname check
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
