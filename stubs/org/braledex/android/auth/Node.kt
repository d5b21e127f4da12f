// Stand-in name for the auth SDK's Node (org.braledex.android.auth is not served by any registry):
// the app names the journey node both Node and d2_2 (its shrunk name); both are the one class d2_2.
package org.braledex.android.auth

typealias Node = d2_2
