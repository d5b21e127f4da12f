/*
 * Whether a benefit card body shows the localized unlocked label or no label.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard

enum class CardUnlockState {
    UNLOCKED,
    NONE,
}
