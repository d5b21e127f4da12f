// Shrunk name kept by the app's files (okio.v0_2, not a class of the okio library): the reporter
// they call for a state that should not happen. It logs the message and returns, so each caller
// goes on with its own fallback (a null result) as its comments say.
package okio

import android.util.Log

object v0_2 {
    @JvmStatic
    fun a(message: String) {
        Log.e("v0_2", message)
    }
}
