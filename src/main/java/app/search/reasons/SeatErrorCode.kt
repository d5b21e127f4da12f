/*
 * Maps a seat error key string to a SeatErrorCode by matching its key, not its enum name, and
 * falls back to UNKNOWN for a null or unmatched key.
 */
package app.search.reasons

enum class SeatErrorCode(val key: String) {
    FEATURE_NOT_ALLOWED("FEATURE_NOT_ALLOWED"),
    OFFICE_ID_NOT_ALLOWED("OFFICE_ID_NOT_ALLOWED"), // Office id not allowed
    NON_WHITELIST_CODE_SHARE_FLIGHT("NON_WHITELIST_CODE_SHARE_FLIGHT"),
    INVALID_AIRCRAFT_CODE("INVALID_AIRCRAFT_CODE"),
    NO_CX_OPERATING_FLIGHT_ON_BOUND("NO_CX_OPERATING_FLIGHT_ON_BOUND"),
    /**
     * The key differs from the constant name, so fromKey("INSUFFICIENT_SEATS_FOR_TRAVELER") yields
     * INSUFFICIENT_SEAT, while "INSUFFICIENT_SEAT" yields UNKNOWN.
     */
    INSUFFICIENT_SEAT("INSUFFICIENT_SEATS_FOR_TRAVELER"),
    UO_SEAT_MAP_NOT_ALLOWED("UO_SEAT_MAP_NOT_ALLOWED"),
    NON_WHITELIST_AIRLINE_CODE("NON_WHITELIST_AIRLINE_CODE"),
    SEAT_SELECT_FAILURE("SEAT_SELECT_FAILURE"),
    SEAT_UPDATE_FAILURE("SEAT_UPDATE_FAILURE"),
    SEAT_TECH_ERROR("SEAT_TECH_ERROR"),

    UNKNOWN("UNKNOWN"),
    ;

    companion object {
        fun fromKey(key: String?): SeatErrorCode {
            return entries.firstOrNull { it.key == key } ?: UNKNOWN
        }
    }
}
