/*
 * Provides the design system's colour tokens as one shared singleton that implements
 * DesignSystem.Colors, so screens read a named token instead of a raw colour. Each value is a
 * Compose Color built from a packed 0xAARRGGBB number. Every entry here has alpha FF, so all of
 * them are fully opaque. No value changes at runtime, and nothing needs to be called in any order
 * before they are read.
 */
package com.jallenex.mobile.uicomponent.designSystem

import androidx.compose.ui.graphics.Color

object ColorsImpl : DesignSystem.Colors {
    override val backgroundFunctionalError = Color(0xFFFFEEEB)
    override val pillarBusinessDark = Color(0xFF275DAD)
    override val pillarDiningLight = Color(0xFFF7F4EC)
    override val pillarWellnessDark = Color(0xFF346F94)
    override val pillarMemberLight = Color(0xFFF6F4EF)
    override val pillarPromotionLight = Color(0xFFFCEDE6)
    override val backgroundFunctionalSuccess = Color(0xFFE9F3F2)
    /**
     * Has the same value as backgroundNeutralDarkgray, borderNeutralLightgray and
     * dividerSecondary. Each is a separate literal, so changing one leaves the others as they are.
     */
    override val backgroundFunctionalDisabled = Color(0xFFE6E7E8)
    override val backgroundFunctionalAlert = Color(0xFFF5F2DC)
    override val backgroundFunctionalReminder = Color(0xFFF7F1E1)
    override val backgroundBrandPromotion = Color(0xFFAF4B06)
    override val backgroundBrandGreenDefault = Color(0xFF2C4036)
    override val backgroundBrandGreenActive = Color(0xFF002527)
    /**
     * The 0xFF367878 jade value is also used by contentFunctionalSuccess, contentBrandJadeDefault,
     * borderFunctionalSuccess, borderBrandPrimaryDefault and membershipGreen. A shade change must
     * be made on each line.
     */
    override val backgroundBrandJadeDefault = Color(0xFF367878)
    override val backgroundBrandGold = Color(0xFFF0EADF)
    override val backgroundNeutralWhite = Color(0xFFFFFFFF)
    override val backgroundNeutralDarkgray = Color(0xFFE6E7E8)
    override val backgroundNeutralMediumgray = Color(0xFFF5F5F5)
    override val backgroundNeutralLightgray = Color(0xFFF9F9F9)
    override val backgroundNeutralYellow = Color(0xFFF7F6F1)
    override val backgroundNeutralOrange = Color(0xFFF9F8F7)
    override val contentFunctionalSuccess = Color(0xFF367878)
    /**
     * Matches borderFunctionalError, so error text and error outlines use the same red.
     */
    override val contentFunctionalError = Color(0xFFD11F00)
    override val contentFunctionalDisabled = Color(0xFF66686A)
    override val contentFunctionalAlert = Color(0xFFFED700)
    override val contentFunctionalReminder = Color(0xFF7F6B00)
    override val contentBrandJadeDefault = Color(0xFF367878)
    override val contentBrandJadeActive = Color(0xFF163230)
    override val contentBrandGold = Color(0xFF886521)
    override val contentNeutralPrimary = Color(0xFF2D2D2D)
    override val contentNeutralSecondaryDarkgray = Color(0xFF66686A)
    override val contentNeutralInverse = Color(0xFFFFFFFF)
    override val borderFunctionalSuccess = Color(0xFF367878)
    override val borderFunctionalError = Color(0xFFD11F00)
    override val borderBrandPrimaryDefault = Color(0xFF367878)
    override val borderBrandPrimaryActive = Color(0xFF163230)
    /**
     * The same grey is repeated in dividerPrimary, shadowPrimary and
     * contentNeutralSecondaryLightGray.
     */
    override val borderNeutralDarkgray = Color(0xFFBCBEC0)
    override val borderNeutralLightgray = Color(0xFFE6E7E8)
    override val borderNeutralYellow = Color(0xFFF7F6F1)
    override val pillarBusinessLight = Color(0xFFF1F4F1)
    /**
     * Equal to pillarBusinessLight, so these two pillars look the same on light backgrounds.
     */
    override val pillarFlightLight = Color(0xFFF1F4F1)
    /**
     * Shares its value with pillarHolidaysDark and cabinEconomyDefault.
     */
    override val pillarFlightDark = Color(0xFF005D63)
    override val pillarHolidaysLight = Color(0xFFFFFFFF)
    override val pillarHolidaysDark = Color(0xFF005D63)
    override val pillarDiningDark = Color(0xFFAF4B06)
    override val pillarShoppingLight = Color(0xFFF7F1E1)
    override val pillarShoppingDark = Color(0xFF8C3F25)
    override val pillarWellnessLight = Color(0xFFF3F8FB)
    override val pillarMemberDark = Color(0xFF886521)
    override val pillarPaymentLight = Color(0xFFEFF2F4)
    override val pillarPaymentDark = Color(0xFF366971)
    /**
     * Pure white, the same as backgroundNeutralWhite, contentNeutralInverse and
     * pillarHolidaysLight. On a white background this tier colour would not be visible.
     */
    override val membershipDiamondplus = Color(0xFFFFFFFF)
    /**
     * Identical to contentNeutralPrimary.
     */
    override val membershipDiamond = Color(0xFF2D2D2D)
    override val membershipSilver = Color(0xFF767676)
    override val membershipGold = Color(0xFF8F7000)
    override val membershipGreen = Color(0xFF367878)
    override val cabinFirstDefault = Color(0xFF822C42)
    override val cabinFirstActive = Color(0xFF682334)
    override val cabinBusinessDefault = Color(0xFF1B3668)
    override val cabinBusinessActive = Color(0xFF152B53)
    override val cabinPremiumEconomyDefault = Color(0xFF35718D)
    override val cabinPremiumEconomyActive = Color(0xFF3C6B80)
    override val cabinEconomyDefault = Color(0xFF005D63)
    override val cabinEconomyActive = Color(0xFF004A4F)
    override val dividerPrimary = Color(0xFFBCBEC0)
    override val dividerSecondary = Color(0xFFE6E7E8)
    /**
     * Stored fully opaque, so any see-through overlay has to get its alpha where it is used.
     */
    override val overlayPrimary = Color(0xFF000000)
    override val shadowPrimary = Color(0xFFBCBEC0)

    /**
     * Each cabin class now has three tokens (Default, Active, Light), and the Light ones are much
     * paler than the matching Default and Active.
     */
    override val contentNeutralSecondaryLightGray = Color(0xFFBCBEC0)
    override val cabinFirstLight = Color(0xFFF5EDEF)
    override val cabinBusinessLight = Color(0xFFE6EFF7)
    override val cabinPremiumEconomyLight = Color(0xFFE9F2F5)
    override val cabinEconomyLight = Color(0xFFE8F3F4)
}
