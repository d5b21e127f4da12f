/*
 * Mutable holder for a meal status string and a remainder-required flag.
 */
package app.payment.state

class MealState {
    var mealStatus: String = ""
    var isRemainderRequired: Boolean = false
}
