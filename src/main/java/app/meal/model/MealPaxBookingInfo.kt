/*
 * Pairs a passenger id with a booking reference; toString is overridden explicitly.
 */
package app.meal.model

data class MealPaxBookingInfo(val passengerId: String, val bookingReference: String) {
    override fun toString(): String =
        "MealPaxAndBookingInfoModel(passengerId=$passengerId, bookingReference=$bookingReference)"
}
