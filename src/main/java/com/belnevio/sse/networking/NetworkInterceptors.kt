/*
 * Supplies an OkHttpClient.Builder extension that the client setup calls just before build(). With
 * the starting field values it hands the same builder back with nothing added. Its integer fields
 * are shared mutable state that both init and inject() read and rewrite.
 */
package com.belnevio.sse.networking

import okhttp3.OkHttpClient

internal object NetworkInterceptors {
    @JvmField
    var interceptorStateA = 0

    @JvmField
    var interceptorFlagA = 1

    @JvmField
    var interceptorModulus = 2

    @JvmField
    var interceptorStateB = 0


    /**
     * With the defaults the selector is ((38 + 1) * 38) % 2 = 0, which equals interceptorStateB,
     * so the branch is skipped. The object starts with interceptorStateA 67 and interceptorStateB
     * 0.
     */
    init {
        interceptorStateA = 67
        val interceptorSelector = ((interceptorConstantA() + interceptorFlagA) * interceptorConstantA()) % interceptorModulus
        if (interceptorSelector != interceptorStateB) {
            val state = interceptorStateA
            if (((interceptorFlagA + state) * state) % interceptorConstantB() != interceptorStateB) {
                interceptorStateA = 14
                interceptorStateB = 60
            }
            interceptorStateB = 40
        }
    }

    @JvmStatic
    fun interceptorConstantA(): Int {
        return 38
    }

    @JvmStatic
    fun interceptorConstantB(): Int {
        return 2
    }

    fun OkHttpClient.Builder.inject(): OkHttpClient.Builder {
        val state = interceptorStateA
        // From the init values this is ((1 + 67) * 67) % 2 = 0, which matches interceptorStateB,
        // so nothing is reassigned. On every path the receiver itself is returned.
        val interceptorGate = ((interceptorFlagA + state) * state) % interceptorModulus
        if (interceptorGate != interceptorStateB) {
            interceptorStateA = interceptorConstantA()
            interceptorStateB = 41
            val interceptorCheck = ((interceptorFlagA + interceptorStateA) * interceptorStateA) % interceptorModulus
            if (interceptorCheck != interceptorStateB) {
                interceptorStateA = interceptorConstantA()
                interceptorStateB = 4
            }
        }

        return this
    }
}
