package com.jallenex.mobile.uicomponent.lumiTag

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.background.Background
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic

// CABIN CLASS COLORS

/**
 * Creates a pair of LumiTagView presets (primary and inverted) for the Business cabin class.
 */
val LumiTagView.Preset.Companion.CabinBusiness get() = LumiTagView.ThemedPresets(
    light = LumiTagView.Preset(
        textColor = DesignSystem.colors.cabinBusinessDefault,
        borderColor = DesignSystem.colors.cabinBusinessDefault,
        leadingIconColor = DesignSystem.colors.cabinBusinessDefault,
        background = Background.Solid(DesignSystem.colors.cabinBusinessLight),
    ),
    dark = LumiTagView.Preset(
        textColor = DesignSystem.colors.contentNeutralInverse,
        borderColor = DesignSystem.colors.contentNeutralInverse,
        leadingIconColor = DesignSystem.colors.contentNeutralInverse,
        background = Background.Solid(DesignSystem.colors.cabinBusinessDefault),
        isDarkTheme = true,
    )
)

/**
 * Creates a pair of LumiTagView presets (primary and inverted) for the Economy cabin class.
 */
val LumiTagView.Preset.Companion.CabinEconomy get() = LumiTagView.ThemedPresets(
    light = LumiTagView.Preset(
        textColor = DesignSystem.colors.cabinEconomyDefault,
        borderColor = DesignSystem.colors.cabinEconomyDefault,
        leadingIconColor = DesignSystem.colors.cabinEconomyDefault,
        background = Background.Solid(DesignSystem.colors.cabinEconomyLight),
    ),
    dark = LumiTagView.Preset(
        textColor = DesignSystem.colors.contentNeutralInverse,
        borderColor = DesignSystem.colors.contentNeutralInverse,
        leadingIconColor = DesignSystem.colors.contentNeutralInverse,
        background = Background.Solid(DesignSystem.colors.cabinEconomyDefault),
        isDarkTheme = true,
    )
)

/**
 * Creates a pair of LumiTagView presets (primary and inverted) for the First cabin class.
 */
val LumiTagView.Preset.Companion.CabinFirst get() = LumiTagView.ThemedPresets(
    light = LumiTagView.Preset(
        textColor = DesignSystem.colors.cabinFirstDefault,
        borderColor = DesignSystem.colors.cabinFirstDefault,
        leadingIconColor = DesignSystem.colors.cabinFirstDefault,
        background = Background.Solid(DesignSystem.colors.cabinFirstLight),
    ),
    dark = LumiTagView.Preset(
        textColor = DesignSystem.colors.contentNeutralInverse,
        borderColor = DesignSystem.colors.contentNeutralInverse,
        leadingIconColor = DesignSystem.colors.contentNeutralInverse,
        background = Background.Solid(DesignSystem.colors.cabinFirstDefault),
        isDarkTheme = true,
    )
)

/**
 * Creates a pair of LumiTagView presets (primary and inverted) for the Premium Economy cabin class.
 */
val LumiTagView.Preset.Companion.CabinPremiumEconomy get() = LumiTagView.ThemedPresets(
    light = LumiTagView.Preset(
        textColor = DesignSystem.colors.cabinPremiumEconomyDefault,
        borderColor = DesignSystem.colors.cabinPremiumEconomyDefault,
        leadingIconColor = DesignSystem.colors.cabinPremiumEconomyDefault,
        background = Background.Solid(DesignSystem.colors.cabinPremiumEconomyLight),
    ),
    dark = LumiTagView.Preset(
        textColor = DesignSystem.colors.contentNeutralInverse,
        borderColor = DesignSystem.colors.contentNeutralInverse,
        leadingIconColor = DesignSystem.colors.contentNeutralInverse,
        background = Background.Solid(DesignSystem.colors.cabinPremiumEconomyDefault),
        isDarkTheme = true,
    )
)

// GENERAL COLORS

/**
 * Creates a pair of LumiTagView presets (primary and inverted) for promotional tags.
 */
val LumiTagView.Preset.Companion.Promotion get() = LumiTagView.ThemedPresets(
    light = LumiTagView.Preset(
        textColor = DesignSystem.colors.pillarDiningDark,
        borderColor = DesignSystem.colors.pillarDiningDark,
        leadingIconColor = DesignSystem.colors.pillarDiningDark,
        background = Background.Solid(DesignSystem.colors.pillarPromotionLight),
    ),
    dark = LumiTagView.Preset(
        textColor = DesignSystem.colors.contentNeutralInverse,
        borderColor = DesignSystem.colors.contentNeutralInverse,
        leadingIconColor = DesignSystem.colors.contentNeutralInverse,
        background = Background.Solid(DesignSystem.colors.backgroundBrandPromotion),
        isDarkTheme = true,
    )
)

/**
 * Creates a pair of LumiTagView presets (primary and inverted) for member-related tags.
 */
val LumiTagView.Preset.Companion.Member get() = LumiTagView.ThemedPresets(
    light = LumiTagView.Preset(
        textColor = DesignSystem.colors.contentBrandGold,
        borderColor = DesignSystem.colors.contentBrandGold,
        leadingIconColor = DesignSystem.colors.contentBrandGold,
        background = Background.Solid(DesignSystem.colors.pillarDiningLight),
    ),
    dark = LumiTagView.Preset(
        textColor = DesignSystem.colors.contentNeutralInverse,
        borderColor = DesignSystem.colors.contentNeutralInverse,
        leadingIconColor = DesignSystem.colors.contentNeutralInverse,
        background = Background.Solid(DesignSystem.colors.pillarMemberDark),
        isDarkTheme = true,
    )
)

/**
 * Creates a pair of LumiTagView presets (primary and inverted) for general purpose tags.
 */
val LumiTagView.Preset.Companion.General get() = LumiTagView.ThemedPresets(
    light = LumiTagView.Preset(
        textColor = DesignSystem.colors.pillarFlightDark,
        borderColor = DesignSystem.colors.pillarFlightDark,
        leadingIconColor = DesignSystem.colors.pillarFlightDark,
        background = Background.Solid(DesignSystem.colors.backgroundFunctionalSuccess),
    ),
    dark = LumiTagView.Preset(
        textColor = DesignSystem.colors.contentNeutralInverse,
        borderColor = DesignSystem.colors.contentNeutralInverse,
        leadingIconColor = DesignSystem.colors.contentNeutralInverse,
        background = Background.Solid(DesignSystem.colors.borderFunctionalSuccess),
        isDarkTheme = true,
    )
)

/**
 * Creates a pair of LumiTagView presets (primary and inverted) for disabled state tags.
 */
val LumiTagView.Preset.Companion.Disabled get() = LumiTagView.ThemedPresets(
    light = LumiTagView.Preset(
        textColor = DesignSystem.colors.contentNeutralSecondaryDarkgray,
        borderColor = DesignSystem.colors.contentNeutralSecondaryDarkgray,
        leadingIconColor = DesignSystem.colors.contentNeutralSecondaryDarkgray,
        background = Background.Solid(DesignSystem.colors.backgroundNeutralMediumgray),
    ),
    dark = LumiTagView.Preset(
        textColor = DesignSystem.colors.contentNeutralInverse,
        borderColor = DesignSystem.colors.contentNeutralInverse,
        leadingIconColor = DesignSystem.colors.contentNeutralInverse,
        background = Background.Solid(DesignSystem.colors.contentFunctionalDisabled),
        isDarkTheme = true,
    )
)

/**
 * Creates a pair of LumiTagView presets (primary and inverted) for general selective tags.
 */
val LumiTagView.Preset.Companion.GeneralSelective get() = LumiTagView.ThemedPresets(
    light = LumiTagView.Preset(
        textColor = DesignSystem.colors.pillarFlightDark,
        borderColor = DesignSystem.colors.pillarFlightDark,
        leadingIconColor = DesignSystem.colors.pillarFlightDark,
        background = Background.Solid(Color(0xFFD2E6E8)),
    ),
    dark = LumiTagView.Preset(
        textColor = DesignSystem.colors.contentNeutralInverse,
        borderColor = DesignSystem.colors.contentNeutralInverse,
        leadingIconColor = DesignSystem.colors.contentNeutralInverse,
        background = Background.Solid(DesignSystem.colors.borderFunctionalSuccess),
        isDarkTheme = true,
    )
)

// MEMBERSHIP COLORS

/**
 * Creates a pair of LumiTagView presets (primary and inverted) for Diamond membership tier tags.
 * Both versions use the brushwing graphic and gradient backgrounds.
 */
val LumiTagView.Preset.Companion.MembershipDiamond get() = LumiTagView.ThemedPresets(
    light = LumiTagView.Preset(
        leadingIcon = Graphic(R.drawable.ic_3_0_brushwing, null),
        textColor = DesignSystem.colors.contentNeutralPrimary,
        borderColor = DesignSystem.colors.contentNeutralPrimary,
        leadingIconColor = DesignSystem.colors.contentNeutralPrimary,
        background = Background.Gradient(Brush.horizontalGradient(listOf(
            DesignSystem.colors.backgroundNeutralDarkgray,
            DesignSystem.colors.backgroundNeutralMediumgray,
        ))),
    ),
    dark = LumiTagView.Preset(
        leadingIcon = Graphic(R.drawable.ic_3_0_brushwing, null),
        textColor = DesignSystem.colors.contentNeutralInverse,
        borderColor = DesignSystem.colors.contentNeutralInverse,
        leadingIconColor = DesignSystem.colors.contentNeutralInverse,
        background = Background.Gradient(Brush.horizontalGradient(listOf(
            DesignSystem.colors.membershipDiamond,
            DesignSystem.colors.overlayPrimary,
        ))),
        isDarkTheme = true,
    )
)

/**
 * Creates a LumiTagView preset for DiamondPlus membership tier tags.
 * Features a gradient background and no content color.
 */
val LumiTagView.Preset.Companion.MembershipDiamondPlus get() = LumiTagView.Preset(
    leadingIcon = Graphic(R.drawable.ic_3_0_brushwing_diamond_plus, null),
    textColor = DesignSystem.colors.contentNeutralPrimary,
    borderColor = DesignSystem.colors.contentNeutralPrimary,
    leadingIconColor = DesignSystem.colors.contentNeutralPrimary,
    background = Background.Gradient(Brush.horizontalGradient(listOf(
        DesignSystem.colors.membershipDiamondplus,
        Color(0xFFE6E6E6),
    ))),
)

/**
 * Creates a pair of LumiTagView presets (primary and inverted) for Gold membership tier tags.
 * Features gold gradient backgrounds and brushwing icons.
 */
val LumiTagView.Preset.Companion.MembershipGold get() = LumiTagView.ThemedPresets(
    light = LumiTagView.Preset(
        leadingIcon = Graphic(R.drawable.ic_3_0_brushwing, null),
        textColor = DesignSystem.colors.membershipGold,
        borderColor = DesignSystem.colors.membershipGold,
        leadingIconColor = DesignSystem.colors.membershipGold,
        background = Background.Gradient(Brush.horizontalGradient(listOf(
            DesignSystem.colors.backgroundBrandGold,
            DesignSystem.colors.backgroundNeutralOrange,
        ))),
    ),
    dark = LumiTagView.Preset(
        leadingIcon = Graphic(R.drawable.ic_3_0_brushwing, null),
        textColor = DesignSystem.colors.contentNeutralInverse,
        borderColor = DesignSystem.colors.contentNeutralInverse,
        leadingIconColor = DesignSystem.colors.contentNeutralInverse,
        background = Background.Gradient(Brush.horizontalGradient(listOf(
            DesignSystem.colors.membershipGold,
            Color(0xFF705300),
        ))),
        isDarkTheme = true,
    )
)

/**
 * Creates a pair of LumiTagView presets (primary and inverted) for Green membership tier tags.
 * Features green gradient backgrounds and brushwing icons.
 */
val LumiTagView.Preset.Companion.MembershipGreen get() = LumiTagView.ThemedPresets(
    light = LumiTagView.Preset(
        leadingIcon = Graphic(R.drawable.ic_3_0_brushwing, null),
        textColor = DesignSystem.colors.pillarFlightDark,
        borderColor = DesignSystem.colors.pillarFlightDark,
        leadingIconColor = DesignSystem.colors.pillarFlightDark,
        background = Background.Gradient(Brush.horizontalGradient(listOf(
            Color(0xFFD2E6E8),
            DesignSystem.colors.pillarBusinessLight,
        ))),
    ),
    dark = LumiTagView.Preset(
        leadingIcon = Graphic(R.drawable.ic_3_0_brushwing, null),
        textColor = DesignSystem.colors.contentNeutralInverse,
        borderColor = DesignSystem.colors.contentNeutralInverse,
        leadingIconColor = DesignSystem.colors.contentNeutralInverse,
        background = Background.Gradient(Brush.horizontalGradient(listOf(
            DesignSystem.colors.backgroundBrandJadeDefault,
            DesignSystem.colors.cabinEconomyDefault,
        ))),
        isDarkTheme = true,
    )
)

/**
 * Creates a pair of LumiTagView presets (primary and inverted) for Silver membership tier tags.
 * Features silver/gray gradient backgrounds and brushwing icons.
 */
val LumiTagView.Preset.Companion.MembershipSilver get() = LumiTagView.ThemedPresets(
    light = LumiTagView.Preset(
        leadingIcon = Graphic(R.drawable.ic_3_0_brushwing, null),
        textColor = DesignSystem.colors.contentNeutralSecondaryDarkgray,
        borderColor = DesignSystem.colors.contentNeutralSecondaryDarkgray,
        leadingIconColor = DesignSystem.colors.contentNeutralSecondaryDarkgray,
        background = Background.Gradient(Brush.horizontalGradient(listOf(
            DesignSystem.colors.backgroundNeutralDarkgray,
            DesignSystem.colors.backgroundNeutralMediumgray,
        ))),
    ),
    dark = LumiTagView.Preset(
        leadingIcon = Graphic(R.drawable.ic_3_0_brushwing, null),
        textColor = DesignSystem.colors.contentNeutralInverse,
        borderColor = DesignSystem.colors.contentNeutralInverse,
        leadingIconColor = DesignSystem.colors.contentNeutralInverse,
        background = Background.Gradient(Brush.horizontalGradient(listOf(
            DesignSystem.colors.membershipSilver,
            Color(0xFF4D4D4D),
        ))),
        isDarkTheme = true,
    )
)
