package com.jallenex.mobile.uicomponent.jetpackCompose

import androidx.compose.material.i2_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import k1.h

/**
 * Sample composable drawing the tab bar divider with a zero-width argument.
 */
@Composable
fun tabBarDividerSample() {
    i2_2.a(Modifier, h.g(0), Color.h())
}
