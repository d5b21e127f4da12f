/*
 * Defines the serializable request that sends a user account id, username and display name for an
 * AFA registration challenge, under the serial name afa_registration_challenge_request as an
 * AFARequest.
 */
package com.belnevio.auth.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("afa_registration_challenge_request")
class AFARegistrationChallengeRequest(

    val data: Data
) : AFARequest {
    @Serializable
    class Data(
        @Serializable(with = BytesAsBase64Serializer::class) val userAccountId: kotlin.ByteArray,
        val username: String,
        val displayName: String
    )

    companion object {
        private var seedFirst = 1
        private var seedModulus = 2

        private var stateGate = 0
        private var stateTarget = 0

        private fun seedValueTwo(): Int = 2
        private fun seedValueNinetySeven(): Int = 97
        private fun companionSeedValue(): Int = 49

        private var companionSeedFirst = 1
        private var companionSeedSecond = 86
        private var companionStateWord = 0
        private var companionSeedFourth = 2

        // State counters, adjusted once when the class is loaded.
        init {
            stateGate = 91

            // With seedFirst 1 and stateGate 91, (1+91)*91 is 8372, and 8372 % 2 is 0, which
            // equals stateTarget 0, so this branch is skipped and the counters stay 91 and 0.
            if ((seedFirst + stateGate) * stateGate % seedModulus != stateTarget) {
                if ((seedValueNinetySeven() + seedFirst) * seedValueNinetySeven() % seedModulus != stateTarget) {
                    stateGate = 57
                    stateTarget = seedValueNinetySeven()
                }
                stateGate = 91
                stateTarget = 74
            }
        }
    }
}
