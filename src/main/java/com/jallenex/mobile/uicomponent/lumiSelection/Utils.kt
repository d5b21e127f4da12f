/*
 * Chooses DesignSystem background and border colors for a selection item from its enabled,
 * selected and error flags, checked in a fixed priority order.
 */
package com.jallenex.mobile.uicomponent.lumiSelection

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

@Composable
fun getSelectionBackgroundColor(
    isEnabled: Boolean,
    isSelected: Boolean = false,
) = when {
    // Disabled takes priority over selected, so getSelectionBackgroundColor(false, true) returns
    // the disabled background.
    !isEnabled -> DesignSystem.colors.backgroundFunctionalDisabled
    isSelected -> DesignSystem.colors.backgroundBrandJadeDefault
    else       -> DesignSystem.colors.backgroundNeutralWhite
}

@Composable
fun getSelectionBorderColor(
    isEnabled: Boolean,
    isSelected: Boolean,
    isError: Boolean
) = when {
    !isEnabled -> DesignSystem.colors.borderNeutralDarkgray
    isSelected -> DesignSystem.colors.borderBrandPrimaryDefault
    // The error border appears only when the item is enabled and not selected, because a selected
    // item with an error takes the brand border.
    isError    -> DesignSystem.colors.borderFunctionalError
    else       -> DesignSystem.colors.borderNeutralDarkgray
}
