/*
 * Request holding uci, did and an intended baggage count kept as a String; enableNewVersion is
 * true unless set.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.singleToken

data class AddSkRequestModel(
        var uci: String? = null,

        var did: String? = null,

        var intendedNoOfBaggage: String? = null,

        var enableNewVersion :Boolean = true
)
