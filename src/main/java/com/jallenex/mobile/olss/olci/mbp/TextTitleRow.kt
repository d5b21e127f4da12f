package com.jallenex.mobile.olss.olci.mbp

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One line of the boarding pass bottom sheet: [fontRes] is the string resource naming the font
 * file (res/font), [lineHeight] the extra spacing added to the font size between lines.
 * [isMultipleLine] leaves room above the text for the day-change label drawn over its top end.
 */
@Composable
fun TextTitleRow(
    text: String,
    fontSize: Float,
    fontRes: Int,
    lineHeight: Float,
    colorRes: Int,
    maxLines: Int,
    isMultipleLine: Boolean = false,
) {
    val context = LocalContext.current
    val fontFamily = remember(fontRes) {
        val fontId = context.resources.getIdentifier(context.getString(fontRes), "font", context.packageName)
        if (fontId != 0) FontFamily(Font(fontId)) else FontFamily.Default
    }
    Text(
        text = text,
        modifier = Modifier.padding(top = if (isMultipleLine) 4.dp else 0.dp),
        fontSize = fontSize.sp,
        fontFamily = fontFamily,
        lineHeight = (fontSize + lineHeight).sp,
        color = colorResource(colorRes),
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
    )
}
