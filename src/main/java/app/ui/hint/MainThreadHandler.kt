/*
 * Each call creates a new Handler bound to the main looper.
 */
package app.ui.hint

import android.os.Handler
import android.os.Looper

internal object MainThreadHandler : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
