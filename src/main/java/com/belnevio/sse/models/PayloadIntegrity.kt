package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

/**
 * The payload integrity information.
 * Holds a signature, a message authentication code and the type of the integrity data.
 *
 * @property signature - Signature of the payload
 * @property messageAuthenticationCode - Message authentication code, "N/A" when not given
 * @property type - The type of integrity data, "signature" when not given
 */
data class PayloadIntegrity(
    @SerializedName("signature")
    var signature: String,
    @SerializedName("messageAuthenticationCode")
    val messageAuthenticationCode: String = "N/A",
    @SerializedName("type")
    var type: String = "signature"
) {
    /**
     * Compares all three fields, including the mutable signature and type, so changing either
     * after the object is placed in a HashSet or used as a HashMap key leaves it in the wrong
     * bucket.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayloadIntegrity) return false

        if (signature != other.signature) return false
        if (messageAuthenticationCode != other.messageAuthenticationCode) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Must stay consistent with equals, so it covers the same three fields; for example, two
     * instances that differ only in type get different hashes.
     */
    override fun hashCode(): Int {
        var result = signature.hashCode()
        result = 31 * result + messageAuthenticationCode.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "PayloadIntegrity(signature=$signature, messageAuthenticationCode=$messageAuthenticationCode, type=$type)"
    }
}
