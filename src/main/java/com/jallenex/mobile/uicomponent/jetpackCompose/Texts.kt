package com.jallenex.mobile.uicomponent.jetpackCompose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.mobile.uicomponent.FontFamilies

private val TextDark = Color(0xFF1A1A1A)

@Composable
private fun StyledText(
    text: String,
    modifier: Modifier,
    color: Color,
    fontFamily: FontFamily,
    fontWeight: FontWeight,
    fontSize: TextUnit,
    lineHeight: TextUnit,
    textAlign: TextAlign?,
    maxLines: Int,
    overflow: TextOverflow
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontFamily = fontFamily,
        fontWeight = fontWeight,
        fontSize = fontSize,
        lineHeight = lineHeight,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow
    )
}

/** Largest header text (GT Walsheim bold, 32sp). */
@Composable
fun Header1(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = TextDark,
    fontSize: TextUnit = 32.sp,
    lineHeight: TextUnit = 40.sp,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) = StyledText(text, modifier, color, FontFamilies.gtWalsheim, FontWeight.Bold, fontSize, lineHeight, textAlign, maxLines, overflow)

/** Header text (GT Walsheim bold, 28sp). */
@Composable
fun Header2(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = TextDark,
    fontSize: TextUnit = 28.sp,
    lineHeight: TextUnit = 36.sp,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) = StyledText(text, modifier, color, FontFamilies.gtWalsheim, FontWeight.Bold, fontSize, lineHeight, textAlign, maxLines, overflow)

/** Header text (GT Walsheim bold, 24sp). */
@Composable
fun Header3(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = TextDark,
    fontSize: TextUnit = 24.sp,
    lineHeight: TextUnit = 32.sp,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) = StyledText(text, modifier, color, FontFamilies.gtWalsheim, FontWeight.Bold, fontSize, lineHeight, textAlign, maxLines, overflow)

/** Header text (GT Walsheim bold, 20sp). */
@Composable
fun Header4(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = TextDark,
    fontSize: TextUnit = 20.sp,
    lineHeight: TextUnit = 28.sp,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) = StyledText(text, modifier, color, FontFamilies.gtWalsheim, FontWeight.Bold, fontSize, lineHeight, textAlign, maxLines, overflow)

/** Smallest header text (GT Walsheim bold, 16sp). */
@Composable
fun Header5(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = TextDark,
    fontSize: TextUnit = 16.sp,
    lineHeight: TextUnit = 24.sp,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) = StyledText(text, modifier, color, FontFamilies.gtWalsheim, FontWeight.Bold, fontSize, lineHeight, textAlign, maxLines, overflow)

/** Body text (Roboto, 18sp). */
@Composable
fun Body1(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = TextDark,
    fontSize: TextUnit = 18.sp,
    lineHeight: TextUnit = 26.sp,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) = StyledText(text, modifier, color, FontFamilies.roboto, FontWeight.Normal, fontSize, lineHeight, textAlign, maxLines, overflow)

/** Body text (Roboto, 16sp). */
@Composable
fun Body2(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = TextDark,
    fontSize: TextUnit = 16.sp,
    lineHeight: TextUnit = 24.sp,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) = StyledText(text, modifier, color, FontFamilies.roboto, FontWeight.Normal, fontSize, lineHeight, textAlign, maxLines, overflow)

/** Body text (Roboto, 14sp). */
@Composable
fun Body3(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = TextDark,
    fontSize: TextUnit = 14.sp,
    lineHeight: TextUnit = 20.sp,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) = StyledText(text, modifier, color, FontFamilies.roboto, FontWeight.Normal, fontSize, lineHeight, textAlign, maxLines, overflow)

/** Smallest body text (Roboto, 12sp). */
@Composable
fun Body4(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = TextDark,
    fontSize: TextUnit = 12.sp,
    lineHeight: TextUnit = 18.sp,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) = StyledText(text, modifier, color, FontFamilies.roboto, FontWeight.Normal, fontSize, lineHeight, textAlign, maxLines, overflow)

/**
 * A notice in a light box with a border, holding one message text.
 */
@Composable
fun NotificationCard(text: String, modifier: Modifier = Modifier) {
    val shape = RoundedCornerShape(8.dp)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color(0xFFF2F7F7), shape)
            .border(1.dp, Color(0xFFB3CFD0), shape)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Body3(text = text)
    }
}
