@file:JvmName("LumiFormFieldKt")

package com.jallenex.mobile.uicomponent.lumiFormField

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.zIndex
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LumiFormFieldIconTooltip(
    modifier: Modifier = Modifier,
    tooltipState: TooltipState,
    text: String,
    tooltipMarginEnd: Dp = 8.dp,
    tooltipWidth: Dp = 20.dp,
    isInternalTooltip: Boolean = true,
    onLinkClicked: ((InlineLinkClick) -> Unit)? = null,
    tooltipContent: @Composable () -> Unit
) {
    val density = LocalDensity.current
    // Width in dp of the window container, not the whole display, so the cap follows split-screen
    // or resized windows.
    val screenWidth = with(density) { LocalWindowInfo.current.containerSize.width.toDp() }
    var arrowXOffset by remember { mutableFloatStateOf(0f) }
    val screenPaddingPx = with(density) { tooltipMarginEnd.roundToPx() }
    val spacingPx = with(density) { tooltipWidth.roundToPx() }

    // Keyed on the pixel values so a density change or new margin builds a fresh provider;
    // arrowXOffset is a state holder, so the captured delegate stays valid across recompositions.
    val positionProvider = remember(density, screenPaddingPx, spacingPx) {
        object : PopupPositionProvider {
            override fun calculatePosition(
                anchorBounds: IntRect,
                windowSize: IntSize,
                layoutDirection: LayoutDirection,
                popupContentSize: IntSize
            ): IntOffset {
                // Center the tooltip horizontally on the anchor
                val anchorCenterX = anchorBounds.left + (anchorBounds.width - popupContentSize.width) / 2

                // Clamp X to keep tooltip on screen with margin
                val minX = screenPaddingPx
                // maxOf keeps maxX at least minX, so coerceIn never gets an empty range when the
                // popup is wider than the window minus both margins; the bubble then sits at the
                // left margin.
                val maxX = maxOf(minX, windowSize.width - popupContentSize.width - screenPaddingPx)
                val x = anchorCenterX.coerceIn(minX, maxX)

                // Show below anchor
                val y = anchorBounds.bottom + spacingPx

                // Update arrow position
                val anchorCenterXAbsolute = anchorBounds.left + anchorBounds.width / 2f
                val tooltipLeftEdge = x
                // Written from inside calculatePosition, so the arrow follows the anchor centre
                // even after the bubble was clamped toward a screen edge. Example: anchor centre
                // at 1000 px, bubble clamped to x = 700 gives an arrow offset of 300 px.
                arrowXOffset = anchorCenterXAbsolute - tooltipLeftEdge

                return IntOffset(x, y)
            }
        }
    }

    TooltipBox(
        positionProvider = positionProvider,
        tooltip = {
            LumiFormFieldTooltipBubble(
                text = text,
                maxWidth = screenWidth - tooltipMarginEnd * 2,
                arrowOffset = with(density) { arrowXOffset.toDp() },
                showArrow = isInternalTooltip,
                onLinkClicked = onLinkClicked
            )
        },
        state = tooltipState,
        modifier = modifier,
        content = { tooltipContent() }
    )
}

@Composable
private fun LumiFormFieldInputArea(
    modifier: Modifier,
    state: TextFieldState,
    type: LumiFormField.FieldType,
    params: LumiFormField.Params,
    interactionSource: MutableInteractionSource?,
    isError: Boolean,
    isDisabled: Boolean,
    isFocused: Boolean,
    toolTip: LumiFormField.ToolTip,
    tooltipText: String,
    onLinkClicked: (InlineLinkClick) -> Unit
) {
    // Local to the input area, so visibility resets to hidden whenever this composable leaves and
    // re-enters composition.
    var isPasswordVisible by remember { mutableStateOf(false) }
    val isPasswordMode = type == LumiFormField.FieldType.PasswordField
    val borderColor = getFormFieldBorderColor(isFocused, isError, isDisabled)
    val isEmpty = state.text.isEmpty()
    val colors = getFormFieldColors(params, isFocused, isDisabled, isEmpty)
    // Remembered without keys, so the selection colours are taken from the design system once per
    // field and are not refreshed if the theme colours change later.
    val selectionColors = remember {
        TextSelectionColors(
            handleColor = DesignSystem.colors.contentBrandJadeDefault,
            backgroundColor = DesignSystem.colors.contentBrandJadeDefault.copy(alpha = 0.4f)
        )
    }

    val fieldModifier = modifier
        .fillMaxWidth()
        .border(
            width = 1.dp,
            color = borderColor,
            shape = RoundedCornerShape(DesignSystem.spacings.space8)
        )

    // Trailing slot is only needed for a trailing icon, a floating tooltip or the password toggle
    val trailingIcon: (@Composable () -> Unit)? =
        if (params.trailingIcon != null || toolTip is LumiFormField.ToolTip.Floating || isPasswordMode) {
            {
                LumiFormFieldTrailingIcons(
                    params,
                    isDisabled,
                    isPasswordMode,
                    toolTip,
                    tooltipText,
                    onLinkClicked,
                    isPasswordVisible,
                    onPasswordVisibleChange = { isPasswordVisible = it }
                )
            }
        } else {
            null
        }

    // Password fields use their own text field; the keyboard type from a TextField type only
    // applies in the other branch.
    if (isPasswordMode) {
        PasswordTextField(
            fieldModifier,
            params,
            selectionColors,
            state,
            interactionSource,
            !isDisabled,
            trailingIcon,
            isError,
            colors,
            isPasswordVisible
        )
    } else {
        // Any type other than TextField falls back to an unspecified keyboard.
        val inputType = (type as? LumiFormField.FieldType.TextField)?.inputType
            ?: KeyboardType.Unspecified
        OutlinedTextField(
            state = state,
            modifier = fieldModifier,
            enabled = !isDisabled,
            textStyle = DesignSystem.typography.body1,
            label = { LumiFormFieldLabel(params) },
            placeholder = { LumiFormFieldPlaceholder(params) },
            trailingIcon = trailingIcon,
            isError = isError,
            keyboardOptions = KeyboardOptions(keyboardType = inputType),
            lineLimits = TextFieldLineLimits.SingleLine,
            shape = RoundedCornerShape(DesignSystem.spacings.space8),
            colors = colors,
            interactionSource = interactionSource
        )
    }
}

@Composable
private fun LumiFormFieldTooltip(
    modifier: Modifier = Modifier,
    visible: Boolean,
    text: String,
    overlap: Dp = 8.dp,
    backgroundColor: Color = DesignSystem.colors.backgroundNeutralYellow,
    onLinkClicked: ((InlineLinkClick) -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // The anchor content is drawn above the tooltip that slides out from under it
    Box(modifier = Modifier.zIndex(1.0f)) {
        content()
    }

    // Drawn under the anchor and pulled up by the overlap, so the bubble appears to grow out from
    // beneath the field's lower edge.
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier.zIndex(0.0f).overlapTop(overlap),
        enter = expandVertically(expandFrom = Alignment.Top) + fadeIn(),
        exit = shrinkVertically(shrinkTowards = Alignment.Top) + fadeOut()
    ) {
        // Gets the same overlap so its content can leave room for the part hidden under the
        // anchor.
        LumiFormFieldTooltipContent(
            overlap = overlap,
            backgroundColor = backgroundColor,
            text = text,
            onLinkClicked = onLinkClicked
        )
    }
}
