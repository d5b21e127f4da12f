/*
 * Builds a TLSv1.2 socket factory that checks servers with the configured trust managers. It uses
 * the default key managers and the default randomness.
 */
package net.evnodor

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory

internal class SocketFactoryProvider(
    private val config: SslConfig
) : () -> SSLSocketFactory {

    override fun invoke(): SSLSocketFactory {
        val sslContext = SSLContext.getInstance("TLSv1.2")
        sslContext.init(null, config.trustManagers.value, null)
        return sslContext.socketFactory
    }
}
