/*
 * Groups tier milestones (next tier, current tier, point balance and a progress list) with an
 * optional id.
 */
package com.jallenex.cxmobile.lrp_profile_aos.model

import java.util.ArrayList

class MilesMilaNexModel(
        val id: String?,
        val nextTier: MilesStones,
        val currentTier: MilesStones,
        val currentPointBalance: MilesStones,
        val pointTierProgress: ArrayList<MilesStones>
)
