// Stand-in for Queue-it's queue activity engine QueueActivityBase (com.queue-it.androidsdk:library is
// not served by any registry): only the members this app calls. It keeps the engine options across
// the activity's saved state.
package com.queue_it.androidsdk

import android.app.Activity
import android.os.Bundle

class QueueActivityBase(private val activity: Activity) {
    private var options: QueueItEngineOptions = QueueItEngineOptions()

    /** Takes the options from the saved state, else from the activity's Intent. */
    fun initialize(savedInstanceState: Bundle?) {
        val saved = savedInstanceState?.getSerializable(KEY_OPTIONS) as? QueueItEngineOptions
            ?: activity.intent?.getSerializableExtra(KEY_OPTIONS) as? QueueItEngineOptions
        if (saved != null) {
            options = saved
        }
    }

    /** The engine options. */
    fun getOptions(): QueueItEngineOptions = options

    /** Releases the engine when the activity is destroyed. */
    fun destroy() {
        options = QueueItEngineOptions()
    }

    /** Saves the options into the activity's state. */
    fun saveInstanceState(outState: Bundle) {
        outState.putSerializable(KEY_OPTIONS, options)
    }

    private companion object {
        const val KEY_OPTIONS = "options"
    }
}
