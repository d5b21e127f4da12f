/*
 * Holds two composable lambdas as vals of one object, so each is built once and shared by every
 * caller. The outer one draws a 100 by 60 dp card with 12 dp rounded corners on the theme's
 * surface color. It passes the inner one as that card's content, which centers a text label in a
 * box that fills the card.
 */
package com.jallenex.mobile.uicomponent.lumiBadge

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `ComposableSingletons$LumiBadgeViewKt` {

    // Placeholder content centered inside the sample card.
    internal val `lambda$-263258408`: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The label is a fixed literal, so every place this content is used shows the same
            // text.
            Text("Content")
        }
    }

    // Sample card used as badge host content.
    internal val `lambda$423131445`: @Composable () -> Unit = {
        Card(
            modifier = Modifier.width(100.dp).height(60.dp),
            shape = RoundedCornerShape(12.dp),
            backgroundColor = MaterialTheme.colors.surface,
            content = `lambda$-263258408`
        )
    }
}
