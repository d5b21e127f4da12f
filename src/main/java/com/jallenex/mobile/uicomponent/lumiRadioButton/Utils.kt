/*
 * Maps radio-button state to colors by forwarding unchanged to the shared selection color
 * functions, so a radio button gets exactly the fill and border those functions return for the
 * same enabled, checked and focused state.
 */
package com.jallenex.mobile.uicomponent.lumiRadioButton

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.lumiSelection.getSelectionBackgroundColor
import com.jallenex.mobile.uicomponent.lumiSelection.getSelectionBorderColor

@Composable
fun getRadioButtonBackgroundColor(
    enabled: Boolean,
    checked: Boolean,
): Color = getSelectionBackgroundColor(enabled, checked)

@Composable
fun getRadioButtonBorderColor(
    enabled: Boolean,
    checked: Boolean,
    focused: Boolean,
): Color = getSelectionBorderColor(enabled, checked, focused)
