package com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch

/**
 * Colours of one button theme: fill, pressed fill, border (null = none) and content.
 */
private data class CtaColors(
    val background: Color,
    val pressedBackground: Color,
    val border: Color?,
    val content: Color
)

private val CtaShape = RoundedCornerShape(8.dp)

private fun colorsOf(theme: ButtonTheme): CtaColors = when (theme) {
    ButtonTheme.PRIMARY -> CtaColors(Color(0xFF005D63), Color(0xFF00464A), null, Color.White)
    ButtonTheme.SECONDARY -> CtaColors(Color.White, Color(0xFFE6EFEF), Color(0xFF005D63), Color(0xFF005D63))
    ButtonTheme.SECONDARY_GHOST -> CtaColors(Color.Transparent, Color(0x1A005D63), null, Color(0xFF005D63))
    ButtonTheme.IMPORTANCE -> CtaColors(Color(0xFFC8102E), Color(0xFF9E0C24), null, Color.White)
    ButtonTheme.DISABLE -> CtaColors(Color(0xFFDCDCDC), Color(0xFFDCDCDC), null, Color(0xFF8C8C8C))
}

/**
 * The design system's call-to-action button: a rounded button in one of the [ButtonTheme]s.
 * While [isLoading] it shows a progress indicator instead of its text and takes no clicks;
 * [ButtonTheme.DISABLE] or [enabled] false take no clicks either.
 */
@Composable
fun CXCtaButton(
    modifier: Modifier = Modifier,
    theme: ButtonTheme = ButtonTheme.PRIMARY,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    text: String,
    startIcon: Painter? = null,
    onClick: () -> Unit = {}
) {
    val effectiveTheme = if (enabled) theme else ButtonTheme.DISABLE
    val colors = colorsOf(effectiveTheme)
    val clickable = effectiveTheme != ButtonTheme.DISABLE && !isLoading
    val isPressed = remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }
    var boxModifier = modifier
        .defaultMinSize(minHeight = 48.dp)
        .clip(CtaShape)
        .background(if (isPressed.value && clickable) colors.pressedBackground else colors.background, CtaShape)
    colors.border?.let { boxModifier = boxModifier.border(BorderStroke(1.dp, it), CtaShape) }
    boxModifier = boxModifier
        .pointerInput(clickable) {
            awaitPointerEventScope { trackPressState(isPressed) }
        }
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = clickable,
            role = Role.Button,
            onClick = onClick
        )
        .padding(horizontal = 16.dp, vertical = 12.dp)
    Box(modifier = boxModifier, contentAlignment = Alignment.Center) {
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = colors.content,
                strokeWidth = 2.dp
            )
        } else {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                if (startIcon != null) {
                    Image(
                        painter = startIcon,
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(colors.content),
                        modifier = Modifier
                            .size(20.dp)
                            .padding(end = 4.dp)
                    )
                }
                Text(
                    text = text,
                    color = colors.content,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * [CXCtaButton] in the primary theme.
 */
@Composable
fun PrimaryCtaButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    text: String,
    onClick: () -> Unit = {}
) {
    CXCtaButton(
        modifier = modifier,
        theme = ButtonTheme.PRIMARY,
        enabled = enabled,
        isLoading = isLoading,
        text = text,
        onClick = onClick
    )
}

/**
 * [CXCtaButton] in the secondary (outlined) theme; [isFullWidth] stretches it to the width
 * of its parent, [icon] is shown before the text.
 */
@Composable
fun SecondaryCtaButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    text: String,
    icon: Painter? = null,
    isFullWidth: Boolean = false,
    onClick: () -> Unit = {}
) {
    CXCtaButton(
        modifier = if (isFullWidth) modifier.fillMaxWidth() else modifier,
        theme = ButtonTheme.SECONDARY,
        enabled = enabled,
        isLoading = isLoading,
        text = text,
        startIcon = icon,
        onClick = onClick
    )
}

/**
 * [CXCtaButton] in the secondary ghost (borderless) theme.
 */
@Composable
fun SecondaryGhostCtaButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    text: String,
    onClick: () -> Unit = {}
) {
    CXCtaButton(
        modifier = modifier,
        theme = ButtonTheme.SECONDARY_GHOST,
        enabled = enabled,
        isLoading = isLoading,
        text = text,
        onClick = onClick
    )
}

/**
 * A [CXCtaButton] whose action suspends: it shows loading from the tap until [onClick]
 * returns (see [runLoadingAction]).
 */
@Composable
fun SuspendCtaButton(
    modifier: Modifier = Modifier,
    theme: ButtonTheme,
    enabled: Boolean = true,
    text: String,
    onClick: suspend () -> Unit
) {
    val isLoading = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    CXCtaButton(
        modifier = modifier,
        theme = theme,
        enabled = enabled,
        isLoading = isLoading.value,
        text = text,
        onClick = {
            scope.launch { runLoadingAction(isLoading, onClick) }
        }
    )
}

@Composable
fun PrimarySuspendCtaButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String,
    onClick: suspend () -> Unit
) {
    SuspendCtaButton(modifier, ButtonTheme.PRIMARY, enabled, text, onClick)
}

@Composable
fun SecondarySuspendCtaButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String,
    onClick: suspend () -> Unit
) {
    SuspendCtaButton(modifier, ButtonTheme.SECONDARY, enabled, text, onClick)
}
