/*
 * Immutable state for one program selection card; with all defaults it is an unselected,
 * non-expandable, enabled card with empty texts and default program data.
 */
package com.jallenex.mobile.olss.mmb.ffp.views

import com.jallenex.mobile.olss.mmb.ffp.viewModel.FrequentFlyerProgram

data class FfpSelectionCardUiState(
    val selected: Boolean = false,
    val expandable: Boolean = false,
    val data: FrequentFlyerProgram = FrequentFlyerProgram(),
    val title: String = "",
    val description: String = "",
    val enabled: Boolean = true
)
