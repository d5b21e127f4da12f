package com.jallenex.mobile.services.promotionService.helper

/**
 * value holds the analytics event name; renaming a constant is harmless but changing value changes
 * what gets reported.
 */
enum class TrendingDestinationEvent(val value: String) {

    // Recommended — card click
    RECOMMENDED_CARD_CLICK("recommended_trending_destination_card_click"),

    // Recommended — successful flight search
    RECOMMENDED_SEARCH_SUCCESS("successful_flight_search_from_recommended_trending_destination"),

    // Recommended — number of destinations (one / two / three)
    RECOMMENDED_ONE_DESTINATION("one_recommended_trending_destination"),
    /**
     * Exactly one of the three count events is meant to match the number of recommended
     * destinations shown.
     */
    RECOMMENDED_TWO_DESTINATIONS("two_recommended_trending_destination"),
    RECOMMENDED_THREE_DESTINATIONS("three_recommended_trending_destination"),

    // Generic — card click
    GENERIC_CARD_CLICK("generic_trending_destination_click"),

    // Generic — successful flight search
    GENERIC_SEARCH_SUCCESS("successful_flight_search_from_generic_trending_destination"),

    // Top three — cards click
    TOP_THREE_CARD_CLICK("top_three_trending_destination_cards_click"),

    // Top three — successful flight search
    TOP_THREE_SEARCH_SUCCESS("successful_flight_search_from_top_three_trending_destination")
}
