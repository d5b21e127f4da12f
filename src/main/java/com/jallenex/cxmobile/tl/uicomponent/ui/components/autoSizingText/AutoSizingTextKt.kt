package com.jallenex.cxmobile.tl.uicomponent.ui.components.autoSizingText

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Shows text at the largest size from initialFontSize down in 1-unit steps that wraps to at most
 * maxLines at the available width, never going below minFontSize.
 */
@Composable
fun AutoSizingText(
    text: String,
    modifier: Modifier = Modifier,
    initialFontSize: TextUnit,
    maxLines: Int = 2,
    minFontSize: TextUnit = 12.sp,
    fontFamily: FontFamily = FontFamily.Default,
    color: Color = Color.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    ) {
    val textMeasurer = rememberTextMeasurer()
    val currentDensity = LocalDensity.current
    // Keyed on text so a new string starts again at initialFontSize instead of keeping a size
    // shrunk for the old one.
    var fontSize by remember(text) {
        mutableStateOf(initialFontSize)
    }
    
    BoxWithConstraints(modifier = modifier) {
        val width = with(currentDensity) {
            maxWidth.toPx().toInt()
        }
        
        // Re-runs when the text or the measured width changes; the first frame draws at the
        // current fontSize until this effect writes a smaller one.
        LaunchedEffect(text, width) {
            // Start measure / layout calculator by start with larger font size and gradually reduce the font size
            // until the content can fit in the specified width or maxLines
            var newFontSize = initialFontSize
            
            // Each step lowers the value by 1 in the size's own unit, e.g. 16.sp with minFontSize
            // 12.sp tries 16, 15, 14, 13, 12 at most.
            while (newFontSize >= minFontSize) {
                // Measuring uses only fontSize, fontFamily and lineHeight, so the wrap result
                // holds only while Text below is drawn with the same values.
                val textLayoutResult = textMeasurer.measure(
                    text = text,
                    style = TextStyle(
                        fontSize = newFontSize,
                        fontFamily = fontFamily,
                        lineHeight = lineHeight
                    ),
                    overflow = TextOverflow.Clip,
                    constraints = Constraints(
                        maxWidth = width
                    ),
                )
                
                // If the text fits after resizing, then adjust the font size to the new font size
                if (textLayoutResult.lineCount <= maxLines) {
                    fontSize = newFontSize
                    break
                } else {
                    // Reduce the font size by 1
                    newFontSize = TextUnit(newFontSize.value - 1, newFontSize.type)
                }
            }
            
            // If when the font is already reached minFontSize, the text still cannot fit in the specified
            // width or maxLines, then adjust the font size to minFontSize
            // Then overflow will be handled by the acutal Text() composable
            if (newFontSize < minFontSize) {
                // Reached only when even minFontSize wraps past maxLines; Text then cuts the rest
                // with an ellipsis.
                fontSize = minFontSize
            }
            
        }
        
        // In case when BoxWithConstraint indicate Maximum width possible, we will apply the actual calculated font size
        Text(
            text = text,
            color = color,
            fontSize = fontSize,
            fontFamily = fontFamily,
            lineHeight = lineHeight,
            maxLines = maxLines,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
