/*
 * Combines a tier type with card status and unlock state values.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard

import app.lrp.profile.TierType

data class CardSpec(
    val tierType: TierType,
    val subtitleType: CardStatus,
    val bodyType: CardUnlockState,
)
