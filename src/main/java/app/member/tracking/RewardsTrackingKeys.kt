/*
 * Holds string keys for rewards analytics and builds tracking paths as lists of those keys. Each
 * path builder starts its list with MY_REWARDS, then appends the caller's card or tier plus fixed
 * segments. The card string is not checked against the constants here. The two cancel conversion
 * lists are built once, when the object is first used.
 */
package app.member.tracking

import android.annotation.SuppressLint

object RewardsTrackingKeys {
    const val DM_RESERVE_CARD = "DM_RESERVE_CARD"
    const val MY_REWARDS = "MY_REWARDS"
    const val CATHAY_VOUCHERS = "CATHAY_VOUCHERS"
    const val LOUNGE_PASSES = "LOUNGE_PASSES"
    const val UPGRADE_PASSES = "UPGRADE_PASSES"
    const val PARTNER_VOUCHERS = "PARTNER_VOUCHERS"

    // Rewards Tracking Path Keys
    private const val MY_REWARD_VOUCHERS = "MY_REWARD_VOUCHERS"
    const val CATHAY_VOUCHERS_CARD = "CATHAY_VOUCHERS_CARD"
    const val LOUNGE_PASSES_CARD = "LOUNGE_PASSES_CARD"
    const val UPGRADE_PASSES_CARD = "UPGRADE_PASSES_CARD"
    const val PARTNER_VOUCHERS_CARD = "PARTNER_VOUCHERS_CARD"
    const val GO_COMPANION_CARD = "GO_COMPANION_CARD"

    // Rewards Tracking List Keys
    const val CATHAY_VOUCHERS_LIST = "CATHAY_VOUCHERS_LIST"
    const val LOUNGE_PASSES_LIST = "LOUNGE_PASSES_LIST"
    const val UPGRADE_PASSES_LIST = "UPGRADE_PASSES_LIST"
    const val PARTNER_VOUCHERS_LIST = "PARTNER_VOUCHERS_LIST"

    // Rewards Tracking Chip Keys
    const val ACTIVE_TAB = "ACTIVE_TAB"
    const val USED_EXPIRED_TAB = "USED_EXPIRED_TAB"
    const val SHARED_TAB = "SHARED_TAB"
    const val ACTIVE_LOUNGE_PASSES = "ACTIVE_LOUNGE_PASSES"

    // Rewards Tracking List Item Keys
    const val LOUNGE_PASS_LIST = "LOUNGE_PASS_LIST"
    const val UPGRADE_PASS_LIST = "UPGRADE_PASS_LIST"

    // Rewards Tracking Cancel Pass Conversion Keys
    private const val CANCEL_LOUNGE_PASS = "CANCEL_LOUNGE_PASS"

    @SuppressLint("kotlin:S100")
    fun myRewardsPath(card: String): List<String> {
        return listOf(MY_REWARDS, card)
    }

    @SuppressLint("kotlin:S100")
    fun chipPath(card: String, chip: String): List<String> {
        // For example, chipPath(LOUNGE_PASSES_CARD, ACTIVE_TAB) gives [MY_REWARDS,
        // LOUNGE_PASSES_CARD, CHIPS, ACTIVE_TAB].
        return listOf(MY_REWARDS, card, "CHIPS", chip)
    }

    @SuppressLint("kotlin:S100")
    fun complimentaryMembershipPath(tier: String): List<String> {
        // The tier is the last segment, and no card is included.
        return listOf(MY_REWARDS, "COMPLIMENTARY_MEMBERSHIPS", tier)
    }

    @SuppressLint("kotlin:S100")
    fun viewBenefitsPath(card: String): List<String> {
        return listOf(MY_REWARDS, card, "EMPTY_STATE", "VIEW_BENEFITS_BTN")
    }

    @SuppressLint("kotlin:S100")
    fun applyNowPath(card: String): List<String> {
        return listOf(MY_REWARDS, card, "APPLY_NOW_BTN")
    }

    @SuppressLint("kotlin:S100")
    fun termsLinkPath(card: String): List<String> {
        return listOf(MY_REWARDS, card, "T&C_LINK")
    }

    @SuppressLint("kotlin:S100")
    fun useNowPath(card: String): List<String> {
        // Unlike the other builders, this one puts the card after a fixed REWARDS_LIST segment:
        // useNowPath(UPGRADE_PASSES_CARD) gives [MY_REWARDS, REWARDS_LIST, UPGRADE_PASSES_CARD,
        // USE_NOW_LINK].
        return listOf(MY_REWARDS, "REWARDS_LIST", card, "USE_NOW_LINK")
    }

    /**
     * Both cancel conversions share the private CANCEL_LOUNGE_PASS prefix and differ only in the
     * outcome segment.
     */
    val cancelPassSuccessConversion: List<String> = listOf(CANCEL_LOUNGE_PASS, "SUCCESS")

    val cancelPassFailureConversion: List<String> = listOf(CANCEL_LOUNGE_PASS, "FAILURE")

}
