package com.jallenex.mobile.uicomponent.jetpackCompose.tspTabBar

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.R

// Slot content that draws nothing
internal val emptyContent: @Composable () -> Unit = {}

// Thin neutral divider drawn under the tab bar
internal val dividerContent: @Composable () -> Unit = {
    Divider(
        color = colorResource(R.color.neutral_300),
        thickness = 1.dp
    )
}
