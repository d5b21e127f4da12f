// Stand-in for Firebase Performance's FirebasePerformance (com.google.firebase:firebase-perf is not
// served by any registry): only the members this app calls.
package com.google.firebase.perf

import com.google.firebase.perf.metrics.Trace

class FirebasePerformance private constructor() {

    /** Makes a new, not yet started trace under the given name. */
    fun newTrace(traceName: String): Trace = Trace(traceName)

    companion object {
        private val shared: FirebasePerformance by lazy { FirebasePerformance() }

        @JvmStatic
        fun getInstance(): FirebasePerformance = shared
    }
}
