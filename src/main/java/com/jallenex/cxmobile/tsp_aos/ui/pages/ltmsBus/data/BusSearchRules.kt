package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data

/** Rules of the bus search panel that depend only on its state. */
object BusSearchRules {
    /** The return / one-way tabs are offered unless the bus can only be booked one way. */
    fun hasTripTypeTabs(state: BusPanelState): Boolean = !state.oneWayOnly
}
