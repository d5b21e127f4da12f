/*
 * Carries a boarding pass code, a journey id, an rloc and a list of unique customer ids, all
 * nullable.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

import java.io.Serializable

class GetMbpRequestModel(
    var boardingPassCode: String? = null,
    var journeyId: String? = null,
    var rloc: String? = null,
    var uniqueCustomerIds: ArrayList<String>? = null
) : Serializable
