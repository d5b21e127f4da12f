/*
 * Describes one error entry listed in the travel-document retrieve and update responses.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.travelDocument

import com.google.gson.annotations.SerializedName

/**
 * Code and message are non-null, while parameters and clsError accept null.
 */
data class TravelDocumentError(
    @SerializedName("code")
    val code: String,

    @SerializedName("message")
    val message: String,

    @SerializedName("parameters")
    val parameters: List<String>? = emptyList(),

    @SerializedName("clsError")
    val clsError: ClsError? = null
)
