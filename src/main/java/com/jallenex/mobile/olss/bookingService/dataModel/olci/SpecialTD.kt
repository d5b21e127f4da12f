/*
 * Mutable pair of a qualifier id and an optional number string; qualifierId defaults to 0.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

class SpecialTD {
    var qualifierId: Int = 0
    var number: String? = null
}
