/*
 * Provides composable lambdas that take a ScrollState, for a container's top bar and spacer slots.
 * None of them reads the scroll state. The top bar is a transparent column that fills the
 * available space and holds one centered, bold, black 25 sp Text. Both spacers fill all of their
 * space.
 */
package com.jallenex.mobile.module.home.activity

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

object MainContainerComposables {
    /**
     * wrapContentSize(Alignment.Center) after fillMaxSize centers the column's measured content
     * within the full area. The Top arrangement therefore only orders children inside that wrapped
     * box.
     */
    val topBarLambda: @Composable (ScrollState) -> Unit = { state: ScrollState ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent)
                .wrapContentSize(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // align(CenterHorizontally) overrides the column's Start alignment for this single
            // child.
            Text("",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = Color.Black,
                fontSize = 25.sp,
                fontWeight = FontWeight.Black,
                textAlign = TextAlign.Center)
        }
    }

    /**
     * Fills all the space the slot allows. spacerAltLambda is identical, so either one can be
     * used.
     */
    val spacerLambda: @Composable (ScrollState) -> Unit = { state: ScrollState ->
        Spacer(Modifier.fillMaxSize())
    }

    val spacerAltLambda: @Composable (ScrollState) -> Unit = { state: ScrollState ->
        Spacer(Modifier.fillMaxSize())
    }
}
