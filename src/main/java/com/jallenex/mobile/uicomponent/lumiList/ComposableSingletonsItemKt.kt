/*
 * Composables for list items. One draws a divider as the Material filled Favorite icon. The other
 * draws a tick from a drawable resource with a fixed opaque tint. Neither icon has a content
 * description.
 */
package com.jallenex.mobile.uicomponent.lumiList

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.jallenex.mobile.uicomponent.R

import androidx.compose.material.icons.Icons

import androidx.compose.material.icons.filled.Favorite

@Composable
internal fun drawItemDivider(isWhiteDivider: Boolean) {
    Icon(
        Icons.Filled.Favorite, contentDescription = null
    )
}

@Composable
internal fun drawItemTick() {
    Icon(
        painterResource(id = R.drawable.ic_3_0_list_item_tick),
        contentDescription = null,
        tint = Color(0xFF367878)
    )
}
