/*
 * Label texts from the meta data, holding a date format, a view-more caption and a date-time
 * string, each null when the JSON omits it.
 */
package com.jallenex.mobile.soltafen.presentation.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PublicationLabel : Serializable {
    @SerializedName("availableDateFormat")
    var availableDateFormat: String? = null

    @SerializedName("viewMore")
    var viewMore: String? = null

    @SerializedName("availableDateTimeString")
    var availableDateTimeString: String? = null


    companion object {
        private const val serialVersionUID = -4029754797102935869L
    }
}
