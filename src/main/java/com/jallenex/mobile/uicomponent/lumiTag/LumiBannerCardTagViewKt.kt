/*
 * Draws a small single-line tag: a rounded, coloured Row holding an optional 16dp leading graphic,
 * ellipsised white text and an optional 16dp trailing graphic. The default background comes from
 * the LumiBannerCardTagView.Color getters, so the default parameter is resolved during composition
 * and follows the current theme. A preview renders the tag with a grey ColorPainter as the leading
 * graphic.
 */
package com.jallenex.mobile.uicomponent.lumiTag

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jallenex.mobile.uicomponent.FontFamilies
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer

@Composable
fun LumiBannerCardTagView(
    modifier: Modifier = Modifier,
    leading: Graphic.Local? = null,
    text: String,
    trailing: Graphic.Local? = null,
    backgroundColor: Color = LumiBannerCardTagView.Color.general
) {
    val colors = DesignSystem.colors
    // Clip comes before background so the colour fills only the 4dp rounded shape, and padding
    // comes after so it sits inside the coloured area.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(backgroundColor)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.Top,
    ) {
        leading?.let {
            LocalGraphicRenderer(it, Modifier.size(16.dp))
        }
        // With weight(1f, fill = false), the text shrinks and ellipsises when space runs out but
        // stays only as wide as its content, so the trailing graphic sits right beside it.
        Text(
            modifier = Modifier.weight(1f, fill = false),
            text = text,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamilies.gtWalsheim,
            fontSize = 12.sp,
            color = colors.backgroundNeutralWhite,
            lineHeight = 16.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        trailing?.let {
            LocalGraphicRenderer(it, Modifier.size(16.dp))
        }
    }
}

@Preview
@Composable
private fun MyPreview() {
    LumiBannerCardTagView(
        text = "Hey", leading = Graphic.Local(
            ColorPainter(
                androidx.compose.ui.graphics.Color.Gray
            ),
            null
        )
    )
}
