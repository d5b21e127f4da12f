package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard

/**
 * The tracker onboarding pages: the year-to-date status tracker and the Diamond tracker. The
 * names are passed between screens and read back with valueOf.
 */
enum class TrackerOnboardingPageType {
    YTD,
    DIAMOND
}
