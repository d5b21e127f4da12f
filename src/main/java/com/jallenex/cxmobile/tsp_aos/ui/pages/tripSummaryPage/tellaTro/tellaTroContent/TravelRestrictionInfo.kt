/*
 * Holds minimum and maximum stay rules as strings, both empty in FareDetailsState.init.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.tellaTroContent

import androidx.compose.runtime.Immutable

@Immutable
data class TravelRestrictionInfo(
    val minimumStays: String,
    val maximumStays: String,
)
