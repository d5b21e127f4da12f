package tsp.order.polling

import app.pricing.PaxList
import com.google.gson.annotations.SerializedName

/**
 * This class is used as the model for CreateOrderPollingResponseModel.
 * @property paxList List of [PaxList].
 */
data class CreateOrderPollingResponse(
    @SerializedName("paxList")
    private val paxList: List<PaxList>,
    @SerializedName("pollingType")
    private val pollingType: String?
) {

    /**
     * The property is private, so this getter is the only outside read path; pollingType has no
     * accessor here.
     */
    fun getPaxList(): List<PaxList> {
        return paxList
    }

    override fun toString(): String {
        return "TspCreateOrderPollingResponseModel(paxList=$paxList, pollingType=$pollingType)"
    }
}
