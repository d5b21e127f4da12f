/*
 * Tier pages that PageNavigationHelper can add to the tracker, in list order.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard

enum class MemberTierType {
    YTD,
    DIAMOND,
}
