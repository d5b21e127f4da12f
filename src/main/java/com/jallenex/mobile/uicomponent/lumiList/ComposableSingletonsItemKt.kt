package com.jallenex.mobile.uicomponent.lumiList

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.jallenex.mobile.uicomponent.R

import f0.b_2

import h0.c_2

/**
 * isWhiteDivider is not read, so both divider variants draw the same icon.
 */
@Composable
internal fun drawItemDivider(isWhiteDivider: Boolean) {
    Icon(
        c_2.a(b_2.INSTANCE.a()), contentDescription = null
    )
}

@Composable
internal fun drawItemTick() {
    // The tick is always tinted with this fixed colour, ignoring any theme content colour.
    Icon(
        painterResource(id = R.drawable.ic_3_0_list_item_tick),
        contentDescription = null,
        tint = Color(0xFF367878)
    )
}
