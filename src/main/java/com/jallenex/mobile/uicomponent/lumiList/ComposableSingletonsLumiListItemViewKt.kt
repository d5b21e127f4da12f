/*
 * List item view helpers, with the same drawing as the item helpers. The tick is a drawable
 * resource with a fixed opaque tint. The divider is the Material filled Favorite icon. Both have
 * null content descriptions.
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
internal fun drawListItemTick(){
    Icon(
        painterResource(id = R.drawable.ic_3_0_list_item_tick),
        contentDescription = null,
        tint = Color(0xFF367878)
    )
}

@Composable
internal fun drawListItemDivider(isWhiteDivider: Boolean) {
    Icon(Icons.Filled.Favorite, contentDescription = null)
}
