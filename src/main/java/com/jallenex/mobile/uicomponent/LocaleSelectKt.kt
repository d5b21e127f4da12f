/*
 * Provides two icon slots: a search icon drawn with the link-arrow drawable and a clear icon drawn
 * with the close drawable, each with a content description.
 */
package com.jallenex.mobile.uicomponent

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

val searchIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.icon_link_arrow),
        contentDescription = "Search"
    )
}

val clearIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.icon_close_no_bg),
        contentDescription = "Clear"
    )
}
