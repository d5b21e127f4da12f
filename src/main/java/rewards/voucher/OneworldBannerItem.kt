package rewards.voucher

import androidx.annotation.DrawableRes

/**
 * Pairs one line of banner text with a drawable resource id for its icon.
 */
data class OneworldBannerItem(
    val text: String,
    @param:DrawableRes val iconRes: Int
)
