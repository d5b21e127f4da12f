/*
 * Turns the query parameters of an incoming intent's data URI into prefill and hotel-discount
 * parameters, then appends the resulting prefill suffix to a target URL.
 */
package com.jallenex.mobile.module.commonRouting

import android.content.Intent
import com.jallenex.mobile.module.commonRouting.CommonRoutingUtils.ExpediaDiscountParams
import com.jallenex.mobile.module.commonRouting.CommonRoutingUtils.PrefillURLFromMCParams

object PrefillRouter {
    /**
     * A missing URI or parameter becomes an empty string; outboundDateTime is read from the
     * outboundEndDateTime parameter, and isFromMC is forced true, which makes XsellUrlSigner pick
     * the MC push partner id and secret key.
     */
    fun prefillFromIntent(intent: Intent): PrefillURLFromMCParams {
        return PrefillURLFromMCParams(intent.data?.getQueryParameter("prefill") ?: "", ExpediaDiscountParams(
            outboundDateTime = intent.data?.getQueryParameter("outboundEndDateTime") ?: "",
            originTla = intent.data?.getQueryParameter("originTla") ?: "",
            returnStartDateTime = intent.data?.getQueryParameter("returnStartDateTime") ?: "",
            destinationTla = intent.data?.getQueryParameter("destinationTla") ?: "",
            bookingDateTime = intent.data?.getQueryParameter("bookingDateTime") ?: "",
            bookingStatus = XsellUrlSigner.DEFAULT_BOOKING_STATUS,
            isFromMC = true
        ))
    }

    /**
     * Plain concatenation; no separator is added between url and the suffix.
     */
    fun appendPrefill(prefillParams: PrefillURLFromMCParams, url: String): String {
        return url + prefillParams.prefillURLSuffix
    }
}
