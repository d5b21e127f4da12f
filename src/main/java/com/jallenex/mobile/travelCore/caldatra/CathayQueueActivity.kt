package com.jallenex.mobile.travelCore.caldatra

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.jallenex.mobile.travelCore.R
import com.queue_it.androidsdk.QueueActivityBase

/**
 * Simple Activity wrapper around QueueActivityBase to show CaldaTra UI.
 * 1. Force Edge-to-Edge by applying system bar insets as padding on the root layout.
 * 2. System Back gesture/button is swallowed when the queue options ask for it.
 * 3. Status and navigation bars are made transparent.
 */
class CathayQueueActivity : AppCompatActivity() {

    /**
     * Created on first access, which happens in onCreate; the engine takes this activity, so it
     * cannot outlive it.
     */
    val queueEngine by lazy { createQueueEngine(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Disables system window fitting so the layout draws behind the status and navigation
        // bars; the root padding set below keeps content clear of them.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Hands the saved state to the engine, so a recreated activity resumes from what
        // onSaveInstanceState wrote through saveInstanceState.
        queueEngine.initialize(savedInstanceState)

        // Runs after the engine is initialised, since it reads the engine's options.
        registerBackPressHandler()

        // When the root view is absent, no inset padding is applied and content may sit under the
        // bars.
        findViewById<View>(R.id.queueRootLayout)?.let { root ->
            ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
                applySystemBarInsets(root, insets)
            }
        }

        val insets = WindowCompat.getInsetsController(window, window.decorView)
        insets.isAppearanceLightStatusBars = true
        insets.isAppearanceLightNavigationBars = true

        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
    }

    fun registerBackPressHandler() {
        // The callback is only added when the options ask for it; otherwise Back behaves as usual.
        if (queueEngine.getOptions().isBackButtonDisabledFromWR()) {
            onBackPressedDispatcher.addCallback(this, BackPressCallback())
        }
    }

    /**
     * Enabled from construction with an empty handler, so every Back press is consumed while the
     * activity lives.
     */
    class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
        }
    }

    override fun onDestroy() {
        // Lets the engine release its work before the activity is torn down.
        queueEngine.destroy()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Called after super so the engine's data goes into the same bundle that onCreate receives
        // again.
        queueEngine.saveInstanceState(outState)
    }

    companion object {
        fun createQueueEngine(activity: CathayQueueActivity): QueueActivityBase = QueueActivityBase(activity)

        /**
         * Pads the root by the bar sizes and returns the insets unchanged so children still
         * receive them.
         */
        fun applySystemBarInsets(root: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            return insets
        }
    }
}
