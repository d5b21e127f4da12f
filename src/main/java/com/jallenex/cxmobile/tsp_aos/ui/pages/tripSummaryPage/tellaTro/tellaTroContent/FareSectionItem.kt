/*
 * Pairs a fare row's title, value and optional hint with its own FareItemAccessibility text.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.tellaTroContent

import androidx.compose.runtime.Immutable

@Immutable
data class FareSectionItem(
    val title: String,
    val value: String,
    val hint: String? = null,
    val accessibility: FareItemAccessibility,
)
