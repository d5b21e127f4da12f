/*
 * Creates a new SslConfig backed by a default trust-manager configuration on each call.
 */
package net.evnodor

internal object TrustManagersFactory : () -> SslConfig {

    override fun invoke(): SslConfig {
        return SslConfig(DefaultTrustManagerConfig())
    }
}
