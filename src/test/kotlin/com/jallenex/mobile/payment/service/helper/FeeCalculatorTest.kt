package com.jallenex.mobile.payment.service.helper

import com.jallenex.mobile.payment.service.dataModel.Fee
import com.jallenex.mobile.payment.service.dataModel.ResponseMilesBand
import com.jallenex.mobile.payment.service.dataModel.ResponseRoundingLogic
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.math.BigDecimal

/** The card surcharge the payment page adds to the total, and the cash value of redeemed miles. */
class FeeCalculatorTest {

    private fun fee(pct: String, method: String = "UP", cap: String = "0", enabled: Boolean = true) =
        Fee(enabled, BigDecimal(pct), 2, method, BigDecimal(cap))

    private fun rounding(method: String?, unit: Double?) = ResponseRoundingLogic("HKD", method, unit, 2)

    @Test
    fun surchargeIsAPercentageOfTheOrderCappedByMaxCharge() {
        assertEquals(25.0, FeeCalculator.calculateFee(1000.0, fee("2.5")), 0.0)
        assertEquals(20.0, FeeCalculator.calculateFee(1000.0, fee("2.5", cap = "20")), 0.0)
    }

    @Test
    fun noSurchargeWithoutAnEnabledFeeOrAnAmountAndTheMethodRoundsTheCents() {
        assertEquals(0.0, FeeCalculator.calculateFee(1000.0, null), 0.0)
        assertEquals(0.0, FeeCalculator.calculateFee(1000.0, fee("2.5", enabled = false)), 0.0)
        assertEquals(0.0, FeeCalculator.calculateFee(0.0, fee("2.5")), 0.0)
        assertEquals(4.99, FeeCalculator.calculateFee(333.33, fee("1.5", "DOWN")), 0.0)
        assertEquals(5.0, FeeCalculator.calculateFee(333.33, fee("1.5", "down-ish")), 0.0)
    }

    @Test
    fun milesCashIsRoundedToTheResponseUnitByItsMethod() {
        assertEquals(12.5, FeeCalculator.roundAmount(12.34, rounding("up", 0.5)), 0.0)
        assertEquals(12.0, FeeCalculator.roundAmount(12.34, rounding("DOWN", 0.5)), 0.0)
        assertEquals(12.5, FeeCalculator.roundAmount(12.25, rounding("OFF", 0.5)), 0.0)
        assertEquals(12.0, FeeCalculator.roundAmount(12.25, rounding(null, 0.5)), 0.0)
        assertEquals(0.3, FeeCalculator.roundAmount(0.3, rounding("UP", 0.1)), 0.0)
        assertEquals(13.0, FeeCalculator.roundAmount(12.01, rounding("UP", null)), 0.0)
    }

    @Test
    fun milesRateComesFromTheFirstBandHoldingTheMilesWithOpenEnds() {
        val bands = listOf(ResponseMilesBand(null, 9999, 0.01), ResponseMilesBand(10000, null, 0.02))
        assertEquals(0.01, FeeCalculator.findMilesRate(0, bands)!!, 0.0)
        assertEquals(0.02, FeeCalculator.findMilesRate(10000, bands)!!, 0.0)
        assertNull(FeeCalculator.findMilesRate(500, listOf(ResponseMilesBand(1000, 2000, 0.5))))
    }
}
