/*
 * Carries the My Benefits page texts and banner values. Every field defaults to an empty string,
 * so MyBenefitsStrings() needs no arguments.
 */
package rewards.voucher

/**
 * Besides display text, it holds banner ids, names, types and a URL.
 */
data class MyBenefitsStrings(
    val pageTitle: String = "",
    val membershipTab: String = "",
    val cobrandTab: String = "",
    val keyBenefitsHeader: String = "",
    val keyBenefitsTnc: String = "",
    val newBannerDesc: String = "",
    val newBannerUrl: String = "",
    val failToLoadHeader: String = "",
    val failToLoadDesc: String = "",
    val failToLoadCta: String = "",
    val exploreMoreBannerId: String = "",
    val exploreMoreBannerName: String = "",
    val exploreMoreType: String = "",
    val exclusiveBannerName: String = "",
    val exclusiveType: String = "",
)
