package atd.u

import atd.values.PeriodicValue

/** Only the member that callers in this tree use: the dispatch key input below. */
class ChallengeResultCompleted private constructor() {
    /** An opaque key input of atd.ar.WarningCheck.dispatch: a random value redrawn once every 2841065 calls. */
    object AuthenticationRequestParameters {
        private val value = PeriodicValue(2841065, 633907151)

        @JvmStatic
        fun getSDKAppID(): Int = value.nextValue()
    }
}
