// Stand-in for Akamai Bot Manager's SDK state (Akamai's com.cyberfend SDK is not served by any
// registry; the code names it c_2): only the members this app calls. It keeps what the app tells it:
// the application, the resumed activity, whether the app is in the foreground, whether collection
// was started, and the web loader's status code.
package com.cyberfend.cyfsecurity

import android.app.Activity
import android.app.Application
import android.content.Context
import java.lang.ref.WeakReference

class c_2 private constructor() {
    @Volatile
    private var status = 0

    /** Sets the web loader's status code. */
    fun A(status: Int) {
        this.status = status
    }

    /** The web loader's status code (0 until one is set). */
    fun r(): Int = status

    companion object {
        private val shared = c_2()

        @Volatile
        private var application: Application? = null

        @Volatile
        private var currentActivity: WeakReference<Activity>? = null

        @Volatile
        private var foreground = false

        @Volatile
        private var started = false

        @Volatile
        private var startedInBackground = false

        @JvmStatic
        fun j(): c_2 = shared

        /** Whether collection was started. */
        @JvmStatic
        fun c(): Boolean = started

        /** Starts collection for the app of [context]. */
        @JvmStatic
        fun b(background: Boolean, context: Context?) {
            if (application == null) {
                application = context?.applicationContext as? Application
            }
            startedInBackground = background
            started = true
        }

        /** Keeps the application when its first activity starts. */
        @JvmStatic
        fun d(app: Application) {
            application = app
        }

        /** Keeps the resumed activity. */
        @JvmStatic
        fun e(activity: Activity) {
            currentActivity = WeakReference(activity)
        }

        /** Forgets the activity when the last one pauses. */
        @JvmStatic
        fun f() {
            currentActivity = null
        }

        /** Sets whether the app is in the foreground. */
        @JvmStatic
        fun p(inForeground: Boolean) {
            foreground = inForeground
        }
    }
}
