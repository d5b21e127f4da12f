package atd.u

import atd.values.PeriodicValue

/**
 * Only the member that callers in this tree can use: the dispatch key input below. (The device
 * parameter that atd.j.ChallengeResultCancelled builds as ChallengeResultKt(application) has no
 * recoverable meaning and is not written.)
 */
class ChallengeResultKt private constructor() {
    /** An opaque key input of atd.ar.WarningCheck.dispatch: a random value redrawn once every 6470913 calls. */
    object getSDKTransactionID {
        private val value = PeriodicValue(6470913, 402118867)

        @JvmStatic
        fun getSDKTransactionID(): Int = value.nextValue()
    }
}
