/*
 * Carries a fare item's accessibility title, content and optional hint, which defaults to null.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.tellaTroContent

import androidx.compose.runtime.Immutable

@Immutable
data class FareItemAccessibility(
    val title: String,
    val content: String,
    val hint: String? = null,
)
