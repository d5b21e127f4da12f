/*
 * Draws a section header for a group: a full-width, light grey band with fixed padding that shows
 * the title in bold, 14sp text. The caller's modifier is applied first, so the width, background
 * and padding here are added after it.
 */
package com.jallenex.mobile.uicomponent.lumiList

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jallenex.mobile.uicomponent.FontFamilies

@Composable
fun GroupTitle(
    title: String,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(Color(0xfff9f9f9))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = title,
            modifier = Modifier.align(Alignment.CenterStart),
            color = Color(0xff2d2d2d),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamilies.gtWalsheim,
            lineHeight = 20.sp,
        )
    }
}

/**
 * Renders a sample header in the IDE preview only.
 */
@Composable
@Preview
private fun Preview() {
    GroupTitle("My Group")
}
