/*
 * Composes a row holding a 16 dp tinted graphic and single-line text, both drawn in one color.
 * When the text is null or empty, nothing is emitted. A null graphic falls back to the clock
 * drawable. timeReminderIsDisplayable is a separate check that callers can run without composing.
 */
package com.jallenex.mobile.uicomponent.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiGraphic.InternalLumiGraphicView
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.isDisplayable

/**
 * Top-level defaults are created once, when the file's class is initialised, and are shared by
 * every call.
 */
private val DefaultGraphic = Graphic(R.drawable.ic_3_0_clock_filled, null)
private val DefaultColor = DesignSystem.colors.contentFunctionalReminder

@Composable
fun TimeReminder(
        graphic: Graphic? = DefaultGraphic,
        text: String?,
        color: Color = DefaultColor
) {
    text?.let {
        // let is inline, so this return exits TimeReminder itself, and no Row is emitted for empty
        // text.
        if (it.isEmpty()) {
            return
        }

        Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space4),
                verticalAlignment = Alignment.CenterVertically,
        ) {
            // An explicit null graphic is replaced here, so the icon slot is never empty.
            InternalLumiGraphicView(
                    graphic = graphic ?: DefaultGraphic,
                    modifier = Modifier.size(16.dp),
                    colorFilter = ColorFilter.tint(color),
            )

            // The same color tints the graphic and colors the text; longer text is cut to one
            // line.
            LumiTextView.Plain(
                    text = it,
                    visuals = TextVisuals(color = color),
                    constraints = TextConstraints(maxLines = 1),
                    style = DesignSystem.typography.body3,
            )
        }
    }
}

/**
 * Delegates to the isDisplayable extension; TimeReminder itself only checks for null and empty
 * text.
 */
fun timeReminderIsDisplayable(timeReminderText: String?): Boolean {
    return timeReminderText.isDisplayable()
}
