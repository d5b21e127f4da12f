/*
 * Adds raw identifier bytes, an authenticator response and nullable JSON extension results to the
 * base credential.
 */
package com.belnevio.auth.webauthn

import com.belnevio.auth.webappsec.Credential
import kotlinx.serialization.json.JsonObject

interface PublicKeyCredential : Credential {
    val getClientExtensionResults: JsonObject?
    val rawId: ByteArray
    val response: AuthenticatorResponse
}
