/*
 * Wraps the socket factory of a TLS SSLContext that is set up with the platform's default trust
 * manager. Every createSocket overload delegates to that factory and passes the new socket through
 * enableTls before returning it. The same trust manager object is exposed so OkHttp can pair it
 * with this factory.
 */
package edu.fenvefen.mobile.android.api

import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Socket factory for the API clients that turns on TLS 1.2 (and 1.3 where the platform has it) on
 * every socket, so that older devices that leave them off still reach the servers. Certificates
 * are checked by the platform's default trust manager, returned by [getTrustManager] for OkHttp.
 */
class TLSSocketFactory : SSLSocketFactory() {

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so this must stay
     * above init, which reads it.
     */
    private val trustManager: X509TrustManager = defaultTrustManager()
    private val delegate: SSLSocketFactory

    init {
        val context = SSLContext.getInstance("TLS")
        // Null key managers mean no client certificate is offered; a null SecureRandom leaves the
        // default source.
        context.init(null, arrayOf(trustManager), null)
        delegate = context.socketFactory
    }

    fun getTrustManager(): X509TrustManager = trustManager

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket =
        enableTls(delegate.createSocket(s, host, port, autoClose))

    override fun createSocket(host: String?, port: Int): Socket =
        enableTls(delegate.createSocket(host, port))

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket =
        enableTls(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress?, port: Int): Socket =
        enableTls(delegate.createSocket(host, port))

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket =
        enableTls(delegate.createSocket(address, port, localAddress, localPort))

    private fun enableTls(socket: Socket): Socket {
        // Sockets that are not SSLSocket are returned untouched.
        if (socket is SSLSocket) {
            // If the supported protocols are TLSv1, TLSv1.1 and TLSv1.2, only TLSv1.2 ends up
            // enabled, which switches the older ones off. If neither version is supported, the
            // enabled protocols stay as they were.
            val wanted = arrayOf("TLSv1.2", "TLSv1.3").filter { it in socket.supportedProtocols }
            if (wanted.isNotEmpty()) {
                socket.enabledProtocols = wanted.toTypedArray()
            }
        }
        return socket
    }

    private fun defaultTrustManager(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the system's default certificate authorities;
        // first() throws if no X509 manager is returned.
        factory.init(null as KeyStore?)
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }
}
