/*
 * Inputs for buildAvailableTiers: a page is added when enabled and not yet displayed. Diamond also
 * needs yearsOfDiamond of at least 4.0.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard

internal data class TrackerOnboardingEligibility(
    val isYTDOnboardingEnabled: Boolean,
    val isDMOnboardingEnabled: Boolean,
    val yearsOfDiamond: Double,
    val isYTDOnboardingDisplayed: Boolean,
    val isDMOnboardingDisplayed: Boolean,
)
