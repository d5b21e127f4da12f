/*
 * Receives the nationality code list once country code data is loaded.
 */
package com.jallenex.mobile.olss.bookingService.dataManager

import com.jallenex.mobile.olss.bookingService.dataModel.CountryCodeInfo

interface CountryCodeCallback {
    fun onCountryCodesLoaded(countryCode: ArrayList<CountryCodeInfo>?)
}
