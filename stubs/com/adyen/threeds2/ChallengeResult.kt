// Stand-in for Adyen 3DS2's ChallengeResult (com.adyen.threeds2:adyen-3ds2 is not served by any
// registry): the type of a challenge's outcome, which this app only passes on.
package com.adyen.threeds2

abstract class ChallengeResult
