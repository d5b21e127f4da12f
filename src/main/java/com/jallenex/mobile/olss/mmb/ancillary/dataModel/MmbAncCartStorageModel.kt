/*
 * Wraps a stored cart with the booking reference, locale, booking timestamp and store time, so a
 * saved cart can be matched to the current request. Reuse depends on isValid and isBookingUpdated,
 * and checkHasSelectedItem reads the cart's stored totalPrice text rather than the derived prices.
 */
package com.jallenex.mobile.olss.mmb.ancillary.dataModel

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.mmb.ancillary.dataManager.AncillaryDataManager
import logging.logDebug
import java.io.Serializable

/**
 * Extend to store the cart Timestamp for checking if booking is updated
 */
data class MmbAncCartStorageModel(
        var rloc: String,
        var bookingUpdateTimestamp: Long?,
        var locale: String,
        var storeTimestampSecond: Long,
        var mmbAncCart: MmbAncCartModel?,
        // Indicate payment complete
        var isPaymentFinished: Boolean = false
) : Serializable {
    companion object {
        private const val serialVersionUID = -2551930230848220801
    }

    fun checkHasSelectedItem(): Boolean {
        // A null cart or price counts as zero, while non-numeric text makes toFloat throw.
        val totalPrice: Float = mmbAncCart?.totalPrice?.toFloat() ?: 0f
        logDebug(this, "checkHasSelectedItem" + totalPrice + (totalPrice > 0))
        return totalPrice > 0
    }

    fun isBookingUpdated(requestBooking: MmbBookingModel): Boolean {
        val lastUpdateTimestamp: Long = requestBooking.lastUpdateTimestamp
        // A missing stored timestamp always counts as updated.
        return bookingUpdateTimestamp == null || lastUpdateTimestamp != bookingUpdateTimestamp
    }

    fun isValid(requestRloc: String?, requestLocale: String?): Boolean {
        // Values must match exactly, so a null argument never matches.
        return requestRloc == rloc && requestLocale == locale &&
                !AncillaryDataManager.isCartUnpaid(this)
    }
}
