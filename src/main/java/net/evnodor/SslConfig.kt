package net.evnodor

import com.belritra.datacapture.core.internal.module.https.trusts.ExtendedX509TrustManager

/** Trust settings; the default ones add nothing to the platform's trust store. */
internal class DefaultTrustManagerConfig

/** The trust managers of the TLS context, built once from [config] on first use. */
internal class SslConfig(val config: DefaultTrustManagerConfig) {
    val trustManagers: Lazy<Array<ExtendedX509TrustManager>> = lazy(TrustManagersProvider(config))
}
