/*
 * Carries the result of validating program groups: the groups, the first invalid index and a
 * disabled-or-none-selected flag.
 */
package com.jallenex.mobile.olss.mmb.ffp.viewModel

data class ValidationWithFirstErrorSegmentIndex(
    val validatedGroups: List<FfpSelectionCardGroup>,
    val firstInvalidIndex: Int,
    val isAllDisableOrNoneSelectedType: Boolean
)
