package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard

/** Determines which tier pages the tracker should show based on onboarding eligibility. */
internal object PageNavigationHelper {

    /** Returns true when [pageIndex] points at one of the pages before the last one. */
    fun isPageIndexValid(pages: List<MemberTierType>, pageIndex: Int): Boolean {
        // The last page counts as invalid, so with three pages only indexes 0 and 1 pass; an empty
        // or single-page list never passes.
        return pageIndex >= 0 && pageIndex < pages.size && pageIndex < pages.lastIndex
    }

    /**
     * YTD is always added before DIAMOND; if neither condition holds, the list is empty. Diamond
     * needs at least four years, so 3.9 is excluded.
     */
    fun buildAvailableTiers(eligibility: TrackerOnboardingEligibility): List<MemberTierType> =
        buildList {
            if (
                eligibility.isYTDOnboardingEnabled &&
                    !eligibility.isYTDOnboardingDisplayed
            ) {
                add(MemberTierType.YTD)
            }
            if (
                eligibility.isDMOnboardingEnabled &&
                    eligibility.yearsOfDiamond >= 4.0 &&
                    !eligibility.isDMOnboardingDisplayed
            ) {
                add(MemberTierType.DIAMOND)
            }
        }
}
