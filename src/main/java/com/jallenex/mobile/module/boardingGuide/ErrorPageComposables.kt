/*
 * Holds two small composables for the error page: a back icon and an invisible placeholder text.
 * Each is also exposed as a lambda value, so it can be passed wherever a composable slot is
 * expected.
 */
package com.jallenex.mobile.module.boardingGuide

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

object ErrorPageComposables {
    @Composable
    fun backIconContent() {
        Icon(
            painter = painterResource(cn.ixtafen.cxmobile.R.drawable.icon_lrp_general_back),
            contentDescription = "",
            tint = Color.Unspecified
        )
    }

    @Composable
    fun blankTextContent() {
        Text(
            text = " ",
            color = Color.Transparent
        )
    }

    val backIcon: @Composable () -> Unit = { backIconContent() }
    val blankText: @Composable () -> Unit = { blankTextContent() }
}
