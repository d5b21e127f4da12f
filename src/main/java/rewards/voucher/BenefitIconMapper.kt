/*
 * Maps a benefit highlight's icon key string to a drawable resource id. Many keys share one
 * drawable, and both "10percent" and "amRedemptionDiscount" resolve to the promotion icon. Any key
 * not listed, including an empty or all-whitespace one, gets the status points icon, the same icon
 * as "milaNexEarn". The mapping holds no state and never throws, so callers can call it anywhere
 * and in any order.
 */
package rewards.voucher

import com.jallenex.cxmobile.lrp_profile_aos.R

/**
 * The function depends only on its argument. For example, "  usdDining\n" trims to "usdDining" and
 * gets the dine icon, while "   " trims to "" and drops to the else branch.
 */
internal object BenefitIconMapper {
    /**
     * Maps iconKey to drawable resource id (CoBrandedCardHighlightItem.iconKey).
     */
    fun mapIconKeyToDrawable(iconKey: String): Int {
        // Ignore surrounding whitespace.
        val key = iconKey.trim()

        // Matching is exact and case-sensitive after trimming, so " milaNexEarn " matches but
        // "MilaNexEarn" falls through to the default.
        return when (key) {
            "annualFeeWaiver" -> R.drawable.icon_benefit_highlight_cashless

            "birthdayReward30percent",
            "birthdayReward40percent",
            "birthdayReward50percent",
            "priorityDiscountedFlight" -> R.drawable.icon_benefit_highlight_flight_fare

            "jpEarnRateOverseasSpending",
            "jpEarnRateOverseasSpending100EqualsA1Half",
            "jpEarnRateOverseasSpending100EqualsA2",
            "jpEarnRateLocalSpending",
            "1EqualsA1",
            "usdAllOther",
            "twEarnRateBirthday5EqualsA1",
            "twEarnRateBirthday7halfEqualsA1",
            "twEarnRateBirthday15EqualsA1",
            "twEarnRateCategories5EqualsA1",
            "twEarnRateCategories10EqualsA1",
            "twEarnRateCategories15EqualsA1",
            "twEarnRateCategories30EqualsA1",
            "moEarnRateOverseasSpending4EqualsA1",
            "moEarnRateLocalSpending8EqualsA1",
            "acceleratedEarning" -> R.drawable
                .icon_benefit_highlight_am

            "jClassLoungePasses",
            "firstAndBusinessLoungePasses" -> R.drawable.icon_benefit_highlight_my_rewards

            "1EqualsA4",
            "twEarnRateCxPurchases" -> R.drawable.icon_benefit_highlight_shop_with_cathay

            "milaNexEarn" -> R.drawable.icon_benefit_highlight_status_points

            "competitiveFx" -> R.drawable.icon_benefit_highlight_exchange

            "10percent" -> R.drawable.icon_benefit_highlight_promotion

            "usdCathayHkExpress" -> R.drawable.icon_benefit_highlight_flight

            "20percent" -> R.drawable.icon_benefit_highlight_transfer_miles

            "usdDining" -> R.drawable.icon_benefit_highlight_dine

            "neoPartnersEarnRate" -> R.drawable.icon_benefit_highlight_miles_upgrade_5x
            "cathayTravelPrivileges",
            "priorityCheckInGroup2",
            "priorityCheckInGroup3",
            "priorityPEY" -> R.drawable.icon_benefit_highlight_checkin_counter
            "priorityRedemptionLounge" -> R.drawable.icon_benefit_highlight_redemption_item
            "amRedemptionDiscount" -> R.drawable.icon_benefit_highlight_promotion

            else -> R.drawable.icon_benefit_highlight_status_points
        }
    }
}
