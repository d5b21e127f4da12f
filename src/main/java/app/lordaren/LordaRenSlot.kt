/*
 * Derives lookup key strings for named slots: each instance joins a shared prefix, its slot name
 * and a suffix to form title, link-text and icon keys. The companion defines ten slots and
 * collects them in a fixed-order list.
 */
package app.lordaren

/**
 * As a data class with only key in its constructor, LordaRenSlot("origin") equals ORIGIN.
 */
data class LordaRenSlot(private val key: String) {

    /**
     * Example: ORIGIN gives "campaignpage.lordaren.origin.title".
     */
    val titleKey: String
        get() = "${PREFIX}$key.title"
    val linktextKey: String
        get() = "${PREFIX}$key.linktext"
    val iconKey: String
        get() = "${PREFIX}$key.icon"

    companion object {
        private const val PREFIX = "campaignpage.lordaren."

        val TRAVEL_PERIOD = LordaRenSlot("travelperiod")
        val ORIGIN = LordaRenSlot("origin")
        val DESTINATION = LordaRenSlot("destination")
        val CABIN_CLASS = LordaRenSlot("cabinclass")
        val FARE_TYPE = LordaRenSlot("faretype")
        val TRIP_TYPE = LordaRenSlot("triptype")
        val PASSENGERS = LordaRenSlot("passengers")
        val OFFER_DETAILS = LordaRenSlot("offerdetails")
        val ADVANCE_PURCHASE = LordaRenSlot("advancepurchase")
        val QUOTA = LordaRenSlot("quota")

        /**
         * A new slot must be added here as well to appear in this list.
         */
        val all: List<LordaRenSlot> = listOf(
            TRAVEL_PERIOD,
            ORIGIN,
            DESTINATION,
            CABIN_CLASS,
            FARE_TYPE,
            TRIP_TYPE,
            PASSENGERS,
            OFFER_DETAILS,
            ADVANCE_PURCHASE,
            QUOTA
        )
    }
}
