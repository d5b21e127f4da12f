package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.insuranceCard

/**
 * Rendering states for a single radio option, mapped onto the radio button flags.
 */
internal enum class InsuranceOptionVisualState {
    /** The option is selected. */
    SELECTED,

    /** The option is disabled and not selectable. */
    DISABLED,

    /** The option is enabled but not selected. */
    UNSELECTED,

    /** The option is in an error state. */
    ERROR
}
