/*
 * Holds a member title, link string and mutable banner texts, all defaulting empty.
 */
package com.jallenex.cxmobile.lrp_profile_aos.model

data class AllBenefitStatusData(
    val memberTitle: String = "",
    val hybridLink: String = "",
    val bannerContents: MutableList<String> = mutableListOf()
)
