/*
 * Holds a lounge information reply: a bookingToken and the list of Lounge objects decoded from the
 * lounges array.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class LoungeInfoResponse(
    @SerializedName("bookingToken")
    var bookingToken: String = "",
    @SerializedName("lounges")
    var lounges: ArrayList<Lounge> = arrayListOf()
):Serializable {

    companion object {
        private const val serialVersionUID: Long = -8479073257886967640
    }
}
