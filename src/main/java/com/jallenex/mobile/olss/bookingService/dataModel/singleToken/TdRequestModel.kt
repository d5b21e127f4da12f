/*
 * Carries eight nullable string fields for a request, each null by default, with no serialization
 * annotations or Serializable marker.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.singleToken

data class TdRequestModel(
    var type: String? = null,
    var number: String? = null,
    var expiryDate: String? = null,
    var nationality: String? = null,
    var regulatorySurname: String? = null,
    var regulatoryFirstName: String? = null,
    var dateOfBirth: String? = null,
    var gender: String? = null
)
