/*
 * Maps membership strings to GOLD or DIAMOND case-insensitively; null or unmatched input returns
 * the default, which is GOLD unless given.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.myRewards

enum class MembershipType(val value: String) {
    GOLD("gold"),
    DIAMOND("diamond");

    companion object {
        fun fromValue(value: String?, default: MembershipType = GOLD): MembershipType {
            return entries.find { it.value.equals(value, ignoreCase = true) }
                ?: default
        }
    }
}
