package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard

/**
 * Status label displayed on an Alto tier card.
 */
enum class CardStatus {
    /** Current tier is actively in use. */
    CURRENT_STATUS,

    /** Current tier has specific points conditions to maintain. */
    KEEP_YOUR_STATUS,

    /** Benefits of the next tier to unlock. */
    UNLOCK_NEXT_STATUS_BENEFITS,

    /** The next tier. */
    NEXT_STATUS
}
