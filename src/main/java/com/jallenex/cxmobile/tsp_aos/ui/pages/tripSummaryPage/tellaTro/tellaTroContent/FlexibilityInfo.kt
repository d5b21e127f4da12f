/*
 * Holds a fare's change, cancellation, no-show and standby texts as strings; only
 * changeFeeBodyText may be null.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.tellaTroContent

import androidx.compose.runtime.Immutable

@Immutable
data class FlexibilityInfo(
    val changeFee: String,
    val changeFeeBodyText: String?,
    val cancellationFee: String,
    val noShowFee: String,
    val standbyEligibility: String,
)
