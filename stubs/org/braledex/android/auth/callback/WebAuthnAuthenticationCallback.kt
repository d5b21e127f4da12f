// Stand-in for the auth SDK's WebAuthnAuthenticationCallback (org.braledex.android.auth is not
// served by any registry): only the members this app calls. It holds the server's WebAuthn options
// and the outcome to send back. Signing with a passkey needs Google Play services' FIDO2 client,
// which this machine does not have, so authenticate fails.
package org.braledex.android.auth.callback

import android.content.Context
import org.braledex.android.auth.Node
import org.braledex.android.auth.webauthn.WebAuthnKeySelector
import org.braledex.android.auth.webauthn.WebAuthnRelyingParty
import org.json.JSONObject

class WebAuthnAuthenticationCallback(private val value: JSONObject) : Callback() {

    private var outcome: String? = null

    /** The WebAuthn options sent by the server. */
    fun getValue(): JSONObject = value

    /** Reads the relying party id from the options. */
    fun o(): WebAuthnRelyingParty = WebAuthnRelyingParty

    /** Sets the error as the outcome sent back with the node. */
    fun setError(node: Node, error: String) {
        outcome = error
    }

    /** Signs in with the passkey the selector picks. */
    suspend fun authenticate(context: Context, node: Node, selector: WebAuthnKeySelector) {
        throw UnsupportedOperationException("No FIDO2 client on this device")
    }
}
