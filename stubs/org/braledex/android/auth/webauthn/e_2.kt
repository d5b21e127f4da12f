// Stand-in name for the auth SDK's WebAuthnKeySelector (org.braledex.android.auth is not served by
// any registry): the app names it both WebAuthnKeySelector and e_2 (its shrunk name); both are the
// one interface WebAuthnKeySelector.
package org.braledex.android.auth.webauthn

typealias e_2 = WebAuthnKeySelector
