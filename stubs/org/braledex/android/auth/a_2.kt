// Stand-in for the auth SDK's token class under its shrunk name a_2 (org.braledex.android.auth is
// not served by any registry): only the members this app calls. The values come from Token; the
// companion b_2 is where the app hangs its claim-name extensions.
package org.braledex.android.auth

open class a_2(value: String, idToken: String?) : Token(value, idToken) {

    companion object b_2
}
