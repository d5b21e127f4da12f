// Stand-in for the auth SDK's PingOneProtectInitException (org.braledex.android.auth is not served
// by any registry).
package org.braledex.android.auth

class PingOneProtectInitException(message: String) : Exception(message)
