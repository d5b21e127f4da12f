/*
 * Names the two kinds of row a trip-planning selection item can show.
 */
package com.jallenex.mobile.module.home.compose

enum class DestinationSelectionType {
    DEPARTURE_FROM,
    DEPARTURE_DATE_FROM,
}
