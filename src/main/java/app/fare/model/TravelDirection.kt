/*
 * Names the two travel directions, each with a lowercase string value.
 */
package app.fare.model

enum class TravelDirection (val value: String) {
    DEPARTING("departing"),
    RETURNING("returning")
}
