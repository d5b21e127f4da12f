package rewards.voucher

import androidx.annotation.DrawableRes
import app.lrp.profile.TierType

/**
 * The three colour fields and targetIcon are drawable resource ids. leftMilaNexContent is the
 * only nullable text, so callers must handle its absence.
 */
data class MilaNexNextMilestoneState(
    val headerTitle: String,
    val viewMoreTitle: String,
    val progress: Float,
    @param:DrawableRes val progressBGColor: Int,
    val currentStatusTitle: String,
    val currentTier: TierType,
    val targetItemTitle: String,
    @param:DrawableRes val targetIcon: Int,
    val leftMilaNexContent: String?,
    val targetMessage: String,
    @param:DrawableRes val targetBGColor: Int,
    val hideViewMore: Boolean,
)
