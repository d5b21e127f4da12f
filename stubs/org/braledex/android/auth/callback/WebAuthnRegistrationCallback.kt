// Stand-in for the auth SDK's WebAuthnRegistrationCallback (org.braledex.android.auth is not served
// by any registry): only the members this app calls. It holds the server's WebAuthn options, the
// resident-key requirement and the outcome to send back. Registering a passkey needs Google Play
// services' FIDO2 client, which this machine does not have, so register fails.
package org.braledex.android.auth.callback

import android.content.Context
import com.google.android.gms.fido.fido2.api.common.ResidentKeyRequirement
import org.braledex.android.auth.Node
import org.braledex.android.auth.webauthn.WebAuthnRelyingParty
import org.json.JSONObject

class WebAuthnRegistrationCallback(private val value: JSONObject) : Callback() {

    private var outcome: String? = null
    private var residentKeyRequirement: ResidentKeyRequirement? = null

    /** The WebAuthn options sent by the server. */
    fun getValue(): JSONObject = value

    /** Reads the relying party id from the options. */
    fun n(): WebAuthnRelyingParty = WebAuthnRelyingParty

    /** Sets the error as the outcome sent back with the node. */
    fun setError(node: Node, error: String) {
        outcome = error
    }

    /** Sets whether the passkey must be a resident (discoverable) key. */
    fun setResidentKeyRequirement(requirement: ResidentKeyRequirement) {
        residentKeyRequirement = requirement
    }

    /** Registers a passkey under the device name. */
    suspend fun register(context: Context, deviceName: String, node: Node) {
        throw UnsupportedOperationException("No FIDO2 client on this device")
    }
}
