/*
 * Holds payment API version tags and builds base URLs by appending fixed path prefixes to
 * configured domains.
 */
package app.payment.api

import app.boh.AppConfigAccessor
import kotlin.jvm.JvmStatic

object ApiUrls {
    const val PAYMENT_API_VERSION_V1 = "v1"
    const val PAYMENT_API_VERSION_V2 = "v2"
    const val PAYMENT_API_VERSION_V2_2 = "v2.2"
    const val PAYMENT_API_VERSION_V2_3 = "v2.3"
    const val PAYMENT_API_VERSION_V3 = "v3"
    const val PAYMENT_API_VERSION_V4 = "v4"

    private const val TSP_MOBILE_API_PREFIX = "tsp-mobile/"
    private const val CPP_API_PREFIX = "payment-mobile/"

    /**
     * Recomputed on every read; the prefix is appended with no separator.
     */
    val tspMobileUrl: String
        get() = "${AppConfigAccessor.getTspDomain()}$TSP_MOBILE_API_PREFIX"

    @JvmStatic
    fun getPaymentApiPrefix(): String = PaymentUrls.resolveUrl(CPP_API_PREFIX)
}
