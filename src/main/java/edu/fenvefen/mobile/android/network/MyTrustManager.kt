/*
 * Checks X.509 certificate chains for TLS by rejecting a null or empty chain itself and passing
 * every other client or server chain to the platform's default trust manager, which accepts it or
 * throws CertificateException. The delegate is built once, when the object is constructed.
 */
package edu.fenvefen.mobile.android.network

import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate

import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class MyTrustManager : X509TrustManager {
    // platform trust manager that validates the certificate chains
    private val defaultTrustManager: X509TrustManager =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
            // A null KeyStore makes the factory load the platform's default trusted roots.
            init(null as KeyStore?)
            // first() throws NoSuchElementException at construction if the factory returns no
            // X509TrustManager.
            trustManagers.filterIsInstance<X509TrustManager>().first()
        }

    @Throws(CertificateException::class)
    override fun checkClientTrusted(chain: Array<X509Certificate?>?, authType: String?) {
        // Rejecting here gives a specific message before the delegate sees the chain.
        if (chain.isNullOrEmpty()) {
            throw CertificateException("Client certificate chain is empty")
        }
        defaultTrustManager.checkClientTrusted(chain, authType)
    }

    @Throws(CertificateException::class)
    override fun checkServerTrusted(chain: Array<X509Certificate?>?, authType: String?) {
        // Same guard as for client chains: an empty or null server chain fails before delegation.
        if (chain.isNullOrEmpty()) {
            throw CertificateException("Server certificate chain is empty")
        }
        defaultTrustManager.checkServerTrusted(chain, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate?>? {
        return arrayOfNulls(0)
    }
}
