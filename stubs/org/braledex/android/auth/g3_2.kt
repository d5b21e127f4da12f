// Stand-in for the auth SDK's request-interceptor registry under its shrunk name g3_2
// (org.braledex.android.auth is not served by any registry): only the members this app calls. It
// keeps the registered interceptors, which the journeys run on their start request.
package org.braledex.android.auth

class g3_2 private constructor() {

    private val interceptors = java.util.concurrent.CopyOnWriteArrayList<FRRequestInterceptor<*>>()

    /** register: adds the interceptors. */
    fun c(vararg newInterceptors: FRRequestInterceptor<*>) {
        interceptors.addAll(newInterceptors)
    }

    /** The registered interceptors, in order. */
    internal fun all(): List<FRRequestInterceptor<*>> = interceptors

    companion object {
        private val instance = g3_2()

        /** getInstance. */
        @JvmStatic
        fun a(): g3_2 = instance
    }
}
