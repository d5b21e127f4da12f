/*
 * Turns voucher icon codes into a VoucherType, then turns that type into a drawable resource.
 * resolveIconType tries parseIconType on the voucher's icon string first and falls back to the
 * reward category. getIconRes then picks the enabled or disabled drawable for the resolved type.
 * The object holds no state, so calls can come in any order.
 */
package rewards.voucher

import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.Voucher
import com.jallenex.cxmobile.lrp_profile_aos.R

object VoucherIconMapper {
    fun parseIconType(value: String?): VoucherType? {
        // The code is trimmed and lowercased before matching, so " First-Class " gives
        // LoungeFirst. Null, blank or unlisted codes give null. Both up-to-business-class and
        // up-to-mid-status give UpgradeBusiness.
        return when (value?.trim()?.lowercase()) {
            "first-class" -> VoucherType.LoungeFirst
            "insurance-related-vouchers" -> VoucherType.Insurance
            "discount-related-vouchers" -> VoucherType.Discount
            "up-to-business-class" -> VoucherType.UpgradeBusiness
            "asiamiles-related-vouchers" -> VoucherType.AsiaMiles
            "up-to-mid-status" -> VoucherType.UpgradeBusiness
            "business-class" -> VoucherType.LoungeBusiness
            "up-to-first-class" -> VoucherType.UpgradeFirst
            else -> null
        }
    }

    /**
     * Never returns null. An unmatched icon code yields UpgradeFirst when the category is
     * UpgradePasses, and Default for every other category.
     */
    fun resolveIconType(voucher: Voucher, categoryType: RewardCategory): VoucherType {
        return parseIconType(voucher.voucherIcon)
            ?: when (categoryType) {
                RewardCategory.UpgradePasses -> VoucherType.UpgradeFirst
                else -> VoucherType.Default
            }
    }

    fun getIconRes(type: VoucherType, isDisabled: Boolean): Int {
        // Both `when` blocks cover every VoucherType without `else`, so a new enum value must be
        // handled in each. When disabled, the two lounge types share one drawable and the two
        // upgrade types share another. Discount and Default share a drawable in both states.
        return if (isDisabled) {
            when (type) {
                VoucherType.Insurance -> R.drawable.ic_rewards_voucher_insurance_disabled
                VoucherType.Discount,
                VoucherType.Default -> R.drawable.ic_rewards_voucher_discount_disabled
                VoucherType.AsiaMiles -> R.drawable.ic_rewards_voucher_asia_miles_disabled
                VoucherType.LoungeBusiness,
                VoucherType.LoungeFirst -> R.drawable.ic_rewards_voucher_lounge_disabled
                VoucherType.UpgradeBusiness,
                VoucherType.UpgradeFirst -> R.drawable.ic_rewards_voucher_upgrade_disabled
            }
        } else {
            when (type) {
                VoucherType.Insurance -> R.drawable.ic_rewards_voucher_insurance
                VoucherType.Discount,
                VoucherType.Default -> R.drawable.ic_rewards_voucher_discount
                VoucherType.AsiaMiles -> R.drawable.ic_rewards_voucher_asia_miles
                VoucherType.LoungeBusiness -> R.drawable.ic_rewards_voucher_lounge_business
                VoucherType.LoungeFirst -> R.drawable.ic_rewards_voucher_lounge_first
                VoucherType.UpgradeFirst -> R.drawable.ic_rewards_voucher_upgrade_first
                VoucherType.UpgradeBusiness -> R.drawable.ic_rewards_voucher_upgrade_business
            }
        }
    }
}
