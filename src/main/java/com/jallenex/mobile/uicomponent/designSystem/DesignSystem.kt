/*
 * Defines the UI kit's design tokens as interfaces for typography, colors, gradients, radii,
 * spacings, borders and shadows, and binds one implementation of each to a property of the
 * DesignSystem object. A gradient is kept as color stops plus a tile mode and becomes a Compose
 * Brush only once a direction is chosen, so one token can be drawn in any of eight preset
 * directions or between custom offsets. The Provider composable puts the colors, gradients,
 * typography and shadows into composition locals for the content it wraps. Radii, spacings and
 * borders have no local here and are reached through the object's own properties.
 */
package com.jallenex.mobile.uicomponent.designSystem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset

/**
 * Single shared holder of the token sets; each property below is assigned once when the object
 * initialises, and the same instances also serve as the defaults of the composition locals.
 */
object DesignSystem {

    interface Typography {
        val header1: TextStyle
        val header2: TextStyle
        val header3: TextStyle
        val display1: TextStyle
        val subtitle1: TextStyle
        val subtitle2: TextStyle
        val subtitle3: TextStyle
        val title1: TextStyle
        val title2: TextStyle
        val body1: TextStyle
        val body2: TextStyle
        val body3: TextStyle
        val icon1: TextStyle
        val icon2: TextStyle
        val icon3: TextStyle
    }

    interface Colors {
        // --- Brand Color---
        // Gold
        val backgroundBrandGold: Color
        val contentBrandGold: Color
        // Green
        val backgroundBrandGreenDefault: Color
        val backgroundBrandGreenActive: Color
        // Jade
        val backgroundBrandJadeDefault: Color
        val contentBrandJadeDefault: Color
        val contentBrandJadeActive: Color
        // Promotion
        val backgroundBrandPromotion: Color
        // Primary border
        val borderBrandPrimaryDefault: Color
        val borderBrandPrimaryActive: Color

        // --- Neutral ---
        // Gray
        val backgroundNeutralDarkgray: Color
        val backgroundNeutralMediumgray: Color
        val backgroundNeutralLightgray: Color
        val borderNeutralDarkgray: Color
        val borderNeutralLightgray: Color
        val contentNeutralSecondaryDarkgray: Color
        val contentNeutralPrimary: Color
        val contentNeutralSecondaryLightGray: Color
        val contentNeutralInverse: Color
        // White
        val backgroundNeutralWhite: Color
        // Yellow
        val backgroundNeutralYellow: Color
        // Orange
        val backgroundNeutralOrange: Color

        // --- Functional
        val backgroundFunctionalAlert: Color
        val contentFunctionalAlert: Color
        val backgroundFunctionalReminder: Color
        val contentFunctionalReminder: Color
        val backgroundFunctionalSuccess: Color
        val contentFunctionalSuccess: Color
        val borderFunctionalSuccess: Color
        val backgroundFunctionalError: Color
        val contentFunctionalError: Color
        val borderFunctionalError: Color
        val backgroundFunctionalDisabled: Color
        val contentFunctionalDisabled: Color

        // --- Cabin class
        val cabinEconomyDefault: Color
        val cabinEconomyLight: Color
        val cabinEconomyActive: Color
        val cabinPremiumEconomyDefault: Color
        val cabinPremiumEconomyLight: Color
        val cabinPremiumEconomyActive: Color
        val cabinBusinessDefault: Color
        val cabinBusinessLight: Color
        val cabinBusinessActive: Color
        val cabinFirstDefault: Color
        val cabinFirstLight: Color
        val cabinFirstActive: Color

        // --- Membership color ---
        val membershipGreen: Color
        val membershipSilver: Color
        val membershipGold: Color
        val membershipDiamond: Color
        val membershipDiamondplus: Color

        // ---Usage 
        val dividerPrimary: Color
        val dividerSecondary: Color
        val overlayPrimary: Color
        val shadowPrimary: Color

        val borderNeutralYellow: Color


        //Pillars

        //Flight
        val pillarFlightDark: Color
        val pillarFlightLight: Color
        //Holiday
        val pillarHolidaysDark: Color
        val pillarHolidaysLight: Color
        //Business
        val pillarBusinessDark: Color
        val pillarBusinessLight: Color
        //Members
        val pillarMemberDark: Color
        val pillarMemberLight: Color
        //Payment
        val pillarPaymentDark: Color
        val pillarPaymentLight: Color
        //Shopping
        val pillarShoppingDark: Color
        val pillarShoppingLight: Color
        //Dining
        val pillarDiningDark: Color
        val pillarDiningLight: Color
        //Wellness
        val pillarWellnessDark: Color
        val pillarWellnessLight: Color
        //Promotion
        val pillarPromotionLight : Color

    }

    /**
     * Holds gradient stops as (fraction, color) pairs, the fraction being the position along the
     * gradient line, normally 0f to 1f. The constructor is private, so instances come from
     * fromVararg, and the same stops can then produce several Brushes through withDirection.
     */
    class ArbitraryLinearGradient private constructor(
        private vararg val colorStops: Pair<Float, Color>,
        private val tileMode: TileMode = TileMode.Clamp
    ) {
        companion object {
            /**
             * JvmName fixes the name Java sees for this vararg factory; the spread operator passes
             * the caller's stops on as the private vararg array.
             */
            @JvmName("fromVararg")
            fun fromVararg(
                vararg colorStops: Pair<Float, Color>,
                tileMode: TileMode = TileMode.Clamp
            ): ArbitraryLinearGradient =
                ArbitraryLinearGradient(*colorStops, tileMode = tileMode)
        }

        /**
         * Start and end points of the gradient line in the drawing area's pixel coordinates;
         * Float.POSITIVE_INFINITY in a coordinate makes Compose use the area's width or height
         * there.
         */
        data class Direction(val start: Offset, val end: Offset) {

            /**
             * Swapping the points flips the color order, e.g. vertical reversed runs from the
             * bottom edge up to the top.
             */
            val reversed: Direction get() = Direction(start = end, end = start)

            companion object {

                // For a 100 by 50 area this resolves to a line from (0, 0) to (0, 50), top to
                // bottom.
                val vertical: Direction = Direction(
                    start = Offset.Zero,
                    end = Offset(0.0f, Float.POSITIVE_INFINITY)
                )

                val horizontal: Direction = Direction(
                    start = Offset.Zero,
                    end = Offset(Float.POSITIVE_INFINITY, 0.0f)
                )

                val diagonalDownward: Direction = Direction(
                    start = Offset.Zero,
                    end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
                )

                // Runs from the top-right corner to the bottom-left corner, so it crosses the area
                // the other way from diagonalDownward.
                val diagonalUpward: Direction = Direction(
                    start = Offset(Float.POSITIVE_INFINITY, 0.0f),
                    end = Offset(0.0f, Float.POSITIVE_INFINITY)
                )
            }

        }

        /**
         * Each of these getters builds a new Brush on every read; none is cached.
         */
        val vertical get() = withDirection(direction = Direction.vertical)

        val verticalReversed get() = withDirection(direction = Direction.vertical.reversed)

        val horizontal get() = withDirection(direction = Direction.horizontal)

        val horizontalReversed get() = withDirection(direction = Direction.horizontal.reversed)

        val diagonalDownward get() = withDirection(direction = Direction.diagonalDownward)

        val diagonalDownwardReversed
            get() = withDirection(
                direction = Direction.diagonalDownward.reversed
            )

        val diagonalUpward get() = withDirection(direction = Direction.diagonalUpward)

        val diagonalUpwardReversed
            get() = withDirection(
                direction = Direction.diagonalUpward.reversed
            )

        fun withDirection(direction: Direction): Brush =
            withDirection(start = direction.start, end = direction.end)

        /**
         * Converts the stored stops into a linear Brush between the given offsets; with
         * TileMode.Clamp, area beyond either end of the line takes the first or last color.
         */
        fun withDirection(start: Offset, end: Offset): Brush =
            Brush.linearGradient(
                colorStops = *colorStops,
                start = start,
                end = end,
                tileMode = tileMode
            )

        /**
         * Equality compares content because colorStops is an array, whose own equals compares
         * references; two gradients with equal stops in the same order and the same tile mode are
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ArbitraryLinearGradient

            if (!colorStops.contentEquals(other.colorStops)) return false
            if (tileMode != other.tileMode) return false

            return true
        }

        /**
         * Uses the same fields as equals, with contentHashCode for the array, so equal gradients
         * hash alike.
         */
        override fun hashCode(): Int {
            var result = colorStops.contentHashCode()
            result = 31 * result + tileMode.hashCode()
            return result
        }

        /**
         * contentToString prints the stop pairs rather than an array reference.
         */
        override fun toString(): String = "ArbitraryLinearGradient(colorStops=${colorStops.contentToString()}, tileMode=$tileMode)"

    }

    /**
     * Each member is a stop set rather than a Brush; a caller picks a direction, such as
     * gradients.cabinEconomy.horizontal, to get something drawable.
     */
    interface Gradients {
        val overlayWhite: ArbitraryLinearGradient
        val overlayDarkgrey: ArbitraryLinearGradient

        val cabinEconomy : ArbitraryLinearGradient
        val cabinPremiumEconomy: ArbitraryLinearGradient
        val cabinBusiness: ArbitraryLinearGradient
        val cabinFirst : ArbitraryLinearGradient

        val membershipGreen: ArbitraryLinearGradient
        val membershipSilver: ArbitraryLinearGradient
        val membershipGold: ArbitraryLinearGradient
        val membershipDiamond: ArbitraryLinearGradient
        val membershipDiamondPlus: ArbitraryLinearGradient

        val fareEconomyLight: ArbitraryLinearGradient
        val fareEconomyFlex: ArbitraryLinearGradient
        val fareEconomyEssential: ArbitraryLinearGradient
        val farePremiumEconomyLight: ArbitraryLinearGradient
        val farePremiumEconomyFlex: ArbitraryLinearGradient
        val farePremiumEconomyEssential: ArbitraryLinearGradient
        val fareBusinessFlex: ArbitraryLinearGradient
        val fareBusinessEssential: ArbitraryLinearGradient
        val fareFirstFlex: ArbitraryLinearGradient
        val fareFirstEssential: ArbitraryLinearGradient

        val pillarFlightLight: ArbitraryLinearGradient
        val pillarFlightDark: ArbitraryLinearGradient
        val pillarShoppingDark: ArbitraryLinearGradient
        val pillarShoppingLight: ArbitraryLinearGradient
        val pillarCreditLight: ArbitraryLinearGradient
        val pillarHolidayLight: ArbitraryLinearGradient
        val pillarMemberDark: ArbitraryLinearGradient
        val pillarBusinessLight: ArbitraryLinearGradient
        val pillarDiningLight: ArbitraryLinearGradient
        val pillarWellnessLight: ArbitraryLinearGradient

    }

    interface Radii {
        val radius4: Dp
        val radius8: Dp
        val radius16: Dp
        val radius24: Dp
        val radius48: Dp
    }

    interface Spacings {
        val space2: Dp
        val space4: Dp
        val space8: Dp
        val space12: Dp
        val space16: Dp
        val space24: Dp
        val space32: Dp
        val space36: Dp
        val space40: Dp
        val space48: Dp
        val space56: Dp
        val space64: Dp
        val space72: Dp
        val space80: Dp
    }

    interface Borders {
        val border1: Dp
        val border2: Dp
    }

    /**
     * Shadow parameters as plain values; blur, spread and offset are in Dp, so conversion to
     * pixels is left to whatever draws the shadow.
     */
    data class Shadow(
        val color: Color,
        val blur: Dp,
        val spread: Dp,
        val offset: DpOffset
    )

    interface Shadows {
        val small: Shadow
        val medium: Shadow
        val large: Shadow
        val extraSmall: Shadow
    }

    val typography: Typography = TypographyImpl

    val colors: Colors = ColorsImpl

    val radii: Radii = RadiiImpl

    val spacings: Spacings = SpacingsImpl

    val borders: Borders = BordersImpl

    val shadows: Shadows = ShadowsImpl

    val gradients: Gradients = GradientsImpl

    /**
     * Wraps content that reads LocalColors, LocalGradients, LocalTypography or LocalShadows.
     * Because those locals default to these same instances, values read inside and outside match
     * unless a nested provider overrides one.
     */
    @Composable
    fun Provider(
        content: @Composable () -> Unit
    ) {
        CompositionLocalProvider(
            LocalColors provides colors,
            LocalGradients provides gradients,
            LocalTypography provides typography,
            LocalShadows provides shadows,
            content = content
        )
    }

}
