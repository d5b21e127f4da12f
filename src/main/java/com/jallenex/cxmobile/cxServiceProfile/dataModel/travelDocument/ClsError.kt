/*
 * Carries one error block from a travel-document response. Gson fills each field from the JSON key
 * named in its annotation, and a missing key leaves that field null.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.travelDocument

import com.google.gson.annotations.SerializedName

data class ClsError(
    @SerializedName("errorStatusCode")
    val errorStatusCode: Int?,
    @SerializedName("errorMessage")
    val errorMessage: String?,
    @SerializedName("errorMessageTextToInsert")
    val errorMessageTextToInsert: String?,
    @SerializedName("errorStatusRollbackInc")
    val errorStatusRollbackInc: String?,
    @SerializedName("errorStatusLocation")
    val errorStatusLocation: String?,
    @SerializedName("messageDisplayIndicator")
    val messageDisplayIndicator: String?,
    @SerializedName("errorSeverity")
    val errorSeverity: String?
)
