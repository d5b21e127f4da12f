/*
 * Holds a company id and a membership number, both nullable and unset by default.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

class FFPInfo {
    var companyId: String? = null
    var membershipNumber: String? = null
}
