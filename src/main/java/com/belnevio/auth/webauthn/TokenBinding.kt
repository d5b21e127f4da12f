/*
 * Carries a token binding's status and nullable id, filled by kotlinx.serialization from keys
 * "status" and "id", exposed read-only.
 */
package com.belnevio.auth.webauthn

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
open class TokenBinding(
    @SerialName("status") private val statusValue: String,
    @SerialName("id") private val idValue: String?
) {
    /**
     * Returns null whenever the serialized id was null.
     */
    val id: String?
        get() {
            return idValue
        }
    val status: String
        get() {
            return statusValue
        }
}
