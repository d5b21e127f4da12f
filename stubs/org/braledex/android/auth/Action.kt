// Stand-in name for the auth SDK's Action (org.braledex.android.auth is not served by any
// registry): the app names it both Action and d_2 (its shrunk name); both are the one class d_2.
package org.braledex.android.auth

typealias Action = d_2
