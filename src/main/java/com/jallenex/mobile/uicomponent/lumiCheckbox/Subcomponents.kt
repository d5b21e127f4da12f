/*
 * Draws a 24 dp rounded checkbox square filled and outlined by the checkmark color helpers.
 * isChecked drives a 0-to-1 float animation that scrubs a Lottie composition loaded from assets,
 * while isSelected decides whether that animation or a static tick is drawn inside.
 */
package com.jallenex.mobile.uicomponent.lumiCheckbox

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

/**
 * Shape of the checkbox indicator.
 */
private val CheckmarkShape = RoundedCornerShape(DesignSystem.radii.radius4)

/**
 * isEnabled reaches only the border color; the fill depends on isSelected alone.
 */
@Composable
fun CheckboxIndicator(
    isChecked: Boolean,
    isSelected: Boolean,
    isEnabled: Boolean
) {
    // Animation progress
    val progress by animateFloatAsState(
        targetValue = if (isChecked) 1f else 0f,
        animationSpec = tween(200),
        label = "checkbox_animation"
    )

    // Lottie animation
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.Asset("lottieAnimation/checkbox_select.json")
    )

    // Container
    val backgroundColor = getCheckmarkBackgroundColor(isSelected)
    // Unlike the fill, the border color is chosen from all three flags.
    val borderColor = getCheckmarkBorderColor(isSelected, isChecked, isEnabled)

    // Fill and border share CheckmarkShape, so the outline follows the same rounded corners as the
    // background.
    Box(
        modifier = Modifier
            .size(24.dp)
            .background(
                color = backgroundColor,
                shape = CheckmarkShape
            )
            .border(
                width = DesignSystem.borders.border1,
                color = borderColor,
                shape = CheckmarkShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // Selection wins over the checked state: when selected, the Lottie frame tracks progress,
        // which tween(200) moves toward 1 on checking and back toward 0 on unchecking, where the
        // first frame shows. Unselected, a checked box shows the fixed 16 dp tick; with both flags
        // false the box stays empty.
        if (isSelected) {
            // Animation
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier.size(24.dp)
            )
        } else if (isChecked) {
            // Static tick icon
            Image(
                painter = painterResource(R.drawable.icon_tick),
                contentDescription = "Checked",
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(DesignSystem.colors.contentFunctionalDisabled)
            )
        }
    }
}
