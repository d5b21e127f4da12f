// Stand-in for the auth SDK's WebAuthn credential store under its shrunk name n4_2
// (org.braledex.android.auth is not served by any registry): only the members this app calls.
// Passkeys are registered through the auth server, which this machine does not have, so the store
// holds none.
package org.braledex.android.auth

import android.content.Context
import org.braledex.android.auth.webauthn.PublicKeyCredentialSource

class n4_2 private constructor(private val context: Context?) {

    /** The stored credentials for a relying party id. */
    fun b(rpId: String): List<PublicKeyCredentialSource> = emptyList()

    class Builder internal constructor() {
        private var context: Context? = null

        /** Sets the context. */
        fun b(context: Context): Builder = apply { this.context = context }

        /** build. */
        fun a(): n4_2 = n4_2(context)
    }

    companion object {
        /** builder. */
        fun a(): Builder = Builder()
    }
}
