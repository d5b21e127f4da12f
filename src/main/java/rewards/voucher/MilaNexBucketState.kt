/*
 * Holds one points bucket's display data and maps its FeatureFlag to an icon and a title color
 * during composition.
 */
package rewards.voucher

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

data class MilaNexBucketState(
    val bucketType: FeatureFlag,
    val title: String,
    val points: String,
    val suffix: String? = null,
) {
    /**
     * This is Composable because painterResource may only run in composition. Each flag has its
     * own drawable, and the when has no else, so any new FeatureFlag value must get a branch here.
     */
    @Composable
    fun getBucketIcon(): Painter? {
        return when (bucketType) {
            FeatureFlag.FLIGHT -> painterResource(R.drawable.ic_flight)
            FeatureFlag.CO_BRANDED_CARD_ENABLE -> painterResource(R.drawable.ic_cobrand_card)
            FeatureFlag.CO_BRANDED_CARD_DISABLE -> painterResource(R.drawable.ic_cobrand_card_disable)
        }
    }

    /**
     * FLIGHT and CO_BRANDED_CARD_ENABLE share the primary content color. Only
     * CO_BRANDED_CARD_DISABLE gets the secondary dark gray.
     */
    @Composable
    fun getBucketTitleColor(): Color {
        return when (bucketType) {
            FeatureFlag.FLIGHT,
            FeatureFlag.CO_BRANDED_CARD_ENABLE
            -> DesignSystem.colors.contentNeutralPrimary
            FeatureFlag.CO_BRANDED_CARD_DISABLE -> DesignSystem.colors.contentNeutralSecondaryDarkgray
        }
    }
}
