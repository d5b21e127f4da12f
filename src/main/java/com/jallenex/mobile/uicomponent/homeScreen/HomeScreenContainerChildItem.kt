/*
 * Describes one child item: its composable content, height, width, left and right padding, and an
 * optional modifier that may stay null.
 */
package com.jallenex.mobile.uicomponent.homeScreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

data class HomeScreenContainerChildItem(
    var content: @Composable () -> Unit,
    var childHeight: Dp,
    var childWidth: Dp,
    var leftPadding: Dp,
    var rightPadding: Dp,
    var modifier: Modifier? = null
)
