/*
 * Applies server-supplied rules to amounts. roundAmount snaps a Double to a unit and a scale.
 * calculateFee applies a capped percentage with BigDecimal rounding. findMilesRate picks a rate
 * from mileage bands.
 */
package com.jallenex.mobile.payment.service.helper

import com.jallenex.mobile.payment.service.dataModel.Fee
import com.jallenex.mobile.payment.service.dataModel.ResponseMilesBand
import com.jallenex.mobile.payment.service.dataModel.ResponseRoundingLogic
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.round
import kotlin.math.roundToLong

object FeeCalculator {

    enum class RoundingMethod(val value: String) {
        UP("UP"),
        DOWN("DOWN"),
        OFF("OFF")
    }

    /**
     * Rounding up, checks the rounding logic, min smallest unit and scale
     */
    fun roundAmount(
        amount: Double,
        logic: ResponseRoundingLogic
    ): Double {
        val unit = logic.unit ?: 1.0
        val decimals = logic.decimalPlace ?: 2
        val factor = 10.0.pow(decimals.toDouble())
        val n = amount / unit

        // A null or unknown method uses kotlin round, which rounds ties to even, while OFF rounds
        // ties up: n = 2.5 gives 2 versus 3.
        val roundedInt = when (logic.method?.uppercase()) {
            RoundingMethod.UP.value -> ceil(n)
            RoundingMethod.DOWN.value -> floor(n)
            RoundingMethod.OFF.value -> BigDecimal(n).setScale(0, RoundingMode.HALF_UP).toDouble()
            else -> round(n)
        }

        // Example: 123.456 with unit 0.5, UP and 2 decimals gives n = 246.912, ceil 247, and 247 ×
        // 0.5 × 100 = 12350, so the result is 123.5.
        return (roundedInt * unit * factor).roundToLong() / factor
    }

    /**
     * Fee calculation helper
     */
    fun calculateFee(
        baseAmount: Double,
        fee: Fee?
    ): Double {
        if (fee == null || !fee.enabled) return 0.0
        if (baseAmount <= 0.0) return 0.0

        val base = BigDecimal(baseAmount.toString())
        val pct = fee.pctValue.divide(BigDecimal(100))

        val raw = base.multiply(pct)

        val roundingMode = when (fee.roundingMethod.uppercase()) {
            "UP" -> RoundingMode.UP
            "DOWN" -> RoundingMode.DOWN
            "OFF" -> RoundingMode.HALF_UP
            else -> RoundingMode.UP
        }

        // Example: a base of 1234.5 at 2.5% is 30.8625, which rounds UP to 30.87 at 2 places; a
        // maxCharge of 25 caps it at 25, and a maxCharge of 0 or less means no cap.
        val rounded = raw.setScale(fee.decimalPlace, roundingMode)

        val result =
            if (rounded > fee.maxCharge && fee.maxCharge > BigDecimal.ZERO) {
                fee.maxCharge
            } else {
                rounded
            }

        return result.coerceAtLeast(BigDecimal.ZERO).toDouble()
    }


    fun findMilesRate(
        miles: Int,
        bands: List<ResponseMilesBand>
    ): Double? {
        // The first band whose inclusive from..to range holds miles wins; null bounds are open,
        // and no match returns null.
        return bands.firstOrNull { band ->
            val from = band.from?.toLong() ?: 0L
            val to = band.to?.toLong() ?: Long.MAX_VALUE
            miles in from..to
        }?.rate
    }
}
