/*
 * Groups text alignment and line height and merges them with a fallback set; both withDefault
 * overloads return a new instance and leave this one unchanged.
 */
package com.jallenex.mobile.uicomponent.utility

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.takeOrElse
import com.jallenex.mobile.uicomponent.utility.unspecifiedValues.takeOrElse

data class TextPositioning(
    val textAlign: TextAlign = TextAlign.Unspecified,
    val lineHeight: TextUnit = TextUnit.Unspecified
) {
    fun withDefault(positioning: TextPositioning): TextPositioning {
        return withDefault(positioning.textAlign, positioning.lineHeight)
    }

    fun withDefault(
        textAlign: TextAlign = TextAlign.Unspecified,
        lineHeight: TextUnit = TextUnit.Unspecified
    ): TextPositioning {
        // Line height stays this instance's own unless it is Unspecified, in which case the
        // argument's value is used.
        return TextPositioning(
            this.textAlign.takeOrElse { textAlign },
            this.lineHeight.takeOrElse { lineHeight }
        )
    }
}
