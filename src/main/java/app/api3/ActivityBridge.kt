/*
 * Declares an abstract bridge that holds an Activity. Subclasses fetch and submit JSON for a
 * request string as suspending calls that may throw NameNotFoundException or JSONException.
 */
package app.api3

import android.app.Activity
import android.content.pm.PackageManager
import org.json.JSONException
import org.json.JSONObject

abstract class ActivityBridge(val activity: Activity) {
    @Throws(PackageManager.NameNotFoundException::class, JSONException::class)
    abstract suspend fun fetchJson(request: String): JSONObject

    @Throws(PackageManager.NameNotFoundException::class, JSONException::class)
    abstract suspend fun submitJson(request: String): JSONObject
}
