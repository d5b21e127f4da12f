/*
 * Names the four ends of a bus route, two per travel direction.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data

enum class BusRouteEndpoint {
  OUTBOUND_ORIGIN,
  OUTBOUND_DESTINATION,
  INBOUND_ORIGIN,
  INBOUND_DESTINATION
}
