/*
 * Draws a circular 24dp radio indicator whose fill and border colors come from the radio-button
 * color helpers, which delegate to the shared selection colors. When checked, a 10dp dot is
 * centered inside the circle, using the inverse neutral color when enabled and the disabled
 * content color otherwise.
 */
package com.jallenex.mobile.uicomponent.lumiRadioButton

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

private val RadioButtonShape = CircleShape

private val DotShape = CircleShape

@Composable
private fun MyPreview() {
    RadioButtonIndicator(checked = true, enabled = false, focused = false)
}

/**
 * The focused flag changes only the border color; the fill depends on enabled and checked alone,
 * and the dot on checked and enabled.
 */
@Composable
fun RadioButtonIndicator(
    modifier: Modifier = Modifier,
    checked: Boolean,
    enabled: Boolean,
    focused: Boolean,
) = Box(
    modifier = modifier
        .size(24.dp)
        .background(
            getRadioButtonBackgroundColor(enabled, checked),
            shape = RadioButtonShape,
        )
        .border(
            width = DesignSystem.borders.border1,
            color = getRadioButtonBorderColor(enabled, checked, focused),
            shape = RadioButtonShape,
        ),
    contentAlignment = Alignment.Center
) {
    // Unchecked buttons draw no inner dot, so only the circle's background and border show.
    if (checked) {
        Box(
            modifier = Modifier
                .size(10.dp)
                .background(
                    if (enabled) DesignSystem.colors.contentNeutralInverse else DesignSystem.colors.contentFunctionalDisabled,
                    shape = DotShape,
                )
        )
    }
}
