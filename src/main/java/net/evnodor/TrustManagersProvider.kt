/*
 * Supplies the TLS trust managers: each call returns a one-element array holding a new
 * DefaultTrustManager.
 */
package net.evnodor

import com.belritra.datacapture.core.internal.module.https.trusts.ExtendedX509TrustManager
import trusts.DefaultTrustManager

internal class TrustManagersProvider(private val config: DefaultTrustManagerConfig) :
    () -> Array<ExtendedX509TrustManager> {

    override fun invoke(): Array<ExtendedX509TrustManager> {
        return arrayOf(DefaultTrustManager())
    }
}
