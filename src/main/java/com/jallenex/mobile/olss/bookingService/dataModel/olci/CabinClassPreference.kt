/*
 * Pairs a passenger id with a selected cabin-class preference; both are nullable.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

class CabinClassPreference {
    var passengerId: String? = null
    var selectingCabinClassPreference: String? = null
}
