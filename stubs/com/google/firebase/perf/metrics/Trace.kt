// Stand-in for Firebase Performance's Trace (com.google.firebase:firebase-perf is not served by any
// registry): only the members this app calls. It times itself and keeps its attributes and
// metrics; there is no Firebase back end to upload them to.
package com.google.firebase.perf.metrics

import android.util.Log

class Trace internal constructor(private val name: String) {

    private val attributes = LinkedHashMap<String, String>()
    private val metrics = LinkedHashMap<String, Long>()
    private var startTimeMs: Long = 0L
    private var started = false
    private var stopped = false

    /** Starts the trace; like Firebase, a trace is started once only. */
    @Synchronized
    fun start() {
        if (started) {
            Log.w(TAG, "Trace '$name' has already started, should not start again!")
            return
        }
        started = true
        startTimeMs = System.currentTimeMillis()
    }

    /** Stops a started trace once and logs its duration with its attributes and metrics. */
    @Synchronized
    fun stop() {
        if (!started) {
            Log.w(TAG, "Trace '$name' has not been started so unable to stop!")
            return
        }
        if (stopped) {
            Log.w(TAG, "Trace '$name' has already stopped, should not stop again!")
            return
        }
        stopped = true
        val durationMs = System.currentTimeMillis() - startTimeMs
        Log.d(TAG, "Trace '$name' took $durationMs ms, attributes=$attributes, metrics=$metrics")
    }

    @Synchronized
    fun putAttribute(attribute: String, value: String) {
        attributes[attribute] = value
    }

    @Synchronized
    fun putMetric(metricName: String, value: Long) {
        metrics[metricName] = value
    }

    private companion object {
        const val TAG = "FirebasePerformance"
    }
}
