package com.jallenex.mobile.core.basePresentation

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's activities. It records whether the app was sent to the background while this
 * activity was the last one shown, so resume handlers (OnResumeEffect) can skip the resume that
 * brings the app back.
 */
abstract class CoreBaseActivity : AppCompatActivity() {

    /**
     * True from the stop that left no started activity until the next pause.
     */
    var sentToBackground = false
        private set

    override fun onStart() {
        super.onStart()
        startedActivityCount++
    }

    override fun onPause() {
        super.onPause()
        sentToBackground = false
    }

    override fun onStop() {
        super.onStop()
        startedActivityCount--
        // A configuration change stops and recreates the activity without leaving the app.
        if (startedActivityCount <= 0 && !isChangingConfigurations) {
            startedActivityCount = 0
            sentToBackground = true
        }
    }

    companion object {
        /** Started and not yet stopped CoreBaseActivity instances; main thread only. */
        private var startedActivityCount = 0
    }
}
