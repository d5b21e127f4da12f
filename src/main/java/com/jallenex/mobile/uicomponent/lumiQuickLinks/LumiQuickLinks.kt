/*
 * Declares plain configuration types for a quick-link item: a phone-size marker, the item's params
 * and an optional tag's params. Colour defaults are read from DesignSystem.colors each time an
 * instance is built without them.
 */
package com.jallenex.mobile.uicomponent.lumiQuickLinks

import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiBadge.LumiBadgeView

object LumiQuickLinks {
    /**
     * An ordinary interface, not sealed, so a `when` over PhoneSize needs an else branch.
     */
    interface PhoneSize {
        object Normal : PhoneSize
        object Large : PhoneSize
    }

    /**
     * Only icon is required; null title, supporting text, tag or badge leave that slot unset.
     */
    data class Params(
        val icon: Graphic,
        val title: String? = null,
        val supportingText: String? = null,
        val tagParams: TagParams? = null,
        val badgeParams: LumiBadgeView.Params? = null,
        val showContainer: Boolean = true,
        val titleMaxLines: Int? = null,
        val containerColor: Color = DesignSystem.colors.backgroundNeutralWhite,
        val titleColor: Color = DesignSystem.colors.contentNeutralPrimary,
        val supportingTextColor: Color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
    )

    /**
     * Only text is required; both colours fall back to design-system values.
     */
    data class TagParams(
        val text: String,
        val backgroundColor: Color = DesignSystem.colors.backgroundFunctionalSuccess,
        val textColor: Color = DesignSystem.colors.pillarFlightDark,
    )
}
