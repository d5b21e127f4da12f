package com.jallenex.mobile.uicomponent.lumiText

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints

import com.jallenex.mobile.uicomponent.utility.isDisplayable
import com.jallenex.mobile.uicomponent.utility.plus

/**
 * Whether this [LumiTextView.Params] contains displayable content.
 */
fun LumiTextView.Params?.isDisplayable() = when (this) {
    // A null params object counts as not displayable, so callers can pass optional params
    // directly.
    null -> false
    is LumiTextView.Plain.Params -> text.value.isDisplayable()
    is LumiTextView.BasicFormatted.Params -> text.value.isDisplayable()
    is LumiTextView.Raw.Params -> text.value.isDisplayable()
    is LumiTextView.Annotated.Params -> text.value.text.isDisplayable()
}

/**
 * Measures the given [LumiTextView.BasicFormatted] params in the same way as how it would be displayed
 * by the [LumiTextView] composable, and with respect to the given constraints.
 */
fun TextMeasurer.measure(
    params: LumiTextView.BasicFormatted.Params,
    localStyle: TextStyle,
    layoutConstraints: Constraints
): TextLayoutResult = measure(
    text = parseAnnotatedString(params.text.value, params.htmlFormatting),
    style = (params.visuals + params.positioning)
        .withDefault(params.style)
        .withDefault(localStyle),
    overflow = params.constraints.overflow ?: TextOverflow.Clip,
    softWrap = params.constraints.softWrap ?: true,
    maxLines = params.constraints.maxLines ?: Int.MAX_VALUE,
    constraints = layoutConstraints
)

/**
 * Performs the given action on this [LumiTextView.Params] if it [isDisplayable].
 */
fun LumiTextView.Annotated.Params?.onDisplayable(block: LumiTextView.Annotated.Params.() -> Unit) {
    // block runs only when the params are non-null and their text is displayable; otherwise
    // nothing happens.
    if (this != null && text.value.text.isDisplayable()) block()
}

/**
 * Performs the given action on this [LumiTextView.Params] if it [isDisplayable].
 */
fun LumiTextView.BasicFormatted.Params?.onDisplayable(block: LumiTextView.BasicFormatted.Params.() -> Unit) {
    if (this != null && text.value.isDisplayable()) block()
}

/**
 * Performs the given action on this [LumiTextView.Params] if it [isDisplayable].
 */
fun LumiTextView.Raw.Params?.onDisplayable(block: LumiTextView.Raw.Params.() -> Unit) {
    if (this != null && text.value.isDisplayable()) block()
}

/**
 * Performs the given action on this [LumiTextView.Params] if it [isDisplayable].
 */
fun LumiTextView.Plain.Params?.onDisplayable(block: LumiTextView.Plain.Params.() -> Unit) {
    if (this != null && text.value.isDisplayable()) block()
}
