/*
 * Maps travel search and flight parameters to the query-string keys that carry them.
 */
package com.jallenex.mobile.utils

enum class QueryParam(val value: String) {
    FORM("form"),
    ORIGIN("o"),
    DESTINATION("d"),
    DEPARTURE_DATE("dd"),
    RETURN_DATE("rd"),
    TRIP_TYPE("trip_type"),
    CLASS("cls"),
    ADULTS("adt"),
    BABIES_UNDER_15("b15"),
    CHILDREN("chd"),
    INFANTS("inf"),
    ACTION("action"),
    BY_CITY("bycity"),
    DEPARTURE_ARRIVAL("da"),
    FLIGHT_DATE("fd"),
    CARRIER_CODE("cc"),
    FLIGHT_NUMBER("fn"),
    PROMOTION_CODE("pc"),
    DEPARTURE_HASH("dhash"),
    RETURN_HASH("rhash");

    /**
     * Values for the trip_type key, each in a full form and a one-letter form.
     */
    companion object {
        const val TRIP_TYPE_ONE_WAY_FULL = "oneWay"
        const val TRIP_TYPE_ONE_WAY_SHORT = "o"
        const val TRIP_TYPE_ROUND_TRIP_FULL = "roundTrip"
        const val TRIP_TYPE_ROUND_TRIP_SHORT = "r"
    }
}
