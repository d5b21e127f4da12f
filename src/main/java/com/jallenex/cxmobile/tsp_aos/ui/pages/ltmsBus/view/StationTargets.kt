/*
 * Pairs an origin and a destination bus route endpoint as one immutable value.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.view

import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusRouteEndpoint

data class StationTargets(
    val origin: BusRouteEndpoint,
    val destination: BusRouteEndpoint,
)
