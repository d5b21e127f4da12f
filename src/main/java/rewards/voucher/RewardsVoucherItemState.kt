/*
 * Immutable data for one voucher card: its texts, optional tags, icon type, navigation action and
 * disabled flag.
 */
package rewards.voucher

import com.jallenex.mobile.uicomponent.lumiVoucherCard.LumiVoucherCardView

data class RewardsVoucherItemState(
    val id: String,
    val leadIn: String?,
    val title: String,
    val body: String?,
    val tags: List<LumiVoucherCardView.TagParams>?,
    val supportingText: String,
    val iconType: VoucherType,
    val action: RewardsNavigation,
    val ctaText: String,
    val isDisabled: Boolean
) {
    /**
     * Computed on every read. It is true unless the action is RewardsNavigation.Empty, and
     * isDisabled is not consulted.
     */
    val isActionable: Boolean
        get() = action != RewardsNavigation.Empty
}
