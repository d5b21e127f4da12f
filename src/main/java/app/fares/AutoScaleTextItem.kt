/*
 * Holds text with its TextStyle and an optional test tag, empty by default.
 */
package app.fares

import androidx.compose.ui.text.TextStyle

data class AutoScaleTextItem(
    val text: String,
    val textStyle: TextStyle,
    val testTag: String = ""
)
