/*
 * Wraps one query-order polling reply: a required status string plus an optional data block and an
 * optional error block, each left null when its key is absent.
 */
package tsp.order.polling

import com.google.gson.annotations.SerializedName

/**
 * Class representing the Query order response
 */
class QueryOrderPollingResponse {

    @SerializedName("data")
    var data: QueryOrderPollingData? = null
        private set

    /**
     * This is private with no getter, so outside this class the error is seen only through
     * toString, equals and hashCode.
     */
    @SerializedName("error")
    private var error: QueryOrderPollingError? = null

    @SerializedName("pollingStatus")
    lateinit var pollingStatus: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QueryOrderPollingResponse) return false

        if (pollingStatus != other.pollingStatus) return false
        if (data != other.data) return false
        return error == other.error
    }

    /**
     * A null block adds 0, so with data and error both null the hash is the status hash times 961.
     */
    override fun hashCode(): Int {
        var result = pollingStatus.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TspQueryOrderPollingResponseModel(pollingStatus=$pollingStatus, data=$data, error=$error)"
    }


}
