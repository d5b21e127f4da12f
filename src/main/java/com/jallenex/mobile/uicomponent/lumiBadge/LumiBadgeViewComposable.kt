/*
 * Draws a small rounded badge that shows either a count or, with no count, a plain dot. Both
 * public LumiBadgeView overloads lead into the private LumiBadgeViewImpl. The params overload
 * unpacks its fields into the argument overload, which turns the Int.MIN_VALUE default into null
 * and swaps each unspecified color for a DesignSystem color. The private function then clamps the
 * count, picks a Variant that sets the size, and draws the background, the border and, unless the
 * variant is Dot, the number text.
 */
package com.jallenex.mobile.uicomponent.lumiBadge

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

@Composable
fun LumiBadgeView(
    modifier: Modifier = Modifier,
    // Int.MIN_VALUE marks a number that was not given and is shown as a dot
    number: Int? = Int.MIN_VALUE,
    textColor: Color = Color.Unspecified,
    containerColor: Color = Color.Unspecified,
    borderColor: Color = Color.Unspecified
) {
    // Because the colors default to Color.Unspecified, takeOrElse fills them from the design
    // system: the error color for the fill and the inverse neutral color for the text and border;
    // a color the caller gives explicitly passes through unchanged.
    LumiBadgeViewImpl(
        modifier = modifier,
        number = number.takeIf { it != Int.MIN_VALUE },
        textColor = textColor.takeOrElse { DesignSystem.colors.contentNeutralInverse },
        containerColor = containerColor.takeOrElse { DesignSystem.colors.contentFunctionalError },
        borderColor = borderColor.takeOrElse { DesignSystem.colors.contentNeutralInverse }
    )
}

@Composable
fun LumiBadgeView(params: LumiBadgeView.Params) = with(params) {
    LumiBadgeView(
        modifier = modifier,
        number = number,
        textColor = textColor,
        containerColor = containerColor,
        borderColor = borderColor
    )
}

@Composable
private fun LumiBadgeViewImpl(
    modifier: Modifier,
    number: Int?,
    textColor: Color,
    containerColor: Color,
    borderColor: Color
) {
    // Clamps to the range the badge can show, so 150 becomes 99 and -3 becomes 0, while null stays
    // null.
    val displayNumber = number?.coerceIn(0..99)
    val variant = Variant.fromNumber(displayNumber)
    // Using half the height as the corner radius gives fully rounded ends, so a 20.dp tall badge
    // gets 10.dp corners.
    val shape = RoundedCornerShape(variant.size.height / 2)
    Box(
        modifier = modifier
            .size(variant.size)
            .background(color = containerColor, shape = shape)
            .border(width = DesignSystem.borders.border1, color = borderColor, shape = shape),
        contentAlignment = Alignment.Center
    ) {
        // The Dot variant draws only the filled, bordered shape, with no text.
        if (variant != Variant.Dot) {
            Text(
                text = displayNumber.toString(),
                color = textColor,
                style = DesignSystem.typography.subtitle2,
                maxLines = 1
            )
        }
    }
}

@Preview
@Composable
private fun BadgePreview() {
    val count = remember { mutableIntStateOf(5) }
    // 150 is above the clamp, so this badge shows 99.
    val largeCount = remember { mutableIntStateOf(150) }
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        LumiBadgeView(number = null, containerColor = DesignSystem.colors.contentFunctionalError)
        // Reads the remembered state, 5 here, which lies within 0..99 and so is shown unchanged.
        LumiBadgeView(number = count.intValue, containerColor = DesignSystem.colors.contentFunctionalError)
        LumiBadgeView(number = 25, containerColor = DesignSystem.colors.contentFunctionalError)
        LumiBadgeView(number = largeCount.intValue, containerColor = DesignSystem.colors.contentFunctionalError)
        LumiBadgeView(
            number = 7,
            containerColor = DesignSystem.colors.contentFunctionalSuccess,
            textColor = DesignSystem.colors.contentNeutralInverse,
            borderColor = DesignSystem.colors.contentNeutralInverse
        )
        LumiBadgeView(number = 3, containerColor = DesignSystem.colors.contentFunctionalError)
        Row {
            LumiBadgeView.Mount(
                params = LumiBadgeView.Params(
                    number = 12,
                    containerColor = DesignSystem.colors.contentFunctionalError
                )
            ) {
                Box(modifier = Modifier.size(24.dp))
            }
        }
    }
}
