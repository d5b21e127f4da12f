/*
 * Holds the Gson-parsed reply to an insurance change on a cart: a success flag, the type and
 * action, the updated cart, and any error.
 */
package cart

import app.pricing.TspErrorMessage
import com.google.gson.annotations.SerializedName

data class  TspAncillaryManageInsuranceCartResponse(
    @SerializedName("isSuccess")
    var isSuccess: Boolean,
    @SerializedName("type")
    var type: String,
    @SerializedName("action")
    var action: String,
    @SerializedName("updatedCartDetail")
    var updatedCartDetail: TspUpdatedCartDetail?,
    @SerializedName("errorMessage")
    var errorMessage: TspErrorMessage?
)
