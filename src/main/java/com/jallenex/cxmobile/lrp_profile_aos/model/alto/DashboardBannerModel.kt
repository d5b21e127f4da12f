/*
 * Content for one dashboard banner; every field is text and defaults to an empty string when not
 * supplied.
 */
package com.jallenex.cxmobile.lrp_profile_aos.model.alto

data class DashboardBannerModel(
    val tag: String = "",
    val title: String = "",
    val desc: String = "",
    val btnText: String = "",
    val url: String = "",
    val img: String = "",
    val bannerType: String = "",
    val destinationType: String = "",
    val bannerPosition: String = "",
)
