package com.jallenex.mobile.uicomponent.lumiAccordion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiGraphic.LumiGraphicView

/**
 * isItemExpanded is not read; the button toggles its own remembered flag, which starts false and
 * resets when this leaves composition.
 */
@Composable
fun firstItemContent(isItemExpanded: Boolean) {
    // The state to track whether the first item is expanded or not
    val isFirstItemExpanded = remember { mutableStateOf(false) }

    // You can define any content for each item as a composable
    // Here we're just creating a column with some example text for demonstration
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        LumiTextView.Plain(
            "This is the content of the first item. It can contain any composable content.",
        )
        // The button label shows the flag as text, so it reads "false" first and flips to "true"
        // on each alternate tap.
        Button(
            onClick = { isFirstItemExpanded.value = !isFirstItemExpanded.value },
            content = {
                Text(
                    text = "${isFirstItemExpanded.value}",
                )
            }
        )
    }
}

/**
 * Shows the same text whatever isItemExpanded is, since that argument is never read.
 */
@Composable
fun secondItemContent(isItemExpanded: Boolean) {
    // You can define any content for each item as a composable
    LumiTextView.Plain(
        "This is the content of the second item. It's initially expanded.",
    )
}

@Composable
fun thirdItemContent(isItemExpanded: Boolean) {
    // You can define any content for each item as a composable
    LumiTextView.Plain("This is the content of the third item.")
}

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
