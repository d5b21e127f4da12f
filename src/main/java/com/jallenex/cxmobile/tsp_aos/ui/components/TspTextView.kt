/*
 * Shows a text label with Compose Text, or with a native CustomTextView inside AndroidView when
 * the style's font family equals FontFamilies2.gtFontFamily. On the native path, letter spacing
 * and line height are first turned into pixels during composition. applyStyle then maps the
 * TextStyle and options onto the view once, in the factory. The extension functions below
 * translate Compose overflow, weight, decoration, colour and alignment into Android View values.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.tsp.R
import modifiers.textUnitToPx
import theme.FontFamilies2

@Composable
fun TspTextView(
	text: String,
	modifier: Modifier = Modifier,
	fontStyle: FontStyle? = null,
	overflow: TextOverflow = TextOverflow.Clip,
	softWrap: Boolean = true,
	maxLines: Int = Int.MAX_VALUE,
	minLines: Int = 1,
	style: TextStyle = LocalTextStyle.current
) {
	val isGTWalsheim = style.fontFamily == FontFamilies2.gtFontFamily

	// GT Walsheim text is rendered through a native CustomTextView
	if (isGTWalsheim) {
		// Computed here in composition because these helpers are @Composable and the factory
		// lambda is not.
		val letterSpacingPx = calculateLetterSpacing(style.letterSpacing, style.fontSize)
		val lineHeightPx = calculateLineHeight(style.lineHeight)

		// Styling is applied only when the view is created; on recomposition, update pushes just
		// the text.
		AndroidView(
			factory = { context ->
				val customTextView = CustomTextView(context)
				applyStyle(customTextView, style, overflow, softWrap, maxLines, minLines, letterSpacingPx, lineHeightPx)
				customTextView
			},
			modifier = modifier,
			update = { view ->
				view.text = text
			}
		)
	} else {
		Text(
			text = text,
			modifier = modifier,
			fontStyle = fontStyle,
			overflow = overflow,
			softWrap = softWrap,
			maxLines = maxLines,
			minLines = minLines,
			style = style
		)
	}
}

@Composable
fun calculateLetterSpacing(
	letterSpacing: TextUnit,
	fontSize: TextUnit
): Float? = if (letterSpacing == TextUnit.Unspecified) {
	null
} else {
	val letterSpacingPx = textUnitToPx(letterSpacing)
	// Zero or negative spacing yields null, so the view keeps its default spacing.
	if (letterSpacingPx > 0) letterSpacingPx / textUnitToPx(fontSize) else null
}

@Composable
fun calculateLineHeight(lineHeight: TextUnit): Int? = if (lineHeight != TextUnit.Unspecified) {
	// Truncated to whole pixels, so 20.6px becomes 20.
	textUnitToPx(lineHeight).toInt()
} else {
	null
}

fun applyStyle(
	textView: CustomTextView,
	style: TextStyle,
	overflow: TextOverflow,
	softWrap: Boolean,
	maxLines: Int,
	minLines: Int,
	letterSpacingPx: Float?,
	lineHeightPx: Int?
) {
	textView.apply {
		typeface = ResourcesCompat.getFont(context, style.fontWeight.getFontResource())
		setTextColor(style.color.toArgbColor())
		layoutParams = ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
		)
		// The raw number is taken, and the TextView setter reads it as sp, so 16.sp sets 16.
		textSize = style.fontSize.value
		// Without soft wrap the view is held to one line, whatever maxLines says.
		this.maxLines = if (!softWrap) 1 else maxLines
		this.minLines = minLines
		textAlignment = style.textAlign.toTextAlignment()
		// OR-ing keeps existing paint flags; a combined decoration matches neither branch and adds
		// nothing.
		paintFlags = style.textDecoration.applyTextDecoration(paintFlags)
		ellipsize = overflow.toEllipsize()
		// Null values leave the view's defaults in place.
		letterSpacingPx?.let { letterSpacing = it }
		lineHeightPx?.let { setLineHeight(it) }
	}
}

fun TextOverflow.toEllipsize(): TextUtils.TruncateAt? = when (this) {
	TextOverflow.Ellipsis -> TextUtils.TruncateAt.END
	else -> null
}

/**
 * Only Bold selects the bold font; null and every other weight use regular.
 */
fun FontWeight?.getFontResource(): Int = when (this) {
	FontWeight.Bold -> R.font.gt_walsheim_bold
	else -> R.font.gt_walsheim_regular
}

fun TextDecoration?.applyTextDecoration(currentFlags: Int): Int = when {
	this == TextDecoration.LineThrough -> currentFlags or Paint.STRIKE_THRU_TEXT_FLAG
	this == TextDecoration.Underline -> currentFlags or Paint.UNDERLINE_TEXT_FLAG
	else -> currentFlags
}

fun Color.toArgbColor(): Int = when (this) {
	// An unspecified colour falls back to opaque black.
	Color.Unspecified -> Color.Black.toArgb()
	else -> toArgb()
}

/**
 * Null and any alignment other than Center and End map to text start.
 */
fun TextAlign?.toTextAlignment(): Int = when(this) {
	TextAlign.Center -> View.TEXT_ALIGNMENT_CENTER
	TextAlign.End -> View.TEXT_ALIGNMENT_TEXT_END
	TextAlign.Start -> View.TEXT_ALIGNMENT_TEXT_START
	else -> View.TEXT_ALIGNMENT_TEXT_START
}
