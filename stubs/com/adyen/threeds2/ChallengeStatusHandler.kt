// Stand-in for Adyen 3DS2's ChallengeStatusHandler (com.adyen.threeds2:adyen-3ds2 is not served by
// any registry): only the members this app calls.
package com.adyen.threeds2

interface ChallengeStatusHandler {
    fun onCompletion(result: ChallengeResult)
}
