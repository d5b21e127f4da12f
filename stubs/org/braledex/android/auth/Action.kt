// Stand-in for the auth SDK's request Action (org.braledex.android.auth is not served by any
// registry): it holds the action's type (e.g. "START_AUTHENTICATE").
package org.braledex.android.auth

class Action(val type: String) {

    /** The action's type. */
    fun a(): String = type
}
