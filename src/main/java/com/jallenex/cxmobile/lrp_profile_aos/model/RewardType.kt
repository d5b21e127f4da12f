/*
 * Lists four reward categories, with Others as the final entry.
 */
package com.jallenex.cxmobile.lrp_profile_aos.model

enum class RewardType(){
    UpgradeVouchers,
    LoungePasses,
    PassesSharedByMe,
    Others
}
