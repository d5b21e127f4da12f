/*
 * Three fixed payment kinds, with no values or behavior attached.
 */
package app.fare.breakdown

enum class PaymentType {
    NORMAL_PAYMENT,
    MILES_PLUS_CASH_PAYMENT,
    PAYMENT_WITH_SURCHARGES,
}
