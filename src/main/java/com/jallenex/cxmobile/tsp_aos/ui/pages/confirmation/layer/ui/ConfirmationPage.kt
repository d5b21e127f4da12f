/*
 * Maps page code strings to pages; findByType returns the constant whose type matches exactly, or
 * null for null or unknown codes.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.layer.ui

enum class ConfirmationPage(val type: String) {
    EVLAREX_PAGE("EVLAREX_PAGE"),
    SEAT_PAGE("SEAT_PAGE"),
    BAGGAGE_PAGE("BAGGAGE_PAGE"),
    OLCI_PAGE("OLCI_PAGE"),
    MEAL_PAGE("MEAL_PAGE");

    companion object {
        fun findByType(pageCode: String?): ConfirmationPage? {
            return values().find { it.type == pageCode }
        }
    }
}
