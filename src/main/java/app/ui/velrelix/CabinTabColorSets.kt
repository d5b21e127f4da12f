/*
 * Picks tab colours by cabin type. createTabColorSet builds a selected and unselected pair, and
 * resolveTabColors keeps the half matching isSelected. Selected tabs use the cabin's horizontal
 * DesignSystem gradient with the caller's selected text colour. Unselected tabs use the caller's
 * background, with a cabin-specific text colour for premium economy, business and first.
 */
package app.ui.velrelix

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.cabin.CabinType
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object CabinTabColorSets {
    /**
     * The when has no else branch and must be exhaustive over CabinType, so a new cabin value will
     * not compile until a branch is added here.
     */
    fun createTabColorSet(
        cabinType: CabinType,
        defaultBackground: Brush,
        defaultUnselectedText: Color,
        defaultSelectedText: Color
    ) = when (cabinType) {
        CabinType.ECONOMY -> TspCabinTabColorSet(
            selected = createTabColors(DesignSystem.gradients.cabinEconomy.horizontal, defaultSelectedText),
            unselected = createTabColors(defaultBackground, defaultUnselectedText)
        )
        CabinType.PREMIUM_ECONOMY -> TspCabinTabColorSet(
            selected = createTabColors(DesignSystem.gradients.cabinPremiumEconomy.horizontal, defaultSelectedText),
            unselected = createTabColors(defaultBackground, DesignSystem.colors.cabinPremiumEconomyDefault)
        )
        CabinType.BUSINESS -> TspCabinTabColorSet(
            selected = createTabColors(DesignSystem.gradients.cabinBusiness.horizontal, defaultSelectedText),
            unselected = createTabColors(defaultBackground, DesignSystem.colors.cabinBusinessDefault)
        )
        CabinType.FIRST -> TspCabinTabColorSet(
            selected = createTabColors(DesignSystem.gradients.cabinFirst.horizontal, defaultSelectedText),
            unselected = createTabColors(defaultBackground, DesignSystem.colors.cabinFirstDefault)
        )
        // Unknown cabins use the economy colours.
        CabinType.UNKNOWN -> TspCabinTabColorSet(
            selected = createTabColors(DesignSystem.gradients.cabinEconomy.horizontal, defaultSelectedText),
            unselected = createTabColors(defaultBackground, defaultUnselectedText)
        )
    }

    fun resolveTabColors(
        cabinType: CabinType,
        isSelected: Boolean,
        defaultBackground: Brush,
        defaultUnselectedText: Color,
        defaultSelectedText: Color
    ): TspCabinTabColors {
        // The whole set is built on every call and the unused half is discarded. For example,
        // BUSINESS with isSelected false yields the caller's background with cabinBusinessDefault
        // as both title and subtitle colour.
        return createTabColorSet(
            cabinType,
            defaultBackground,
            defaultUnselectedText,
            defaultSelectedText
        ).let {
            if (isSelected) it.selected else it.unselected
        }
    }
}
