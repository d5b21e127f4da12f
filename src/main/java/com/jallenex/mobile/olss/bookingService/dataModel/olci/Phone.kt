/*
 * Mutable holder for a phone's country code, country number and number, all starting null.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

class Phone {
    var countryCode: String? = null
    var countryNumber: String? = null
    var phoneNumber: String? = null
}
