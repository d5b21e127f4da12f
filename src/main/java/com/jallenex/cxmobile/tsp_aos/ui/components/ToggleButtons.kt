package com.jallenex.cxmobile.tsp_aos.ui.components

import androidx.compose.runtime.Composable

/**
 * The overview cards' show/hide toggle, the same button as [MultiCityToggleButton] under the
 * overview's parameter names: [showLabel] is shown while [collapsed] is true, [hideLabel] otherwise.
 */
@Composable
fun ShowToggleButton(
    collapsed: Boolean,
    onToggle: () -> Unit,
    showLabel: String,
    hideLabel: String,
) = MultiCityToggleButton(expanded = collapsed, onClick = onToggle, hideText = showLabel, showText = hideLabel)

/**
 * The seat overview card's expand toggle, the same button as [MultiCityToggleButton]:
 * [uncheckLabel] is shown while [checked] is true, [checkedLabel] otherwise.
 */
@Composable
fun ExpandToggleButton(
    checked: Boolean,
    onCheckedChange: () -> Unit,
    uncheckLabel: String,
    checkedLabel: String,
) = MultiCityToggleButton(expanded = checked, onClick = onCheckedChange, hideText = uncheckLabel, showText = checkedLabel)
