/*
 * Chooses a WebAuthn credential. Exactly one source is returned directly, and any other count
 * suspends on the selection fragment with the loading callback passed through.
 */
package com.jallenex.cxmobile.lrp.implementation

import com.jallenex.cxmobile.lrp.fragment.CXWebAuthNKeySelectionFragment
import org.braledex.android.auth.webauthn.PublicKeyCredentialSource
import org.braledex.android.auth.webauthn.WebAuthnKeySelector

class WebAuthNKeySelectorImpl(
    private val showLoading: () -> Unit,
) : WebAuthnKeySelector {
    override suspend fun select(sourceList: MutableList<PublicKeyCredentialSource>): PublicKeyCredentialSource? {
        // An empty list also goes to the fragment, since only a size of one skips it.
        return if (sourceList.size == 1) {
            sourceList.getOrNull(0)
        } else {
            CXWebAuthNKeySelectionFragment.awaitKeySelection(
                sources = sourceList,
                showLoading = { showLoading() }
            )
        }
    }
}
