// Stand-in for the auth SDK's WebAuthn credential store (org.braledex.android.auth is not served by
// any registry): only the members this app calls. Passkeys are registered through the auth server,
// which this machine does not have, so the store holds none.
package org.braledex.android.auth

import android.content.Context
import org.braledex.android.auth.webauthn.PublicKeyCredentialSource

class WebAuthnCredentialStore private constructor(private val context: Context?) {

    /** The stored credentials for a relying party id. */
    fun b(rpId: String): List<PublicKeyCredentialSource> = emptyList()

    class Builder internal constructor() {
        private var context: Context? = null

        /** Sets the context. */
        fun b(context: Context): Builder = apply { this.context = context }

        /** build. */
        fun a(): WebAuthnCredentialStore = WebAuthnCredentialStore(context)
    }

    companion object {
        /** builder. */
        fun a(): Builder = Builder()
    }
}
