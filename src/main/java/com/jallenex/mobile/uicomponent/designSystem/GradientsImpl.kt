/*
 * Supplies the concrete linear gradients for DesignSystem.Gradients, one property per gradient,
 * each built by passing offset-to-color pairs to DesignSystem.ArbitraryLinearGradient.fromVararg.
 * Every gradient here has exactly two stops, at 0f and 1f, mixing literal ARGB colors with entries
 * read from DesignSystem.colors. As a Kotlin object, its properties are evaluated once, in
 * declaration order, on first access to GradientsImpl, so DesignSystem.colors must be usable by
 * then and its values are captured, not re-read later.
 */
package com.jallenex.mobile.uicomponent.designSystem

import androidx.compose.ui.graphics.Color

object GradientsImpl : DesignSystem.Gradients {

    /**
     * The 1f stop is the palette's cabinBusinessDefault, which fareBusinessFlex also ends on, so
     * changing that palette entry alters both gradients.
     */
    override val cabinBusiness = DesignSystem.ArbitraryLinearGradient.fromVararg(
        0f to Color(0xFF345C83),
        1f to DesignSystem.colors.cabinBusinessDefault,
    )

    override val cabinEconomy = DesignSystem.ArbitraryLinearGradient.fromVararg(
        0f to DesignSystem.colors.backgroundBrandJadeDefault,
        1f to DesignSystem.colors.cabinEconomyDefault,
    )

    override val cabinFirst = DesignSystem.ArbitraryLinearGradient.fromVararg(
        0f to Color(0xFF9B5B6C),
        1f to DesignSystem.colors.cabinFirstDefault,
    )

    override val cabinPremiumEconomy = DesignSystem.ArbitraryLinearGradient.fromVararg(
        0f to Color(0xFF4987A3),
        1f to DesignSystem.colors.cabinPremiumEconomyDefault,
    )

    /**
     * Both stops are literal ARGB values with a 0xFF alpha byte, so this gradient does not follow
     * changes to DesignSystem.colors.
     */
    override val fareBusinessEssential = DesignSystem.ArbitraryLinearGradient.fromVararg(
        0f to Color(0xFFA0ABBF),
        1f to Color(0xFF485E86),
    )

    override val fareBusinessFlex = DesignSystem.ArbitraryLinearGradient.fromVararg(
        0f to Color(0xFF7484A2),
        1f to DesignSystem.colors.cabinBusinessDefault,
    )

    override val fareEconomyEssential = DesignSystem.ArbitraryLinearGradient.fromVararg(
        0f to Color(0xFF95BBBD),
        1f to Color(0xFF327C81),
    )

    override val fareEconomyFlex = DesignSystem.ArbitraryLinearGradient.fromVararg(
        0f to Color(0xFF649B9F),
        1f to DesignSystem.colors.cabinEconomyDefault,
    )

    /**
     * The 1f stop equals the 0f stop of fareEconomyEssential, so the two can sit end to end
     * without a color jump; keep them in step if either changes.
     */
    override val fareEconomyLight = DesignSystem.ArbitraryLinearGradient.fromVararg(
        0f to Color(0xFFC7DADB),
        1f to Color(0xFF95BBBD),
    )

    override val fareFirstEssential = DesignSystem.ArbitraryLinearGradient.fromVararg(
        0f to Color(0xFFC9A7B0),
        1f to Color(0xFF9A5566),
    )

    override val fareFirstFlex = DesignSystem.ArbitraryLinearGradient.fromVararg(
        0f to Color(0xFFB27E8B),
        1f to DesignSystem.colors.cabinFirstDefault,
    )

    override val farePremiumEconomyEssential = DesignSystem.ArbitraryLinearGradient.fromVararg(
        0f to Color(0xFFAAC2CE),
        1f to Color(0xFF5D8DA3),
    )

    override val farePremiumEconomyFlex = DesignSystem.ArbitraryLinearGradient.fromVararg(
        0f to Color(0xFF84A8B8),
        1f to DesignSystem.colors.cabinPremiumEconomyDefault,
    )

    /**
     * Same pairing as fareEconomyLight: its 1f stop repeats the 0f stop of
     * farePremiumEconomyEssential.
     */
    override val farePremiumEconomyLight = DesignSystem.ArbitraryLinearGradient.fromVararg(
        0f to Color(0xFFD1DDE3),
        1f to Color(0xFFAAC2CE),
    )

    /**
     * copy(alpha = 0.0f) keeps overlayPrimary's RGB channels and only zeroes alpha, so across the
     * gradient only alpha changes, from fully transparent at 0f up to the palette color's own
     * alpha at 1f.
     */
    override val overlayDarkgrey = DesignSystem.ArbitraryLinearGradient.fromVararg(
        0f to DesignSystem.colors.overlayPrimary.copy(alpha = 0.0f),
        1f to DesignSystem.colors.overlayPrimary,
    )

    /**
     * Same fade pattern as overlayDarkgrey, applied to backgroundNeutralWhite.
     */
    override val overlayWhite = DesignSystem.ArbitraryLinearGradient.fromVararg(
        0f to DesignSystem.colors.backgroundNeutralWhite.copy(alpha = 0.0f),
        1f to DesignSystem.colors.backgroundNeutralWhite,
    )

    override val pillarBusinessLight = DesignSystem.ArbitraryLinearGradient.fromVararg(
        0f to Color(0xFFF1F4F8),
        1f to DesignSystem.colors.backgroundNeutralWhite,
    )

    override val pillarMemberDark = DesignSystem.ArbitraryLinearGradient.fromVararg(
        0f to DesignSystem.colors.backgroundBrandGold,
        1f to DesignSystem.colors.backgroundNeutralOrange,
    )

    override val pillarCreditLight = DesignSystem.ArbitraryLinearGradient.fromVararg(
        0f to DesignSystem.colors.pillarPaymentLight,
        1f to DesignSystem.colors.backgroundNeutralWhite,
    )

    override val pillarDiningLight = DesignSystem.ArbitraryLinearGradient.fromVararg(
        0f to DesignSystem.colors.pillarDiningLight,
        1f to DesignSystem.colors.backgroundNeutralWhite,
    )

    /**
     * Ends on pillarFlightLight, which is also the 0f stop of the pillarFlightLight gradient
     * below, so the two share that color where they meet.
     */
    override val pillarFlightDark = DesignSystem.ArbitraryLinearGradient.fromVararg(
        0f to Color(0xFFD7E5E4),
        1f to DesignSystem.colors.pillarFlightLight,
    )

    override val pillarFlightLight = DesignSystem.ArbitraryLinearGradient.fromVararg(
        0f to DesignSystem.colors.pillarFlightLight,
        1f to DesignSystem.colors.backgroundNeutralWhite,
    )

    override val pillarHolidayLight = DesignSystem.ArbitraryLinearGradient.fromVararg(
        0f to Color(0xFFF3F8F7),
        1f to DesignSystem.colors.backgroundNeutralWhite,
    )

    /**
     * The only pillar gradient whose stops are both literals, so palette changes never reach it.
     */
    override val pillarShoppingDark = DesignSystem.ArbitraryLinearGradient.fromVararg(
        0f to Color(0xFFE6E7E8),
        1f to Color(0xFFF5F5F5),
    )

    override val pillarShoppingLight = DesignSystem.ArbitraryLinearGradient.fromVararg(
        0f to DesignSystem.colors.pillarShoppingLight,
        1f to DesignSystem.colors.backgroundNeutralWhite,
    )

    override val pillarWellnessLight = DesignSystem.ArbitraryLinearGradient.fromVararg(
        0f to DesignSystem.colors.pillarWellnessLight,
        1f to DesignSystem.colors.backgroundNeutralWhite,
    )

    override val membershipDiamond = DesignSystem.ArbitraryLinearGradient.fromVararg(
        0f to Color(0xFF454748),
        1f to DesignSystem.colors.membershipDiamond,
    )

    /**
     * Reversed compared with membershipDiamond: the palette color is the 0f stop and the literal
     * the 1f stop, as in the membership gradients that follow.
     */
    override val membershipDiamondPlus = DesignSystem.ArbitraryLinearGradient.fromVararg(
        0f to DesignSystem.colors.membershipDiamondplus,
        1f to Color(0xFFE6E6E6),
    )

    override val membershipGold = DesignSystem.ArbitraryLinearGradient.fromVararg(
        0f to DesignSystem.colors.membershipGold,
        1f to Color(0xFF705300),
    )

    override val membershipGreen = DesignSystem.ArbitraryLinearGradient.fromVararg(
        0f to DesignSystem.colors.membershipGreen,
        1f to Color(0xFF005D63),
    )

    override val membershipSilver = DesignSystem.ArbitraryLinearGradient.fromVararg(
        0f to DesignSystem.colors.membershipSilver,
        1f to Color(0xFF4C4C4C),
    )
}
