/*
 * Renders a list group's header as a full-width, light-gray band. The band holds the given text,
 * start-aligned and vertically centered, in dark gray, medium weight, 14 sp with a 20 sp line
 * height, using the FontFamilies.gtWalsheim font. A private preview shows the header with a sample
 * title.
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

@Preview
@Composable
private fun Preview() {
    LumiListGroupTitleView("My Group")
}

@Composable
fun LumiListGroupTitleView(
    text: String,
    modifier: Modifier = Modifier
) {
    // The background is set before the padding, so the gray also fills the 16 dp horizontal and 12
    // dp vertical padding around the text.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(Color(249, 249, 249))
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Text(
            text = text,
            Modifier.align(Alignment.CenterStart),
            color = Color(45, 45, 45, 255),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamilies.gtWalsheim,
            lineHeight = 20.sp
        )
    }
}
