/*
 * Holds the error code and message from the error block of a query-order polling reply. Both
 * fields are private and lateinit, so only Gson reflection fills them, and equals, hashCode and
 * toString throw if either key was missing.
 */
package tsp.order.polling

import com.google.gson.annotations.SerializedName

/**
 * Class representing the Query order response error data
 */

class QueryOrderPollingError {

    @SerializedName("errorCode")
    private lateinit var errorCode: String

    @SerializedName("errorMessage")
    private lateinit var errorMessage: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QueryOrderPollingError) return false

        if (errorCode != other.errorCode) return false
        return errorMessage == other.errorMessage
    }

    /**
     * Computes the code hash times 31 plus the message hash.
     */
    override fun hashCode(): Int {
        var result = errorCode.hashCode()
        result = 31 * result + errorMessage.hashCode()
        return result
    }

    override fun toString(): String {
        return "TspQueryOrderPollingError(errorCode=$errorCode, errorMessage=$errorMessage)"
    }

}
