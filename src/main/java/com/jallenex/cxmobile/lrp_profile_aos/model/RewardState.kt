/*
 * Holds one reward's title, optional badge title and two flags.
 */
package com.jallenex.cxmobile.lrp_profile_aos.model

data class RewardState(
    val title: String,
    val badgeTitle: String?,
    val isExpiringSoon: Boolean,
    val isShareable: Boolean
)
