/*
 * Four fixed summary section kinds, with no attached data.
 */
package app.fare.breakdown

enum class SummarySection {
    TRIP_SUMMARY,
    EXTRA_OVERVIEW,
    PAYMENT_SUMMARY,
    BOOKING_CONFIRMATION,
}
