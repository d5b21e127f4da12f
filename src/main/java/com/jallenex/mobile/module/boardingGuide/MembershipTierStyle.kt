/*
 * Pairs each membership code with a display name and an icon resource. DEFAULT stands for an empty
 * code, and the three diamond variants share one icon.
 */
package com.jallenex.mobile.module.boardingGuide

enum class MembershipTierStyle(private val codes: Set<String>, val tierName: String, val tierIconId: Int) {
    DEFAULT(setOf(""), "-", cn.ixtafen.cxmobile.R.drawable.icon_bp_membership_green),
    GREEN(setOf("GR"), "GR", cn.ixtafen.cxmobile.R.drawable.icon_bp_membership_green),
    AM(setOf("AM"), "AM", cn.ixtafen.cxmobile.R.drawable.icon_bp_membership_green),
    SILVER(setOf("SL"), "SL", cn.ixtafen.cxmobile.R.drawable.icon_bp_membership_silver),
    GOLD(setOf("GO"), "GO", cn.ixtafen.cxmobile.R.drawable.icon_bp_membership_gold),
    DIAMOND(setOf("DM"), "DM", cn.ixtafen.cxmobile.R.drawable.icon_bp_membership_diamond),
    DIAMOND_P(setOf("DMP"), "DMP", cn.ixtafen.cxmobile.R.drawable.icon_bp_membership_diamond),
    DIAMOND_IN(setOf("IN"), "IN", cn.ixtafen.cxmobile.R.drawable.icon_bp_membership_diamond);

    companion object {
        /**
         * The match is exact and case-sensitive: "GR" gives GREEN, "gr" gives null, and "" gives
         * DEFAULT.
         */
        fun findByCode(code: String) = entries.find { code in it.codes }
    }
}
