/*
 * Describes one service error as Gson reads it from JSON. errorStatusCode is the only numeric
 * field, and errorStatusRollbackInc is the only field typed nullable.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ClsError (
        @SerializedName("errorMessage") val errorMessage: String,
        @SerializedName("errorMessageTextToInsert") val errorMessageTextToInsert: String,
        @SerializedName("errorSeverity") val errorSeverity: String,
        @SerializedName("errorStatusCode") val errorStatusCode: Int,
        @SerializedName("errorStatusLocation") val errorStatusLocation: String,
        @SerializedName("errorStatusRollbackInc") val errorStatusRollbackInc: String?,
        @SerializedName("messageDisplayIndicator") val messageDisplayIndicator: String
) : Serializable {
    companion object {
        /**
         * If this value changes, Java deserialization rejects objects serialized before the change
         * with InvalidClassException.
         */
        private const val serialVersionUID = -7015993485745298330L
    }
}
