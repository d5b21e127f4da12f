package app.search.reasons

enum class OfferRejectReason(val key: String) {
    NO_CX_PRIME_BOOKING("NO_CX_PRIME_BOOKING"),                 // Booking without Prime
    DEPARTURE_WITHIN_24HOURS("DEPARTURE_WITHIN_24HOURS"),       // Departure flight within 24 hours
    SEGMENT_WITH_ECONOMY_LIGHT("SEGMENT_WITH_ECONOMY_LIGHT"),   // Segment with economy light fare
    DO_NOT_HAVE_ALL_BAG_OPTIONS("DO_NOT_HAVE_ALL_BAG_OPTIONS"), // Do not have all the bag options
    NO_BAGGAGE_OFFER("NO_BAGGAGE_OFFER"),                       // No baggage offer
    OFFICE_ID_NOT_ALLOWED("OFFICE_ID_NOT_ALLOWED"),             // Office id not allowed
    FEATURE_NOT_ALLOWED("FEATURE_NOT_ALLOWED"),
    UNKNOWN("UNKNOWN"),                                         // Unknown error codes
    ;

    companion object {
        /**
         * Null or unmatched keys map to UNKNOWN, so callers never get null.
         */
        fun fromKey(key: String?): OfferRejectReason {
            return entries.firstOrNull { it.key == key } ?: UNKNOWN
        }
    }
}
