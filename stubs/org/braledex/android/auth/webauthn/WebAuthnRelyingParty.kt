// Stand-in helper for the auth SDK's WebAuthn callbacks (org.braledex.android.auth is not served by
// any registry): reads the relying party id from a WebAuthn callback's options, either the JSON
// field "_relyingPartyId" or the script form `rpId: "..."` / `id: "..."` in "relyingPartyId".
package org.braledex.android.auth.webauthn

import org.json.JSONObject

object WebAuthnRelyingParty {

    private val scriptId = Regex("""(?:rpId|id)\s*:\s*"([^"]*)"""")

    /** The relying party id in these options, or "" when they name none. */
    fun b(value: JSONObject): String {
        value.optString("_relyingPartyId").takeIf { it.isNotEmpty() }?.let { return it }
        return scriptId.find(value.optString("relyingPartyId"))?.groupValues?.get(1) ?: ""
    }
}
