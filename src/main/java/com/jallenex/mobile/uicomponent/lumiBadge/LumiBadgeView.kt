/*
 * Draws a badge over the top-right corner of any composable content. Params holds optional badge
 * settings, using sentinel values to mean "unset", and withDefault fills those unset fields from
 * the caller's defaults. Mount measures the content and the badge in separate subcompositions. It
 * sizes the layout to the content alone, then places the badge using the offset of the Variant
 * picked from the number. Two getters read dot colors from the design system during composition.
 */
package com.jallenex.mobile.uicomponent.lumiBadge

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

import kotlin.math.max

object LumiBadgeView {
    data class Params(
        val modifier: Modifier = Modifier,
        val number: Int? = UNSPECIFIED_NUMBER,
        val textColor: Color = Color.Unspecified,
        val containerColor: Color = Color.Unspecified,
        val borderColor: Color = Color.Unspecified
    ) {
        internal companion object {
            /**
             * Int.MIN_VALUE marks "not given", so it stays distinct from an explicit null number.
             */
            const val UNSPECIFIED_NUMBER = Int.MIN_VALUE
        }

        fun withDefault(
            modifier: Modifier = Modifier,
            number: Int? = UNSPECIFIED_NUMBER,
            textColor: Color = Color.Unspecified,
            containerColor: Color = Color.Unspecified,
            borderColor: Color = Color.Unspecified
        ): Params {
            // The argument's modifier comes first in the chain, then this instance's own modifier.
            val newModifier = modifier.then(this.modifier)
            // An explicit null also falls back to the default, just like the sentinel. For
            // example, with a default of 5: a stored value of 3 stays 3, while MIN_VALUE or null
            // becomes 5.
            val newNumber = this.number?.takeUnless { it == UNSPECIFIED_NUMBER } ?: number
            // Color.Unspecified counts as unset here, as it does for the two colors below.
            val newTextColor = this.textColor.takeUnless { it == Color.Unspecified } ?: textColor
            val newContainerColor = this.containerColor.takeUnless { it == Color.Unspecified } ?: containerColor
            val newBorderColor = this.borderColor.takeUnless { it == Color.Unspecified } ?: borderColor
            return Params(
                modifier = newModifier,
                number = newNumber,
                textColor = newTextColor,
                containerColor = newContainerColor,
                borderColor = newBorderColor
            )
        }
    }

    @Composable
    fun Mount(
        modifier: Modifier = Modifier,
        params: Params?,
        content: @Composable () -> Unit
    ) {
        // The variant only supplies the badge offset; when params is null, Dot is used but no
        // badge is emitted.
        val variant = params?.let { Variant.fromNumber(it.number) } ?: Variant.Dot
        SubcomposeLayout(modifier) { constraints ->
            var maxWidth = 0
            var maxHeight = 0
            // Each content child gets the full incoming constraints, and the layout takes the
            // largest child width and height.
            val contentPlaceables = subcompose("content", content).map { measurable ->
                measurable.measure(constraints).also { placeable ->
                    maxWidth = max(maxWidth, placeable.width)
                    maxHeight = max(maxHeight, placeable.height)
                }
            }

            val badgePlaceables = mutableListOf<Placeable>()
            var badgeWidth = 0
            var badgeHeight = 0
            // This slot emits nothing when params is null, so there is nothing to place.
            subcompose("badge") {
                params?.let {
                    LumiBadgeView(it)
                }
            }.map { measurable ->
                measurable.measure(constraints).also { placeable ->
                    badgeWidth = max(badgeWidth, placeable.width)
                    badgeHeight = max(badgeHeight, placeable.height)
                }
            }.let {
                badgePlaceables += it
            }

            // The badge does not affect the layout size. For example, with a width of 100 px, an
            // offset x of 4 px and a badge width of 16 px, the badge's left edge is at 80; any
            // fractional pixels are truncated.
            layout(maxWidth, maxHeight) {
                contentPlaceables.forEach { it.place(0, 0) }
                // Badge sits at the content's top-right corner, shifted by the variant's offset
                badgePlaceables.forEach { it.place((maxWidth - variant.topRightOffset.x.toPx() - badgeWidth).toInt(), variant.topRightOffset.y.toPx().toInt()) }
            }
        }
    }

    /**
     * Resolved from DesignSystem on each composable read, so it follows the current theme.
     */
    val unvisitedDotColor: Color
        @JvmName("getUnvisitedDotColor")
        @Composable get() = DesignSystem.colors.contentFunctionalError

    val visitedDot: Color
        @JvmName("getVisitedDot")
        @Composable get() = DesignSystem.colors.contentFunctionalSuccess
}
