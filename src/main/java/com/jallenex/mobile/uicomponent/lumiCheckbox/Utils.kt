/*
 * Maps checkbox flags onto the shared selection color helpers, so the checkbox indicator takes the
 * selection component's colors.
 */
package com.jallenex.mobile.uicomponent.lumiCheckbox

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.lumiSelection.getSelectionBackgroundColor
import com.jallenex.mobile.uicomponent.lumiSelection.getSelectionBorderColor

/**
 * Background color of the checkbox indicator.
 */
@Composable
fun getCheckmarkBackgroundColor(isSelected: Boolean): Color {
    // The second argument is always false here, so the fill varies with isSelected alone.
    return getSelectionBackgroundColor(isSelected, false)
}

@Composable
fun getCheckmarkBorderColor(isSelected: Boolean, isChecked: Boolean, isEnabled: Boolean): Color {
    return getSelectionBorderColor(isSelected, isChecked, isEnabled)
}
