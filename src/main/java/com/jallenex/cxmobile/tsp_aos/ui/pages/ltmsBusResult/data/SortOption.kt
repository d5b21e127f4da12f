/*
 * Names two sort keys: departure time and arrival time.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.data

enum class SortOption {
    DEPARTURE_TIME,
    ARRIVAL_TIME;
}
