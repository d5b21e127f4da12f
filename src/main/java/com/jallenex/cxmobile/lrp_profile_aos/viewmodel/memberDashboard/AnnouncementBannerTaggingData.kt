/*
 * Groups three strings that describe an announcement banner for tagging.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard

internal data class AnnouncementBannerTaggingData(
    val spCode: String,
    val bannerName: String,
    val bannerType: String,
)
