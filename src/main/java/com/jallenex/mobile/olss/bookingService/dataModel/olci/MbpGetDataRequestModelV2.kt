/*
 * Carries a boarding-pass data request: a mutable flag that starts false, plus two nullable
 * payload fields that start null.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

import com.jallenex.mobile.olss.bookingService.dataModel.requestModel.OlssMbpPassengerRequestModel

class MbpGetDataRequestModelV2 {
    var isCarrierConnect: Boolean = false
    var boardingPassRequests: List<GetMbpRequestModel>? = null
    var carrierConnectPassengerInfo: OlssMbpPassengerRequestModel? = null
}
