/*
 * Maps seat actions to the strings a seat-change request sends, e.g. REMOVE to "delete".
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data

enum class SeatAction(val action: String) {
    ADD("add"),
    UPDATE("update"),
    REMOVE("delete"),
    NONE("none");

    companion object {
        /**
         * Matching ignores case, and any unmatched key falls back to NONE.
         */
        fun fromAction(key: String): SeatAction = entries.firstOrNull { it.action.equals(key, true) } ?: NONE
        fun toAction(type: SeatAction): String = type.action
    }
}
