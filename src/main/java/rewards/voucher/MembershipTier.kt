package rewards.voucher

import androidx.annotation.DrawableRes
import com.jallenex.cxmobile.lrp_profile_aos.R

/**
 * Lists two membership tiers, each mapped to a drawable icon id; because the when has no else
 * branch, a new tier will not compile until it is given an icon.
 */
enum class MembershipTier {
    GOLD, DIAMOND;

    @get:DrawableRes
    val cardIconRes: Int
        get() = when (this) {
            GOLD -> R.drawable.icon_tier_go
            DIAMOND -> R.drawable.icon_tier_dm_alto
        }
}
