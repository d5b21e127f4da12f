/*
 * Plain mutable holder of four nullable strings, each null until set.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

class WifiEntitlement {
    var segmentId: String? = null
    var passengerId: String? = null
    var operatingCabinClass: String? = null
    var memberTier: String? = null
}
