/*
 * Sample composable drawing a TabRowDefaults divider with zero thickness and a transparent colour,
 * so it stays invisible.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose

import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun tabBarDividerSample() {
    TabRowDefaults.Divider(Modifier, 0.dp, Color.Transparent)
}
