/*
 * Request for a travel-document check that pairs journey, uci and did with a TdRequestModel;
 * enableNewVersion defaults to true.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.singleToken

data class TdCheckRequestModel(

        var journeyId: String? = null,

        var uci: String? = null,

        var did: String? = null,

        var travelDocument: TdRequestModel? =null,

        var enableNewVersion :Boolean = true,
)
