/*
 * Groups what a frequent flyer programme picker needs: an enabled flag, the chosen airline type,
 * card data for two programmes, and callbacks that report user actions back to the caller.
 */
package com.jallenex.mobile.olss.mmb.ffp.views

import com.jallenex.mobile.olss.mmb.ffp.viewModel.FrequentFlyerProgram

data class FfpSelectionState(
    val enabled: Boolean,
    val selectedType: FfpAirlineType,
    val cxFfpSelectionCardData: FrequentFlyerProgram,
    val otherFfpSelectionCardData: FrequentFlyerProgram,
    val onSelectedTypeChange: ((keyType: String, selectedType: Boolean) -> Unit),
    val onDropDownClick: (selectedCode: String) -> Unit,
    val onMembershipNumberChange: ((String, String) -> Unit),
    val onMembershipNumberFocusChange: ((data: String, keyType: String, focused: Boolean) -> Unit),
)
