/*
 * Describes one error entry that both response classes list under their errors key, mapped by Gson
 * through @SerializedName.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.Enrolment.reponse

import com.google.gson.annotations.SerializedName

/**
 * parameters holds the entry's extra string values in the order the JSON array gives them.
 */
data class Errors(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("parameters")
    val parameters: List<String>,
    @SerializedName("clsError")
    val clsError: String
)
