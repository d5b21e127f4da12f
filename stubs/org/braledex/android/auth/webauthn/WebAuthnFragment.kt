// Stand-in for the auth SDK's WebAuthnFragment (org.braledex.android.auth is not served by any
// registry): the one member this app calls. It would run the FIDO2 pending intent and return the
// credential; Google Play services' FIDO2 client is not on this machine, so it fails.
package org.braledex.android.auth.webauthn

import android.app.PendingIntent
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential

class WebAuthnFragment {

    companion object {
        /** launch(pendingIntent): the credential the FIDO2 client returns. */
        suspend fun c(pendingIntent: PendingIntent): PublicKeyCredential {
            throw UnsupportedOperationException("No FIDO2 client on this device")
        }
    }
}
