package com.jallenex.mobile.payment.service.helper

import com.jallenex.mobile.payment.service.dataModel.OrderDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** Paying with Google Pay: the request the payment sheet receives for the order. */
class GooglePayHelperTest {

    @Test
    fun requestCarriesTheFinalTotalCurrencyMarketAndATokenisedCard() {
        val order = OrderDetail().apply { amount = 1234.5; currency = "HKD"; market = "HK" }
        val request = GooglePayHelper.buildPaymentDataRequest(order)!!
        val transaction = request.getJSONObject("transactionInfo")
        assertEquals(listOf("1234.50", "FINAL", "HKD", "HK"),
            listOf("totalPrice", "totalPriceStatus", "currencyCode", "countryCode").map(transaction::getString))
        val card = request.getJSONArray("allowedPaymentMethods").getJSONObject(0)
        assertEquals("CARD", card.getString("type"))
        assertEquals("PAYMENT_GATEWAY", card.getJSONObject("tokenizationSpecification").getString("type"))
    }

    @Test
    fun totalsAreRoundedHalfEvenAndUnnamedGatewayAndMerchantFallBackToTheirDefaults() {
        assertEquals("12.50", GooglePayHelper.formatPrice(12.5))
        assertEquals("0.12", GooglePayHelper.formatPrice(0.125))
        assertEquals("adyen", GooglePayHelper.buildGatewayParameters("ACCOUNT1").getString("gateway"))
        assertFalse(GooglePayHelper.buildMerchantInfo().getString("merchantName").isEmpty())
    }
}
