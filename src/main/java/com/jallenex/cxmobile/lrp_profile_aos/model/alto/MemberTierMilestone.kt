/*
 * One tier milestone: an optional value and label, plus an icon flag that defaults to off.
 */
package com.jallenex.cxmobile.lrp_profile_aos.model.alto

import app.lrp.profile.TierType

data class MemberTierMilestone(
    val value: String? = null,
    val label: String? = null,
    val tierIcon: Boolean = false,
    val tierIconCode: TierType = TierType.SL,
)
