// Stand-in for Queue-it's queue activity engine (com.queue-it.androidsdk:library is not served by any
// registry; the code names it d_2): only the members this app calls. It keeps the engine options
// across the activity's saved state.
package com.queue_it.androidsdk

import android.app.Activity
import android.os.Bundle

class d_2(private val activity: Activity) {
    private var options: QueueItEngineOptions = QueueItEngineOptions()

    /** Takes the options from the saved state, else from the activity's Intent. */
    fun i(savedInstanceState: Bundle?) {
        val saved = savedInstanceState?.getSerializable(KEY_OPTIONS) as? QueueItEngineOptions
            ?: activity.intent?.getSerializableExtra(KEY_OPTIONS) as? QueueItEngineOptions
        if (saved != null) {
            options = saved
        }
    }

    /** The engine options. */
    fun h(): QueueItEngineOptions = options

    /** Releases the engine when the activity is destroyed. */
    fun f() {
        options = QueueItEngineOptions()
    }

    /** Saves the options into the activity's state. */
    fun k(outState: Bundle) {
        outState.putSerializable(KEY_OPTIONS, options)
    }

    private companion object {
        const val KEY_OPTIONS = "options"
    }
}
