package com.jallenex.mobile.uicomponent.lumiAccordion

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiGraphic.LumiGraphicView
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView

object LumiAccordionView {
    enum class Variant {
        TextFocused,
        GraphicFocused
    }

    /**
     * content receives the current expansion state; onClick, when set, gets the same state for the
     * click.
     */
    data class Item(
        val title: LumiTextView.Plain.Params,
        val key: Any? = null,
        val isInitiallyExpanded: Boolean = false,
        val hasContentPadding: Boolean = true,
        val leadingGraphic: LumiGraphicView.Params? = null,
        val trailingIconTintColor: Color? = null,
        val onClick: ((isExpanded: Boolean) -> Unit)? = null,
        val content: @Composable (isExpanded: Boolean) -> Unit
    ) {
        companion object {
            /**
             * Internal so the accordion can reuse the same spacing elsewhere in the module while
             * only ContainerPadding is public.
             */
            internal val HorizontalSpacing = DesignSystem.spacings.space16
            internal val VerticalSpacing = DesignSystem.spacings.space12
            /**
             * Padding leaves the top at zero, so content sits directly under the header; only the
             * sides and bottom get spacing, e.g. 16 horizontally and 12 below.
             */
            val ContainerPadding = PaddingValues(
                start = HorizontalSpacing,
                end = HorizontalSpacing,
                bottom = VerticalSpacing
            )
        }
    }

    data class DividerConfig (
        val hasTopMostDivider: Boolean = false,
        val hasBottomMostDivider: Boolean = false
    ) {
        companion object {
            /**
             * Shared instance with both outer dividers off.
             */
            val Default = DividerConfig()
        }
    }
}
