/*
 * Gson-mapped result of an ancillary action, carrying success, an optional updated order, a retry
 * hint and an optional error; action stays private.
 */
package app.tsp.bohresponse

import app.pricing.TspErrorMessage
import com.google.gson.annotations.SerializedName
import tsp.model.TspRetrieveOrderResponseModel

data class AncillaryBohResponse(

	@SerializedName("action")
	private val action: String,

	@SerializedName("isSuccess")
	val isSuccess: Boolean,

	@SerializedName("updatedOrderDetail")
	val updatedOrderDetail: TspRetrieveOrderResponseModel?,

	@SerializedName("retriable")
	val retriable: Boolean?,

	@SerializedName("errorMessage")
	val errorMessage: TspErrorMessage?
)
