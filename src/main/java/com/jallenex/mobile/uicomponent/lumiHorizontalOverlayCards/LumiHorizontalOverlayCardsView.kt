/*
 * Holds the shared shape, height and parameter types for horizontal overlay cards. CardParams
 * bundles one graphic with optional title, body and button, and the composables in this package
 * treat a null overlayColor as "no overlay", which switches text and button colors.
 */
package com.jallenex.mobile.uicomponent.lumiHorizontalOverlayCards

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView

object LumiHorizontalOverlayCardsView {
    val cardShape = RoundedCornerShape(DesignSystem.radii.radius8)

    val cardHeight = 166.dp

    /**
     * A card's button is either a medium button or a link, each with optional leading icon and
     * look.
     */
    sealed interface ButtonParams {
        data class MediumButton(
            val text: String,
            val leadingIcon: Graphic? = null,
            val theme: LumiButtonView.Theme? = null,
        ) : ButtonParams

        data class LinkButton(
            val text: String,
            val leadingIcon: Graphic? = null,
            val color: Color = Color.Unspecified,
        ) : ButtonParams
    }

    data class CardParams(
        val graphic: Graphic,
        val title: String? = null,
        val body: String? = null,
        val button: ButtonParams? = null,
        val titleColor: Color = Color.Unspecified,
        val bodyColor: Color = Color.Unspecified,
        val overlayColor: Color? = DesignSystem.colors.overlayPrimary,
    )
}
