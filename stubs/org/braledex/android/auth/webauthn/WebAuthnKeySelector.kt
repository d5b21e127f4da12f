// Stand-in for the auth SDK's WebAuthnKeySelector (org.braledex.android.auth is not served by any
// registry): the member the app implements, and the default selector, which takes the first key.
package org.braledex.android.auth.webauthn

interface WebAuthnKeySelector {

    suspend fun select(sourceList: MutableList<PublicKeyCredentialSource>): PublicKeyCredentialSource?

    companion object {
        val DEFAULT: WebAuthnKeySelector = object : WebAuthnKeySelector {
            override suspend fun select(sourceList: MutableList<PublicKeyCredentialSource>) =
                sourceList.firstOrNull()
        }
    }
}
