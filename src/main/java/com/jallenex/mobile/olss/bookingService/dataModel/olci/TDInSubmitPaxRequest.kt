/*
 * Holds passenger and travel-document fields for a submit request; each starts as null, zero or
 * false, so callers set only the fields they need.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

class TDInSubmitPaxRequest{
    var companyId: String? = null
    var qualifierId: Int = 0
    var productLevel: Boolean = false

    var familyName: String? = null
    var givenName: String? = null
    var infant: Boolean = false
    /**
     * Dates appear both as whole strings and as split day, month and year parts; nothing here
     * keeps the two forms in step.
     */
    var birthDateMonth: String? = null
    var dateOfBirth: String? = null
    var gender: String? = null
    var nationality: String? = null
    var dateOfExpire: String? = null
    var countryOfIssuance: String? = null
    var expiryDateYear: String? = null
    var expiryDateDay: String? = null
    var copyFrom: String? = null
    var expiryDateMonth: String? = null
    var travelDocumentNumber: String? = null
    var travelDocumentType: String? = null
    var blank: String? = null
    var swiped: Boolean = false

    var birthDateYear: String? = null
}
