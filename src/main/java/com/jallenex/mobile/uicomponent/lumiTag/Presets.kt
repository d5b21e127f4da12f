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
    primary = LumiTagView.Preset(
        contentColor = DesignSystem.colors.cabinBusinessDefault,
        borderColor = DesignSystem.colors.cabinBusinessDefault,
        iconColor = DesignSystem.colors.cabinBusinessDefault,
        background = Background.Solid(DesignSystem.colors.cabinBusinessLight),
    ),
    inverted = LumiTagView.Preset(
        contentColor = DesignSystem.colors.contentNeutralInverse,
        borderColor = DesignSystem.colors.contentNeutralInverse,
        iconColor = DesignSystem.colors.contentNeutralInverse,
        background = Background.Solid(DesignSystem.colors.cabinBusinessDefault),
        elevationEnabled = true,
    )
)

/**
 * Creates a pair of LumiTagView presets (primary and inverted) for the Economy cabin class.
 */
val LumiTagView.Preset.Companion.CabinEconomy get() = LumiTagView.ThemedPresets(
    primary = LumiTagView.Preset(
        contentColor = DesignSystem.colors.cabinEconomyDefault,
        borderColor = DesignSystem.colors.cabinEconomyDefault,
        iconColor = DesignSystem.colors.cabinEconomyDefault,
        background = Background.Solid(DesignSystem.colors.cabinEconomyLight),
    ),
    inverted = LumiTagView.Preset(
        contentColor = DesignSystem.colors.contentNeutralInverse,
        borderColor = DesignSystem.colors.contentNeutralInverse,
        iconColor = DesignSystem.colors.contentNeutralInverse,
        background = Background.Solid(DesignSystem.colors.cabinEconomyDefault),
        elevationEnabled = true,
    )
)

/**
 * Creates a pair of LumiTagView presets (primary and inverted) for the First cabin class.
 */
val LumiTagView.Preset.Companion.CabinFirst get() = LumiTagView.ThemedPresets(
    primary = LumiTagView.Preset(
        contentColor = DesignSystem.colors.cabinFirstDefault,
        borderColor = DesignSystem.colors.cabinFirstDefault,
        iconColor = DesignSystem.colors.cabinFirstDefault,
        background = Background.Solid(DesignSystem.colors.cabinFirstLight),
    ),
    inverted = LumiTagView.Preset(
        contentColor = DesignSystem.colors.contentNeutralInverse,
        borderColor = DesignSystem.colors.contentNeutralInverse,
        iconColor = DesignSystem.colors.contentNeutralInverse,
        background = Background.Solid(DesignSystem.colors.cabinFirstDefault),
        elevationEnabled = true,
    )
)

/**
 * Creates a pair of LumiTagView presets (primary and inverted) for the Premium Economy cabin class.
 */
val LumiTagView.Preset.Companion.CabinPremiumEconomy get() = LumiTagView.ThemedPresets(
    primary = LumiTagView.Preset(
        contentColor = DesignSystem.colors.cabinPremiumEconomyDefault,
        borderColor = DesignSystem.colors.cabinPremiumEconomyDefault,
        iconColor = DesignSystem.colors.cabinPremiumEconomyDefault,
        background = Background.Solid(DesignSystem.colors.cabinPremiumEconomyLight),
    ),
    inverted = LumiTagView.Preset(
        contentColor = DesignSystem.colors.contentNeutralInverse,
        borderColor = DesignSystem.colors.contentNeutralInverse,
        iconColor = DesignSystem.colors.contentNeutralInverse,
        background = Background.Solid(DesignSystem.colors.cabinPremiumEconomyDefault),
        elevationEnabled = true,
    )
)

// GENERAL COLORS

/**
 * Creates a pair of LumiTagView presets (primary and inverted) for promotional tags.
 */
val LumiTagView.Preset.Companion.Promotion get() = LumiTagView.ThemedPresets(
    primary = LumiTagView.Preset(
        contentColor = DesignSystem.colors.pillarDiningDark,
        borderColor = DesignSystem.colors.pillarDiningDark,
        iconColor = DesignSystem.colors.pillarDiningDark,
        background = Background.Solid(DesignSystem.colors.pillarPromotionLight),
    ),
    inverted = LumiTagView.Preset(
        contentColor = DesignSystem.colors.contentNeutralInverse,
        borderColor = DesignSystem.colors.contentNeutralInverse,
        iconColor = DesignSystem.colors.contentNeutralInverse,
        background = Background.Solid(DesignSystem.colors.backgroundBrandPromotion),
        elevationEnabled = true,
    )
)

/**
 * Creates a pair of LumiTagView presets (primary and inverted) for member-related tags.
 */
val LumiTagView.Preset.Companion.Member get() = LumiTagView.ThemedPresets(
    primary = LumiTagView.Preset(
        contentColor = DesignSystem.colors.contentBrandGold,
        borderColor = DesignSystem.colors.contentBrandGold,
        iconColor = DesignSystem.colors.contentBrandGold,
        background = Background.Solid(DesignSystem.colors.pillarDiningLight),
    ),
    inverted = LumiTagView.Preset(
        contentColor = DesignSystem.colors.contentNeutralInverse,
        borderColor = DesignSystem.colors.contentNeutralInverse,
        iconColor = DesignSystem.colors.contentNeutralInverse,
        background = Background.Solid(DesignSystem.colors.pillarMemberDark),
        elevationEnabled = true,
    )
)

/**
 * Creates a pair of LumiTagView presets (primary and inverted) for general purpose tags.
 */
val LumiTagView.Preset.Companion.General get() = LumiTagView.ThemedPresets(
    primary = LumiTagView.Preset(
        contentColor = DesignSystem.colors.pillarFlightDark,
        borderColor = DesignSystem.colors.pillarFlightDark,
        iconColor = DesignSystem.colors.pillarFlightDark,
        background = Background.Solid(DesignSystem.colors.backgroundFunctionalSuccess),
    ),
    inverted = LumiTagView.Preset(
        contentColor = DesignSystem.colors.contentNeutralInverse,
        borderColor = DesignSystem.colors.contentNeutralInverse,
        iconColor = DesignSystem.colors.contentNeutralInverse,
        background = Background.Solid(DesignSystem.colors.borderFunctionalSuccess),
        elevationEnabled = true,
    )
)

/**
 * Creates a pair of LumiTagView presets (primary and inverted) for disabled state tags.
 */
val LumiTagView.Preset.Companion.Disabled get() = LumiTagView.ThemedPresets(
    primary = LumiTagView.Preset(
        contentColor = DesignSystem.colors.contentNeutralSecondaryDarkgray,
        borderColor = DesignSystem.colors.contentNeutralSecondaryDarkgray,
        iconColor = DesignSystem.colors.contentNeutralSecondaryDarkgray,
        background = Background.Solid(DesignSystem.colors.backgroundNeutralMediumgray),
    ),
    inverted = LumiTagView.Preset(
        contentColor = DesignSystem.colors.contentNeutralInverse,
        borderColor = DesignSystem.colors.contentNeutralInverse,
        iconColor = DesignSystem.colors.contentNeutralInverse,
        background = Background.Solid(DesignSystem.colors.contentFunctionalDisabled),
        elevationEnabled = true,
    )
)

/**
 * Creates a pair of LumiTagView presets (primary and inverted) for general selective tags.
 */
val LumiTagView.Preset.Companion.GeneralSelective get() = LumiTagView.ThemedPresets(
    primary = LumiTagView.Preset(
        contentColor = DesignSystem.colors.pillarFlightDark,
        borderColor = DesignSystem.colors.pillarFlightDark,
        iconColor = DesignSystem.colors.pillarFlightDark,
        background = Background.Solid(Color(0xFFD2E6E8)),
    ),
    inverted = LumiTagView.Preset(
        contentColor = DesignSystem.colors.contentNeutralInverse,
        borderColor = DesignSystem.colors.contentNeutralInverse,
        iconColor = DesignSystem.colors.contentNeutralInverse,
        background = Background.Solid(DesignSystem.colors.borderFunctionalSuccess),
        elevationEnabled = true,
    )
)

// MEMBERSHIP COLORS

/**
 * Creates a pair of LumiTagView presets (primary and inverted) for Diamond membership tier tags.
 * Both versions use the brushwing graphic and gradient backgrounds.
 */
val LumiTagView.Preset.Companion.MembershipDiamond get() = LumiTagView.ThemedPresets(
    primary = LumiTagView.Preset(
        graphic = Graphic(R.drawable.ic_3_0_brushwing, null),
        contentColor = DesignSystem.colors.contentNeutralPrimary,
        borderColor = DesignSystem.colors.contentNeutralPrimary,
        iconColor = DesignSystem.colors.contentNeutralPrimary,
        background = Background.Gradient(Brush.c(listOf(
            DesignSystem.colors.backgroundNeutralDarkgray,
            DesignSystem.colors.backgroundNeutralMediumgray,
        ))),
    ),
    inverted = LumiTagView.Preset(
        graphic = Graphic(R.drawable.ic_3_0_brushwing, null),
        contentColor = DesignSystem.colors.contentNeutralInverse,
        borderColor = DesignSystem.colors.contentNeutralInverse,
        iconColor = DesignSystem.colors.contentNeutralInverse,
        background = Background.Gradient(Brush.c(listOf(
            DesignSystem.colors.membershipDiamond,
            DesignSystem.colors.overlayPrimary,
        ))),
        elevationEnabled = true,
    )
)

/**
 * Creates a LumiTagView preset for DiamondPlus membership tier tags.
 * Features a gradient background and no content color.
 */
val LumiTagView.Preset.Companion.MembershipDiamondPlus get() = LumiTagView.Preset(
    graphic = Graphic(R.drawable.ic_3_0_brushwing_diamond_plus, null),
    contentColor = null,
    borderColor = DesignSystem.colors.contentNeutralPrimary,
    iconColor = DesignSystem.colors.contentNeutralPrimary,
    background = Background.Gradient(Brush.c(listOf(
        DesignSystem.colors.membershipDiamondplus,
        Color(0xFFE6E6E6),
    ))),
)

/**
 * Creates a pair of LumiTagView presets (primary and inverted) for Gold membership tier tags.
 * Features gold gradient backgrounds and brushwing icons.
 */
val LumiTagView.Preset.Companion.MembershipGold get() = LumiTagView.ThemedPresets(
    primary = LumiTagView.Preset(
        graphic = Graphic(R.drawable.ic_3_0_brushwing, null),
        contentColor = DesignSystem.colors.membershipGold,
        borderColor = DesignSystem.colors.membershipGold,
        iconColor = DesignSystem.colors.membershipGold,
        background = Background.Gradient(Brush.c(listOf(
            DesignSystem.colors.backgroundBrandGold,
            DesignSystem.colors.backgroundNeutralOrange,
        ))),
    ),
    inverted = LumiTagView.Preset(
        graphic = Graphic(R.drawable.ic_3_0_brushwing, null),
        contentColor = DesignSystem.colors.contentNeutralInverse,
        borderColor = DesignSystem.colors.contentNeutralInverse,
        iconColor = DesignSystem.colors.contentNeutralInverse,
        background = Background.Gradient(Brush.c(listOf(
            DesignSystem.colors.membershipGold,
            Color(0xFF705300),
        ))),
        elevationEnabled = true,
    )
)

/**
 * Creates a pair of LumiTagView presets (primary and inverted) for Green membership tier tags.
 * Features green gradient backgrounds and brushwing icons.
 */
val LumiTagView.Preset.Companion.MembershipGreen get() = LumiTagView.ThemedPresets(
    primary = LumiTagView.Preset(
        graphic = Graphic(R.drawable.ic_3_0_brushwing, null),
        contentColor = DesignSystem.colors.pillarFlightDark,
        borderColor = DesignSystem.colors.pillarFlightDark,
        iconColor = DesignSystem.colors.pillarFlightDark,
        background = Background.Gradient(Brush.c(listOf(
            Color(0xFFD2E6E8),
            DesignSystem.colors.pillarBusinessLight,
        ))),
    ),
    inverted = LumiTagView.Preset(
        graphic = Graphic(R.drawable.ic_3_0_brushwing, null),
        contentColor = DesignSystem.colors.contentNeutralInverse,
        borderColor = DesignSystem.colors.contentNeutralInverse,
        iconColor = DesignSystem.colors.contentNeutralInverse,
        background = Background.Gradient(Brush.c(listOf(
            DesignSystem.colors.backgroundBrandJadeDefault,
            DesignSystem.colors.cabinEconomyDefault,
        ))),
        elevationEnabled = true,
    )
)

/**
 * Creates a pair of LumiTagView presets (primary and inverted) for Silver membership tier tags.
 * Features silver/gray gradient backgrounds and brushwing icons.
 */
val LumiTagView.Preset.Companion.MembershipSilver get() = LumiTagView.ThemedPresets(
    primary = LumiTagView.Preset(
        graphic = Graphic(R.drawable.ic_3_0_brushwing, null),
        contentColor = DesignSystem.colors.contentNeutralSecondaryDarkgray,
        borderColor = DesignSystem.colors.contentNeutralSecondaryDarkgray,
        iconColor = DesignSystem.colors.contentNeutralSecondaryDarkgray,
        background = Background.Gradient(Brush.c(listOf(
            DesignSystem.colors.backgroundNeutralDarkgray,
            DesignSystem.colors.backgroundNeutralMediumgray,
        ))),
    ),
    inverted = LumiTagView.Preset(
        graphic = Graphic(R.drawable.ic_3_0_brushwing, null),
        contentColor = DesignSystem.colors.contentNeutralInverse,
        borderColor = DesignSystem.colors.contentNeutralInverse,
        iconColor = DesignSystem.colors.contentNeutralInverse,
        background = Background.Gradient(Brush.c(listOf(
            DesignSystem.colors.membershipSilver,
            Color(0xFF4D4D4D),
        ))),
        elevationEnabled = true,
    )
)
