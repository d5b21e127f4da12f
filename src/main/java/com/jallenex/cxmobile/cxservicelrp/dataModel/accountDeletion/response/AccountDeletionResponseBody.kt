/*
 * Gson response body for account deletion, holding the error list, member number and status code;
 * it implements Serializable so instances can go through Java serialization.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.accountDeletion.response

import com.jallenex.cxmobile.cxservicelrp.dataModel.Enrolment.reponse.Errors
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AccountDeletionResponseBody (
    @SerializedName("errors")
    val errors: List<Errors>,
    @SerializedName("memberNumber")
    val memberNumber: String,
    @SerializedName("statusCode")
    val statusCode: String
): Serializable {
    companion object {
        /**
         * A fixed serialVersionUID stops Java from computing one from the class structure, so it
         * stays the same when the class changes.
         */
        private const val serialVersionUID = 2762013337656638792L
    }
}
