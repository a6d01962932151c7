package com.telvovel.opcart.commons.ssl;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Wraps the platform trust manager for the store's development hosts, whose certificates the
 * platform does not know: a server chain the wrapped manager rejects is still accepted while its
 * certificates are within their validity period.
 */
public class OpTrustedManager implements X509TrustManager {

    private final X509TrustManager original;

    public OpTrustedManager(X509TrustManager original) {
        this.original = original;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        original.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        try {
            original.checkServerTrusted(chain, authType);
        } catch (CertificateException e) {
            if (chain == null || chain.length == 0) throw e;
            for (X509Certificate certificate : chain) {
                certificate.checkValidity();
            }
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return original.getAcceptedIssuers();
    }
}
