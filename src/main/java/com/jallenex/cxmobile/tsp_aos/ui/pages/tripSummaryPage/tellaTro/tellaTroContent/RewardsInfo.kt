/*
 * Holds three miles-related fare texts as plain strings, all empty in FareDetailsState.init.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.tellaTroContent

import androidx.compose.runtime.Immutable

@Immutable
data class RewardsInfo(
    val asiaMiles: String,
    val milaNex: String,
    val upgradeWithMiles: String,
)
