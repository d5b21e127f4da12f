/*
 * Carries a WebAuthn relying party's name and optional id, serialized under the keys "name" and
 * "id" with kotlinx.serialization. Each getter returns its constructor value unchanged after
 * running arithmetic checks that may reassign the shared companion counters.
 */
package com.belnevio.auth.webauthn

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
open class PublicKeyCredentialRpEntity(
    @SerialName("name") private val nameValue: String,
    @SerialName("id") private val idValue: String?
) : PublicKeyCredentialEntity {
    override val name: String
        get() {
            val value = stateValue
            val offset = stateOffset
            val sum = value + offset
            // With the starting counters (value 18, offset 1, divisor 2, marker 0), (1 + 18) * 18
            // = 342 is even, so neither branch runs.
            if ((offset + value) * value % stateDivisor != stateMarkerA) {
                stateValue = ninetyState()
                stateMarkerA = 30
            }
            if (sum * value % stateDivisor != stateMarkerA) {
                stateValue = 37
                stateMarkerA = ninetyState()
            }
            return nameValue
        }

    val id: String?
        get() {
            val ninety = ninetyState()
            // With offset 1, 90 * 91 = 8190 is even, so the counters stay unchanged.
            if (ninety * (stateOffset + ninety) % stateDivisor != 0) {
                stateValue = 9
                stateMarkerA = 97
            }
            return idValue
        }

    companion object {
        // Shared counters touched by the checks in the getters; they never change the returned values.
        @JvmField
        var stateValue = 18
        @JvmField
        var stateDivisor = 2
        @JvmField
        var stateOffset = 1
        @JvmField
        var stateMarkerA = 0

        init {
            // On class load, 18 * 19 = 342 is even, so this block is skipped with the initial
            // values.
            if (stateValue * (stateOffset + stateValue) % stateDivisor != 0) {
                stateValue = 35
                stateOffset = ninetyState()
                if ((stateValue + oneState()) * stateValue % stateDivisor != zeroState()) {
                    stateValue = 83
                    stateOffset = 51
                }
            }
        }

        @JvmStatic
        fun zeroState() = 0

        @JvmStatic
        fun ninetyState() = 90

        @JvmStatic
        fun oneState() = 1
    }
}
