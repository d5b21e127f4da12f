/*
 * Holds the hub screen's display strings, and each one defaults to empty, so any of them can be
 * left out when constructing.
 */
package rewards.voucher

data class RewardsHubScreenTexts(
    val pageTitle: String = "",
    val headerImageUrl: String = "",
    val backContentDescription: String = "",
    val loadingFailureTitle: String = "",
    val loadingFailureBody: String = "",
    val retryButtonText: String = ""
)
