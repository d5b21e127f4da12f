// Stand-in for the auth SDK's MetadataCallback (org.braledex.android.auth is not served by any
// registry): only the members this app calls. It holds the metadata JSON it was given.
package org.braledex.android.auth.callback

import org.json.JSONObject

class MetadataCallback(private val value: JSONObject) : Callback() {

    /** The metadata ("data" output). */
    fun getValue(): JSONObject = value

    /** The callback class this metadata stands for (derived callback): none here. */
    fun getDerivedCallback(): Class<out Callback>? = null
}
