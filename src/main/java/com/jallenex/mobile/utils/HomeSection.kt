/*
 * Lists the home screen sections in declaration order. Each section is paired with a kebab-case
 * string, held in value, and every string starts with "home-".
 */
package com.jallenex.mobile.utils

enum class HomeSection(val value: String) {
    GREETING("home-greeting"),
    BOOKING("home-booking"),
    PROMOTION("home-promotion"),
    RECENT_SEARCH("home-recent-search"),
    INFORMATION("home-information"),
    BANNER("home-banner"),
    TRENDING("home-trending"),
    TRIP_PLANNING("home-trip-planning"),
    CONTENT_CARD("home-content-card"),
    QUICK_LINKS("home-quick-links"),
    HIGH_TRAFFIC_QUICK_LINKS("home-high-traffic-quick-links"),
    TRAVEL_INSPIRATION("home-travel-inspiration"),
    STAY_UP_TO_DATE("home-stay-up-to-date"),
    FOOTER("home-footer"),
    BOTTOM_SPACING("home-bottom-spacing"),
}
