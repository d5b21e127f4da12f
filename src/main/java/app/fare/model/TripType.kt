/*
 * Trip kinds, each with the string value stored alongside it.
 */
package app.fare.model

enum class TripType(val value: String) {
    RETURN("return"),
    ONE_WAY("oneway"),
    MULTI_CITY("multiCity"),
    STOPOVER("stopover");
}
