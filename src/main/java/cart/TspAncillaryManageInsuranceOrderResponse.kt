/*
 * Holds the Gson-parsed reply to an insurance change on an order: the action, a success flag, the
 * updated order model, and any error.
 */
package cart

import app.pricing.TspErrorMessage
import com.google.gson.annotations.SerializedName
import tsp.model.TspRetrieveOrderResponseModel

data class TspAncillaryManageInsuranceOrderResponse(
    @SerializedName("action")
    var action: String,
    @SerializedName("isSuccess")
    var isSuccess: Boolean,
    @SerializedName("updatedOrderDetail")
    var updatedOrderDetail: TspRetrieveOrderResponseModel?,
    @SerializedName("errorMessage")
    var errorMessage: TspErrorMessage?
)
