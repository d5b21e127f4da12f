/*
 * Sends the OTP send-code and verify steps as page views through TealiumTracker.trackPage, each
 * with a map holding the upper-cased discount code plus page, segment and booking-product data.
 */
package com.jallenex.cxmobile.tsp_aos.utils.tealium

import com.jallenex.cxmobile.tsp_aos.utils.toUpperOrNull

/** Tracks OTP (One-Time Password) send-code and verify actions. */
object OtpTracker {
    /** Tracks OTP send-code action. */
    fun trackOtpSendCode(promotionCode: String?) {
        val trackData = hashMapOf<String, Any>().apply {
            // The discount key is set only when toUpperOrNull returns a value.
            promotionCode.toUpperOrNull()?.let { put("offer.discount_code", it) }
            // Later putAll calls overwrite any keys that earlier entries already set.
            putAll(TealiumTracker.buildPageData())
            putAll(TealiumTracker.buildSegmentInfo())
            putAll(TealiumTracker.buildBookingProducts())
            putAll(TealiumTracker.tripInfoData())
        }
        TealiumTracker.trackPage("APP/TSP/BOOKING/OTP_SENDCODE", trackData)
    }

    /** Tracks OTP verify action. */
    fun trackOtpVerify(promotionCode: String?) {
        val trackData = hashMapOf<String, Any>().apply {
            promotionCode.toUpperOrNull()?.let { put("offer.discount_code", it) }
            putAll(TealiumTracker.buildPageData())
            putAll(TealiumTracker.buildSegmentInfo())
            // Verify adds no tripInfoData, unlike send-code.
            putAll(TealiumTracker.buildBookingProducts())
        }
        TealiumTracker.trackPage("APP/TSP/BOOKING/OTP_VERIFY", trackData)
    }
}
