/*
 * Orders dashboard banners by bannerPosition read as an integer; a blank or non-numeric position
 * counts as 0, so "x" sorts with "0", ahead of "1".
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard

import com.jallenex.cxmobile.lrp_profile_aos.model.alto.DashboardBannerModel
import kotlin.comparisons.compareValues

class BannerPositionComparator : Comparator<DashboardBannerModel> {
    override fun compare(b1: DashboardBannerModel, b2: DashboardBannerModel): Int {
        return compareValues(
            b1.bannerPosition.toIntOrNull() ?: 0,
            b2.bannerPosition.toIntOrNull() ?: 0,
        )
    }
}
