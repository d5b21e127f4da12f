/*
 * Chooses which directions are shown: both, only outbound, or only inbound.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data

enum class BusDirectionFilter {
    ALL,
    ONLY_OUTBOUND,
    ONLY_INBOUND
}
