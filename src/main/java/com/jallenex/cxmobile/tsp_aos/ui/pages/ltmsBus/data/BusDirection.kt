/*
 * The two directions a bus leg can run: outbound or inbound.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data

enum class BusDirection {
    OUTBOUND,
    INBOUND
}
