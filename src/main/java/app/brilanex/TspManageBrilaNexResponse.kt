/*
 * Holds the Gson-mapped result of a cart action of a given type: its success flag, and an optional
 * updated cart, retriable hint and error message.
 */
package app.brilanex

import com.google.gson.annotations.SerializedName

import cart2.CartResponse

import app.pricing.TspErrorMessage

data class TspManageBrilaNexResponse(
    @SerializedName("isSuccess")
    var isSuccess: Boolean,

    @SerializedName("type")
    var type: String,

    @SerializedName("action")
    var action: String,

    @SerializedName("updatedCartDetail")
    var updatedCartDetail: CartResponse?,

    @SerializedName("retriable")
    var retriable: Boolean?,

    @SerializedName("errorMessage")
    var errorMessage: TspErrorMessage?
)
