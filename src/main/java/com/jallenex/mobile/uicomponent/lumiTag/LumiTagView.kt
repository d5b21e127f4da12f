/*
 * Maps tag style choices to Preset values, each holding a tag's text color, optional leading and
 * trailing icons with their tints, a background, an optional border color and a dark-theme flag. A
 * caller passes a PresetType, or a name string that is first resolved to a PresetType, to the
 * Preset companion's invoke. For most styles, invoke reads the light or dark field of that style's
 * getter result. Both invoke overloads are @Composable, so presets can only be resolved during
 * composition.
 */
package com.jallenex.mobile.uicomponent.lumiTag

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.background.Background
import com.jallenex.mobile.uicomponent.graphic.Graphic

object LumiTagView {
    val DefaultCornerRadius = 4.dp

    data class Preset(
        val leadingIcon: Graphic? = null,
        val leadingIconColor: Color? = null,
        val textColor: Color,
        val trailingIcon: Graphic? = null,
        val trailingIconColor: Color? = null,
        val background: Background,
        val isDarkTheme: Boolean = false,
        val borderColor: Color? = null,
    ) {
        companion object {
            /**
             * The when is used as an expression, so it must cover every PresetType. For example,
             * CabinBusinessDark yields getCabinBusiness().dark.
             */
            @Composable
            operator fun invoke(type: PresetType): Preset =
                when (type) {
                    PresetType.GeneralLight -> getGeneral().light
                    PresetType.GeneralDark -> getGeneral().dark
                    PresetType.MembershipLight -> getMember().light
                    PresetType.MembershipDark -> getMember().dark
                    PresetType.PromotionLight -> getPromotion().light
                    PresetType.PromotionDark -> getPromotion().dark
                    PresetType.DisabledLight -> getDisabled().light
                    PresetType.DisabledDark -> getDisabled().dark
                    PresetType.MembershipGreenLight -> getMembershipGreen().light
                    PresetType.MembershipGreenDark -> getMembershipGreen().dark
                    PresetType.MembershipSilverLight -> getMembershipSilver().light
                    PresetType.MembershipSilverDark -> getMembershipSilver().dark
                    PresetType.MembershipGoldLight -> getMembershipGold().light
                    PresetType.MembershipGoldDark -> getMembershipGold().dark
                    PresetType.MembershipDiamondLight -> getMembershipDiamond().light
                    PresetType.MembershipDiamondDark -> getMembershipDiamond().dark
                    // All three Diamond Plus types return the same getMembershipDiamondPlus()
                    // result with no light or dark field read, so picking the Light or Dark
                    // variant here makes no difference.
                    PresetType.MembershipDiamondPlus,
                    PresetType.MembershipDiamondPlusLight,
                    PresetType.MembershipDiamondPlusDark,
                    -> getMembershipDiamondPlus()

                    PresetType.CabinEconomyLight -> getCabinEconomy().light
                    PresetType.CabinEconomyDark -> getCabinEconomy().dark
                    PresetType.CabinPremiumEconomyLight -> getCabinPremiumEconomy().light
                    PresetType.CabinPremiumEconomyDark -> getCabinPremiumEconomy().dark
                    PresetType.CabinBusinessLight -> getCabinBusiness().light
                    PresetType.CabinBusinessDark -> getCabinBusiness().dark
                    PresetType.CabinFirstLight -> getCabinFirst().light
                    PresetType.CabinFirstDark -> getCabinFirst().dark
                }

            // Case-insensitive lookup by preset name; unknown names fall back to GeneralDark.
            @Composable
            operator fun invoke(name: String): Preset = invoke(PresetType.entries.find {
                // Both sides are lowercased before the full-string == comparison, so
                // "membershipgoldLIGHT" resolves to MembershipGoldLight. Partial names match
                // nothing and fall back.
                it.name.lowercase() == name.lowercase()
            }?: PresetType.GeneralDark)
        }
    }

    /**
     * Any new entry needs a branch in Preset's type-based invoke, because that when expression is
     * exhaustive. Renaming an entry changes which strings the name-based lookup accepts.
     */
    enum class PresetType {
        GeneralLight,
        GeneralDark,
        MembershipLight,
        MembershipDark,
        PromotionLight,
        PromotionDark,
        DisabledLight,
        DisabledDark,
        MembershipGreenLight,
        MembershipGreenDark,
        MembershipSilverLight,
        MembershipSilverDark,
        MembershipGoldLight,
        MembershipGoldDark,
        MembershipDiamondLight,
        MembershipDiamondDark,
        MembershipDiamondPlus,
        MembershipDiamondPlusLight,
        MembershipDiamondPlusDark,
        CabinEconomyLight,
        CabinEconomyDark,
        CabinPremiumEconomyLight,
        CabinPremiumEconomyDark,
        CabinBusinessLight,
        CabinBusinessDark,
        CabinFirstLight,
        CabinFirstDark
    }



    enum class Size {
        Large,
        Medium
    }

    /**
     * The getter builds a new Graphic on each read rather than keeping one instance.
     */
    val closeIcon: Graphic.Local.WithResourceId
        get() = Graphic(R.drawable.ic_3_0_close, null)

    val tooltipIcon: Graphic.Local.WithResourceId
        get() = Graphic(R.drawable.ic_3_0_message_notification, null)

    /**
     * Pairs the light and dark variants of one style so the caller can pick either by theme.
     */
    data class ThemedPresets(
        val light: Preset,
        val dark: Preset
    )
}
