/*
 * Groups time filter options under one section title.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.view.components

data class TimeFilterSectionState(
    val title: String,
    val options: List<TimeFilterOptionState>,
)
