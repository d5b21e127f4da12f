/*
 * Bundles the styling a chip draws with: a rounded shape plus per-state choices for its leading
 * icon, background and border. Each style class holds default, selected and disabled values, with
 * selected and disabled falling back to default when omitted, and its getFor picks one from the
 * chip's enabled and selected flags. The shape and the preset Background and Border values read
 * DesignSystem tokens through composable getters, so they can only be read during composition.
 */
package com.jallenex.mobile.uicomponent.lumiChip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic

public object LumiChipView {

    public enum class Variant {
        Fixed,
        Flow
    }

    /**
     * Builds a new shape from the theme's radius8 token on each read instead of storing one.
     */
    @get:Composable
    public val shape: RoundedCornerShape
        get () = RoundedCornerShape(DesignSystem.radii.radius8)

    /**
     * CONTENT
    */

    public data class LeadingIcon (
        val default: Graphic,
        val selected: Graphic = default,
        val disabled: Graphic = default
    ) {
        // Enabled is checked first, so a disabled chip gets its disabled graphic even when
        // selected: getFor(false, true) returns disabled.
        public fun getFor(enabled: Boolean, selected: Boolean): Graphic =
            when {
                !enabled -> disabled
                // The qualifier is required because the selected parameter shadows the property of
                // the same name.
                selected -> this.selected
                else -> default
            }
    }

    /**
     * CONTAINER
     */
    public data class Background(
        val default: com.jallenex.mobile.uicomponent.background.Background,
        val selected: com.jallenex.mobile.uicomponent.background.Background = default,
        val disabled: com.jallenex.mobile.uicomponent.background.Background = default,
    ) {
        public companion object {
            /**
             * Builds a new preset on each read from the current theme colors: white by default,
             * success color when selected, disabled color when disabled.
             */
            @get:Composable
            val default: Background
                get() = Background(
                    default = com.jallenex.mobile.uicomponent.background.Background.Solid(DesignSystem.colors.backgroundNeutralWhite),
                    selected = com.jallenex.mobile.uicomponent.background.Background.Solid(DesignSystem.colors.backgroundFunctionalSuccess),
                    disabled = com.jallenex.mobile.uicomponent.background.Background.Solid(DesignSystem.colors.backgroundFunctionalDisabled),
                )
        }

        public fun getFor(enabled: Boolean, selected: Boolean): com.jallenex.mobile.uicomponent.background.Background =
            when {
                !enabled -> disabled
                selected -> this.selected
                else -> default
            }
    }

    public data class Border(
        val default: BorderStroke,
        val selected: BorderStroke = default,
        val disabled: BorderStroke = default
    ) {
        public companion object {
            /**
             * All three strokes share the border1 width, and disabled reuses default's dark gray,
             * so only selection changes the border's look.
             */
            @get:Composable
            val default: Border
                get() = Border(
                    default = BorderStroke(
                        width = DesignSystem.borders.border1,
                        color = DesignSystem.colors.borderNeutralDarkgray,
                    ),
                    selected = BorderStroke(
                        width = DesignSystem.borders.border1,
                        color = DesignSystem.colors.borderBrandPrimaryDefault,
                    ),
                    disabled = BorderStroke(
                        width = DesignSystem.borders.border1,
                        color = DesignSystem.colors.borderNeutralDarkgray,
                    ),
                )
        }

        /**
         * Uses the same order as the other getFor methods: disabled takes priority, then selected,
         * then default.
         */
        public fun getFor(enabled: Boolean, selected: Boolean): BorderStroke =
            when {
                !enabled -> disabled
                selected -> this.selected
                else -> default
            }
    }
}
