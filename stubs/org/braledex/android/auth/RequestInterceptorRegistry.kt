// Stand-in for the auth SDK's request-interceptor registry (org.braledex.android.auth is not served
// by any registry): only the members this app calls. It keeps the registered interceptors, which
// the journeys run on their start request.
package org.braledex.android.auth

class RequestInterceptorRegistry private constructor() {

    private val interceptors = java.util.concurrent.CopyOnWriteArrayList<FRRequestInterceptor<*>>()

    /** Adds the interceptors. */
    fun register(vararg newInterceptors: FRRequestInterceptor<*>) {
        interceptors.addAll(newInterceptors)
    }

    /** The registered interceptors, in order. */
    internal fun all(): List<FRRequestInterceptor<*>> = interceptors

    companion object {
        private val instance = RequestInterceptorRegistry()

        /** The one registry. */
        @JvmStatic
        fun getInstance(): RequestInterceptorRegistry = instance
    }
}
