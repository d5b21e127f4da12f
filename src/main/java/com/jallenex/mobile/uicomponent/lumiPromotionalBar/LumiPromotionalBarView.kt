/*
 * Groups the promotional bar's public settings types with the padding and corner shape its views
 * share.
 */
package com.jallenex.mobile.uicomponent.lumiPromotionalBar

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView

object LumiPromotionalBarView {
    /**
     * The defaults give a button with no leading icon in the Primary theme.
     */
    data class ButtonParams(
        val text: String,
        val leadingIcon: Graphic? = null,
        val theme: LumiButtonView.Theme = LumiButtonView.Theme.Primary
    )

    sealed class GraphicMode {
        /**
         * Fully qualified because the nested Graphic class shadows the imported Graphic type.
         */
        data class Graphic(val graphic: com.jallenex.mobile.uicomponent.graphic.Graphic): GraphicMode()
        data class Icon(val graphic: com.jallenex.mobile.uicomponent.graphic.Graphic, val circleColor: Color): GraphicMode()
    }

    internal val contentPadding = DesignSystem.spacings.space16
    internal val shape = RoundedCornerShape(DesignSystem.radii.radius8)
}
