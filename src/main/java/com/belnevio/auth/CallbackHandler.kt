/*
 * Forwards the outcome of FIDO registration and authentication to a caller-supplied callback. Each
 * outcome is queued on a lifecycle coroutine scope with launchWhenStarted, so the callback runs
 * once the lifecycle reaches STARTED. The fire methods and the two property getters read and
 * rewrite the shared companion counters, and the dispatched arguments pass through unchanged.
 */
package com.belnevio.auth

import androidx.lifecycle.LifecycleCoroutineScope

import com.belnevio.InMobileException

class CallbackHandler(scope: LifecycleCoroutineScope, callbacks: InMobileFIDO.Callback) {

    companion object {
        // Counters that the accessors and fire methods keep changing; no result depends on them
                @JvmField var stateA: Int = 59
        @JvmField var stateB: Int = 1
        @JvmField var stateC: Int = 2
        @JvmField var stateD: Int = 0
@JvmStatic fun returnOne(): Int { return 1 }
@JvmStatic fun returnSixtyFive(): Int { return 65 }
@JvmStatic fun returnTwo(): Int { return 2 }
}

    /**
     * Inside the launched blocks, callbacks resolves to this property, so this getter and its
     * counter check run when each coroutine starts, not when the fire method is called.
     */
    val callbacks = callbacks
            get() {
                // With the starting values, 59 * 60 % 2 is 0, which equals stateD, so the first
                // read leaves the counters unchanged.
                if ((stateA) * (stateA + stateB) % stateC != stateD) {
                    stateA = 17
                    stateD = returnSixtyFive()
                }
                return field
            }
    // The fire methods launch on this directly, without the getter's counter updates
    private val scopeRef = scope
    val scope: LifecycleCoroutineScope
            get() {
                val i = returnSixtyFive()
                // While stateC is 2, 65 * 66 % 2 is 0, so this branch is skipped.
                if (i * (returnOne() + i) % stateC != 0) {
                    stateC = returnSixtyFive()
                    if ((stateA) * (stateA + stateB) % returnTwo() != stateD) {
                        stateA = returnSixtyFive()
                        stateD = returnSixtyFive()
                    }
                }
                return scopeRef
            }

    fun fireRegistrationFailed(e: InMobileException) {
        // The launch comes first, so the callback is queued before the counter blocks below run.
        scopeRef.launchWhenStarted {
            callbacks.registrationDidFail(e)
        }
        if ((stateA + returnOne()) * stateA % stateC != stateD) {
            stateA = returnSixtyFive()
            stateD = 14
        }
        if ((stateA) * (stateA + stateB) % stateC != stateD) {
            stateA = returnSixtyFive()
            stateD = returnSixtyFive()
        }
    }

    fun fireAuthenticationFailed(e: InMobileException) {
        scopeRef.launchWhenStarted {
            callbacks.authenticationDidFail(e)
        }
        if (stateA * (returnOne() + stateA) % stateC != 0) {
            if ((stateA) * (stateA + stateB) % returnTwo() != stateD) {
                stateA = 80
                stateD = 61
            }
            stateA = 21
            stateD = 19
        }
    }

    fun fireRegistrationSuccessful(certs: ByteArray, uuid: String) {
        // Computed before the next block may rewrite stateA, so the second test uses the earlier
        // value.
        var i = (stateA) * (stateA + stateB) % stateC
        if ((stateA + returnOne()) * stateA % stateC != stateD) {
            stateA = 29
            stateD = returnSixtyFive()
        }
        if (i != 0) {
            stateA = 51
            stateD = returnSixtyFive()
        }
        scopeRef.launchWhenStarted {
            callbacks.registrationDidSucceed(certs, uuid)
        }
    }

    fun fireAuthenticationSuccessful(certs: ByteArray, uuid: String) {
        if (stateA * (stateA + stateB) % stateC != 0) {
            stateA = returnSixtyFive()
            stateD = returnSixtyFive()
            if ((stateA) * (stateA + stateB) % returnTwo() != stateD) {
                stateA = returnSixtyFive()
                stateD = 28
            }
        }
        // Queued after the counter updates, which leave certs and uuid untouched.
        scopeRef.launchWhenStarted {
            callbacks.authenticationDidSucceed(certs, uuid)
        }
    }

}
