/*
 * Prepends the configured payment domain to the suffix with no separator added.
 */
package app.payment.api

import com.jallenex.mobile.payment.service.dataModel.PaymentServiceAppConfigModel

object PaymentUrls {
    @JvmStatic
    fun resolveUrl(suffix: String): String {
        return PaymentServiceAppConfigModel.getPaymentDomain() + suffix
    }
}
