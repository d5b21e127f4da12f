package booking

import app.pricing.BasicPrice
import cart2.CartInsuranceExtras
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The payment summary's travel extras: insurance follows the latest cart, while totals are kept until new ones arrive. */
class PaymentDetailsContextTest {

    private fun hkd(amount: Double) = BasicPrice("%.0f".format(amount), "HKD", amount)
    private val insurance = CartInsuranceExtras(hkd(300.0), emptyList())

    @Test
    fun extrasAreCreatedWithTheFirstTotalAndKeepItWhenALaterCartDropsTheInsurance() {
        val context = PaymentDetailsContext()
        context.updateTravelExtras(insurance, hkd(500.0), hkd(50.0), hkd(450.0))
        assertEquals(insurance to hkd(500.0), context.travelExtrasDetails!!.insurance to context.travelExtrasDetails!!.totalPrice)
        context.updateTravelExtras(null, null, null, null)
        val details = context.travelExtrasDetails!!
        assertNull(details.insurance)
        assertEquals(listOf(hkd(500.0), hkd(50.0), hkd(450.0)), listOf(details.totalPrice, details.totalTax, details.totalPriceExclTax))
    }

    @Test
    fun noExtrasAreMadeUpWithoutATotal() {
        val context = PaymentDetailsContext()
        context.updateTravelExtras(insurance, null, hkd(50.0), null)
        assertNull(context.travelExtrasDetails)
    }
}
