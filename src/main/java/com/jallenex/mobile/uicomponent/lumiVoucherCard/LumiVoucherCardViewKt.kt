/*
 * Draws a selectable voucher card in Compose. LumiVoucherCardView turns its State into default,
 * selected, enabled and error flags and resolves the background and border colours from it. It
 * then builds a shadowed, bordered column holding TopSection (radio indicator, text column with
 * tags, trailing graphic) and, when there is bottom text, BottomSection (dashed divider plus a
 * supporting-text and link row), with an error message below the card. One PressableCallbacks
 * object is created per onClick and isEnabled pair and passed to every pressable area, so a press
 * anywhere on the card sets the same isPressed state read by StatelessPressableBox. Two custom
 * measure policies share row width between two children: SmartDistributeRow for supporting text
 * against the link, and SmartTagRow for the first two tags.
 */
package com.jallenex.mobile.uicomponent.lumiVoucherCard

import android.annotation.SuppressLint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.PressableCallbacks
import com.jallenex.mobile.uicomponent.StatelessPressableBox
import com.jallenex.mobile.uicomponent.pressable
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.withColorFilter
import com.jallenex.mobile.uicomponent.lumiPromotionalBar.LumiPromotionalBarView
import com.jallenex.mobile.uicomponent.lumiRadioButton.RadioButtonIndicator
import com.jallenex.mobile.uicomponent.lumiSelection.ErrorMessage
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView
import com.jallenex.mobile.uicomponent.lumiTag.selectiveState
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.utility.TagFormatting
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextHtmlFormatting
import com.jallenex.mobile.uicomponent.utility.TextPositioning
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.shadow

/**
 * SmartDistributeRow finds a child by equality on this value, and BottomRowContent tags the
 * supporting-text box with it. If only one of the two uses were changed, that child would be
 * treated as absent and would be neither measured nor placed.
 */
private const val LEFT_LAYOUT_ID = "supporting"

/**
 * Matched the same way as LEFT_LAYOUT_ID, against the layoutId on the link text in
 * BottomRowContent.
 */
private const val RIGHT_LAYOUT_ID = "link"

/**
 * isAnyText comes from isBottomRowContentVisible, which mirrors the two conditions under which
 * BottomRowContent emits a child: non-empty supporting text, or an enabled card with a link. The
 * divider and row therefore appear only when the row will hold something. Non-default states get a
 * wider start inset than default ones.
 */
@Composable
private fun BottomSection(
    callbacks: PressableCallbacks,
    isDefault: Boolean,
    isEnabled: Boolean,
    cardParams: LumiVoucherCardView.CardParams,
    isAnyText: Boolean,
) {
    if (isAnyText) {
        // The caller's dividerColor applies only while enabled; disabled cards fall back to the
        // design-system divider colour.
        DashedDivider(
            color = if (isEnabled) cardParams.dividerColor else DesignSystem.colors.dividerPrimary,
        )
        // The row is pressable with the same callbacks as the top section, so pressing the bottom
        // strip also drives the card-wide isPressed flag.
        SmartDistributeRow(
            modifier = Modifier
                .fillMaxWidth()
                .pressable(callbacks)
                .padding(
                    start = if (isDefault) DesignSystem.spacings.space16 else DesignSystem.spacings.space48,
                    top = DesignSystem.spacings.space12,
                    end = DesignSystem.spacings.space16,
                    bottom = DesignSystem.spacings.space12,
                ),
            spacing = DesignSystem.spacings.space8,
            leftLayoutId = LEFT_LAYOUT_ID,
            rightLayoutId = RIGHT_LAYOUT_ID,
        ) {
            BottomRowContent(
                cardParams = cardParams,
                isEnabled = isEnabled,
            )
        }
    }
}

/**
 * The canvas is full width and exactly as tall as the stroke. With the defaults the divider
 * repeats 8dp of dash followed by 5dp of gap.
 */
@Composable
private fun DashedDivider(
    color: Color,
    thickness: Dp = 1.dp,
    dashLength: Dp = 8.dp,
    gapLength: Dp = 5.dp,
) {
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(thickness),
    ) {
        drawDashedLine(color, thickness, dashLength, gapLength, this)
    }
}

/**
 * Maps the card's trailing icon onto the promotional bar's graphic modes. Only CircleIcon reacts
 * to isEnabled: when disabled, the icon is tinted white and the circle turns light gray. A Graphic
 * is passed through unchanged in every state. Because the when is used as a value, it must cover
 * every TrailingIcon subtype.
 */
@Composable
private fun Graphic(
    callbacks: PressableCallbacks,
    isEnabled: Boolean,
    cardParams: LumiVoucherCardView.CardParams,
) {
    val mode = when (val trailingIcon = cardParams.trailingIcon) {
        is LumiVoucherCardView.TrailingIcon.CircleIcon -> {
            LumiPromotionalBarView.GraphicMode.Icon(
                trailingIcon.icon.let {
                    if (isEnabled) {
                        it
                    } else {
                        it.withColorFilter(
                            ColorFilter.tint(DesignSystem.colors.backgroundNeutralWhite),
                        )
                    }
                },
                if (isEnabled) {
                    trailingIcon.circleColor
                } else {
                    DesignSystem.colors.contentNeutralSecondaryLightGray
                },
            )
        }
        is LumiVoucherCardView.TrailingIcon.Graphic -> {
            LumiPromotionalBarView.GraphicMode.Graphic(
                trailingIcon.graphic,
            )
        }
    }
    // The renderer receives the shared callbacks, the same object the rows use for their press
    // handling.
    GraphicModeRenderer(mode, callbacks)
}

/**
 * Public entry point. state defaults to State.Default. Example: SelectedDisabled gives isDefault
 * false, isSelected true, isEnabled false and isError false, so the radio indicator shows selected
 * but disabled. Only UnselectedError sets isError.
 */
@Composable
@SuppressLint("UnusedBoxWithConstraintsScope")
fun LumiVoucherCardView(
    modifier: Modifier = Modifier,
    state: LumiVoucherCardView.State = LumiVoucherCardView.State.Default,
    cardParams: LumiVoucherCardView.CardParams,
    onClick: (() -> Unit)? = null,
) {
    val isDefault = state.isDefault()
    val isSelected = state.isSelected()
    val isEnabled = state.isEnabled()
    val isError = state == LumiVoucherCardView.State.UnselectedError
    
    // Set only through the callbacks below and read by StatelessPressableBox. It is remembered
    // separately from the callbacks, so it survives when they are recreated.
    var isPressed by remember { mutableStateOf(false) }
    // Keyed on onClick and isEnabled. isEnabled is captured when the object is created, so a
    // state change creates a new object with a current onDown check.
    val callbacks = remember(onClick, isEnabled) {
        object : PressableCallbacks {
            override fun onClick() {
                // Forwards to the caller's lambda and does nothing when onClick is null.
                onClick?.invoke()
            }
            
            override fun onDown() {
                // Presses on a disabled card never set isPressed.
                if (!isEnabled) return
                isPressed = true
            }
            
            override fun onUp() {
                // Clears isPressed unconditionally, so a flag set before the card became disabled
                // is still reset on release.
                isPressed = false
            }
        }
    }
    
    // Both colours are resolved once here and passed down, rather than recomputed inside
    // CardContent.
    val activeBackgroundColor = resolveBackgroundColor(state)
    val activeBorderColor = resolveBorderColor(state, cardParams)
    // Example: empty supportingText with a link on a disabled card gives false, because the link
    // is hidden when disabled. BottomSection then draws neither divider nor row.
    val isBottomRowContentVisible =
        !cardParams.supportingText.isNullOrEmpty() || (isEnabled && cardParams.link != null)
    
    Column(
        modifier = modifier,
    ) {
        // Only the card body sits inside the pressable box; the error message below does not.
        StatelessPressableBox(isPressed) {
            CardContent(
                state = state,
                activeBackgroundColor = activeBackgroundColor,
                activeBorderColor = activeBorderColor,
                callbacks = callbacks,
                isDefault = isDefault,
                isSelected = isSelected,
                isEnabled = isEnabled,
                isError = isError,
                cardParams = cardParams,
                onClick = onClick,
                isAnyText = isBottomRowContentVisible,
            )
        }
        
        // Placed outside the card body, with space8 passed in for its spacing.
        ErrorMessage(
            isSelected,
            isError,
            cardParams.errorMessage,
            DesignSystem.spacings.space8,
        )
    }
}

/**
 * Default and DefaultDisabled cards have no radio indicator. When enabled, the indicator gets its
 * own click handler without ripple that calls onClick directly, not through the shared callbacks.
 * When disabled, it gets a bare Modifier and no click handling of its own.
 */
@Composable
private fun RadioButton(
    isDefault: Boolean,
    isSelected: Boolean,
    isEnabled: Boolean,
    isError: Boolean,
    onClick: (() -> Unit)?,
) {
    if (!isDefault) {
        val finalModifier = if (isEnabled) {
            Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onClick.invokeIfNotNull() },
            )
        } else {
            Modifier
        }
        RadioButtonIndicator(
            finalModifier,
            isSelected,
            isEnabled,
            isError,
        )
    }
}

/**
 * Lays out at most one child per layout id. Children are found by layoutId rather than by
 * position, so their order in content does not matter. BottomSection overrides both default ids
 * with the file's constants.
 */
@Composable
private fun SmartDistributeRow(
    modifier: Modifier = Modifier,
    spacing: Dp = 0.dp,
    leftLayoutId: Any? = "left",
    rightLayoutId: Any? = "right",
    content: @Composable () -> Unit,
) {
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = smartDistributeMeasurePolicy(spacing, leftLayoutId, rightLayoutId),
    )
}

/**
 * Remembered on all three inputs, so a new policy is built only when spacing or either id changes.
 */
@Composable
private fun smartDistributeMeasurePolicy(
    spacing: Dp,
    leftLayoutId: Any?,
    rightLayoutId: Any?,
) = remember(spacing, leftLayoutId, rightLayoutId) {
    MeasurePolicy { measurables, constraints ->
        val horizontalSpacing = spacing.roundToPx()
        // Find the measurables for the supporting and link text based on their layout IDs
        val supporting = measurables.firstOrNull { it.layoutId == leftLayoutId }
        val link = measurables.firstOrNull { it.layoutId == rightLayoutId }
        // In every branch that has a child, the layout reports the full incoming maxWidth as its
        // width, whatever the children measure to.
        val width = constraints.maxWidth
        val height: Int
        
        if (supporting != null && link != null) {
            //              ┌────────┐ ┌────────────────────┐ ┌────────────────────────────────────────────────────┐
            // Normal       │Supporting│ │Invitation-code: DXC11│ │               Download now >>>> │
            //              └────────┘ └────────────────────┘ └────────────────────────────────────────────────────┘
            //                         ┌───────────────────────┐ ┌────────────────────────────────────────────────────┐
            // Link text    -          │Invitation code: 114334 │ │                Download now >>>> │
            //              ┌─────┐     └───────────────────────┘ └────────────────────────────────────────────────────┘
            // Supporting   │001201│                             ┌────────────────────────────────────────────────────┐
            //              └─────┘                              │                Download now >>>> │
            //                                                   └────────────────────────────────────────────────────┘
            // Available space for displaying supporting and link text
            val availableWidth = (width - horizontalSpacing).coerceAtLeast(0)
            // Max width for each block (link and supporting) to maintain 50/50 when both have text
            val baseWidth = availableWidth / 2
            //                         ┌───────────────────────┐ ┌────────────────────┐
            // Supporting wider    -  │Invitation code: 114334 │ │Downlo..now>>>> │
            //                         └───────────────────────┘ └────────────────────┘
            //                                                 ┌──────────────┐
            // Link wider          -                           │Download now..│
            //                                                 └──────────────┘
            // Supporting   ┌─────┐
            //              │001201│
            //              └─────┘
            // Measure both at the maximum possible width to detect overflow (ket wrapped text)
            val supportingMaxWidth = supporting.maxIntrinsicWidth(Integer.MAX_VALUE)
            val linkMaxWidth = link.maxIntrinsicWidth(Integer.MAX_VALUE)
            val maxWidthForSupporting: Int
            val maxWidthForLink: Int
            // Example with width 300px and spacing 16px: availableWidth is 284 and baseWidth is
            // 142. Supporting 200 with link 80 hits the second branch, giving 204 and 80. Both at
            // 200 hit the third branch, giving 142 each. Supporting 60 with link 200 falls to
            // else, giving 60 and 224.
            when {
                supportingMaxWidth <= baseWidth && linkMaxWidth <= baseWidth -> {
                    // If both fit into their half, each block keeps its own width
                    maxWidthForSupporting = supportingMaxWidth
                    maxWidthForLink = linkMaxWidth
                }
                supportingMaxWidth > baseWidth && linkMaxWidth <= baseWidth -> {
                    // If link is short, give supporting block the remaining total space
                    maxWidthForSupporting = availableWidth - linkMaxWidth
                    maxWidthForLink = linkMaxWidth
                }
                // Reached only when both exceed baseWidth, since the branch above already took
                // every case where the link fits its half.
                supportingMaxWidth > baseWidth -> {
                    // If both are too wide, split the available space equally (50/50)
                    maxWidthForSupporting = baseWidth
                    maxWidthForLink = baseWidth
                }
                else -> {
                    // If supporting is short, give link block the remaining total space
                    maxWidthForSupporting = supportingMaxWidth
                    maxWidthForLink = availableWidth - supportingMaxWidth
                }
            }
            // Measure with the exact computed widths allowing text to wrap instead of overflow
            val supportingPlaceable = supporting.measure(
                Constraints.fixedWidth(maxWidthForSupporting),
            )
            // fixedWidth pins the width exactly but leaves height unbounded, so each text can grow
            // to whatever line count its own maxLines allows. In the split branches the two widths
            // add up to availableWidth, leaving just horizontalSpacing between them. In the first
            // branch any surplus width lies between the two blocks.
            val linkPlaceable = link.measure(
                Constraints.fixedWidth(maxWidthForLink),
            )
            // The row is as tall as the taller block; both are top-aligned at y 0.
            height = maxOf(supportingPlaceable.height, linkPlaceable.height)
            
            layout(width, height) {
                supportingPlaceable.place(0, 0)
                // The link is anchored to the right edge of the full width, not placed after the
                // supporting block. Positions use place, so they are not mirrored in right-to-left
                // layouts.
                linkPlaceable.place(
                    x = width - linkPlaceable.width,
                    y = 0,
                )
            }
        } else if (supporting != null) {
            //              ┌────────────────────────────────────────────────────────┐
            // - Supporting │              Supporting text                           │
            // - Empty Link │                                                        │
            //              └────────────────────────────────────────────────────────┘
            val placeable = supporting.measure(
                constraints.copy(minWidth = 0),
            )
            // minWidth is lifted to 0 so the supporting text can take its natural width up to
            // maxWidth, while the row still reports the full width and takes the child's height.
            height = placeable.height
            layout(width, height) {
                // Supporting text is aligned to the left edge
                placeable.place(0, 0)
            }
        } else if (link != null) {
            //              ┌────────────────────────────────────────────────────────┐
            // - Empty Supp │                             Link Text                  │
            // - Link       │                                                        │
            //              └────────────────────────────────────────────────────────┘
            val placeable = link.measure(
                constraints.copy(minWidth = 0),
            )
            // Measured like the supporting-only case, but placed at the right edge, so a short
            // link sits flush right.
            height = placeable.height
            layout(width, height) {
                // Link text is aligned to the right edge
                placeable.place(width - placeable.width, 0)
            }
        } else {
            // BottomSection never reaches this branch, because isAnyText mirrors the conditions
            // under which BottomRowContent emits a child.
            layout(0, 0) {}
        }
    }
}

// Defines a custom measuring layout logic for two children displayed side by side horizontally
// Adjusts the width of each children dynamically depending on the length on the text
@Composable
private fun SmartTagRow(
    modifier: Modifier = Modifier,
    spacing: Dp,
    content: @Composable () -> Unit,
) {
    // Only the first two children are considered; a third child is never measured or placed.
    // TagsContent emits at most two.
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = smartTagRowMeasurePolicy(spacing),
    )
}

/**
 * Remembered on spacing, so the policy object is rebuilt only when the spacing changes.
 */
@Composable
private fun smartTagRowMeasurePolicy(spacing: Dp) = remember(spacing) {
    // MeasurePolicy determines how children should be measured and placed in a layout
    MeasurePolicy { measurables, constraints ->
        // Get the first two children using getOrNull() to avoid exceptions when fewer children exist
        // If no children exist return an empty layout, else assign them to compare their width and measure accordingly
        val tagParams = measurables.getOrNull(0)
            ?: return@MeasurePolicy layout(0, 0) {}
        // With a single child, the layout sizes itself to that child instead of taking the full
        // maxWidth as the two-child case does.
        val leadInParams = measurables.getOrNull(1)
        
        // Fallback for the first provided measure spec, adjust the width based on the content size
        if (leadInParams == null) {
            val placeable = tagParams.measure(constraints)
            return@MeasurePolicy layout(placeable.width, placeable.height) {
                placeable.placeRelative(0, 0)
            }
        }
        // Convert provided Dp spacing value into pixels based on current screen density
        val spacingPx = spacing.roundToPx()
        // Space left for both tags after the spacing between them
        val availableWidth = (constraints.maxWidth - spacingPx).coerceAtLeast(0)
        // Half of the available width for each tag
        val halfWidth = availableWidth / 2
        // Max intrinsic width computed to measure the ideal width of each child
        val minTag = tagParams.maxIntrinsicWidth(constraints.maxHeight)
        // Despite their names, minTag and minLeadIn hold max intrinsic widths, meaning the width
        // each tag needs to stay on one line at the incoming max height.
        val minLeadIn = leadInParams.maxIntrinsicWidth(constraints.maxHeight)
        
        val finalTagW: Int
        val finalLinkW: Int
        
        // Example with maxWidth 300px and spacing 16px: availableWidth is 284 and halfWidth is
        // 142. Widths of 100 and 250 take the second branch, giving 100 and 184. Widths of 200 and
        // 90 fall to else, giving 194 and 90. Two widths of 200 get 142 each. The second branch
        // also covers both tags being short, in which case the first keeps its width and the
        // second's maximum is the remainder.
        when {
            minTag > halfWidth && minLeadIn > halfWidth -> {
                // Example 50/50 split when both tags are too long
                // ┌─────────────────────┐ ┌──────────────────────┐
                // │ Tag 1 (Must wrap)   │ │ Tag 2 (Must wrap)    │
                // └─────────────────────┘ └──────────────────────┘
                finalTagW = halfWidth
                // Subtracting halfWidth rather than reusing it gives any odd pixel to the second
                // tag: 285 splits into 142 and 143.
                finalLinkW = availableWidth - halfWidth
            }
            minTag <= halfWidth -> {
                // Example if only tag1 falls under 50/50 Tag2 will occupy the rest width available
                // ┌─────────────────────┐ ┌────────────────────────────────────┐
                // │ Tag 1               │ │ Tag 2                              │
                // └─────────────────────┘ └────────────────────────────────────┘
                finalTagW = minTag
                finalLinkW = availableWidth - minTag
            }
            else -> {
                // Example if only tag2 falls under 50/50 Tag1 will occupy the rest width available
                // ┌────────────────────────────────────┐ ┌─────────────────────┐
                // │ Tag 1                              │ │ Tag 2               │
                // └────────────────────────────────────┘ └─────────────────────┘
                finalTagW = availableWidth - minLeadIn
                finalLinkW = minLeadIn
            }
        }
        
        // Provide calculated width to constraints maxWidth and allows children to wrap to multiple lines if computed width
        // is insufficient for their content
        val tagPlaceable = tagParams.measure(Constraints(maxWidth = finalTagW))
        // Constraints here have minWidth 0 and unbounded height, so each tag may come out narrower
        // than its slot and can wrap to extra lines.
        val finalPlaceable = leadInParams.measure(Constraints(maxWidth = finalLinkW))
        
        val layoutHeight = maxOf(tagPlaceable.height, finalPlaceable.height)
        
        // The second tag starts right after the first tag's measured width plus the spacing, not
        // at the half-way mark. placeRelative mirrors both positions in right-to-left layouts,
        // unlike SmartDistributeRow, which uses place.
        layout(constraints.maxWidth, layoutHeight) {
            tagPlaceable.placeRelative(0, 0)
            finalPlaceable.placeRelative(tagPlaceable.width + spacingPx, 0)
        }
    }
}

/**
 * Null or empty tags render nothing. A single tag is drawn directly without SmartTagRow. Two or
 * more go through SmartTagRow, where only the first two appear.
 */
@Composable
private fun Tags(
    cardParams: LumiVoucherCardView.CardParams,
    isDefault: Boolean,
    isEnabled: Boolean,
) {
    val tags = cardParams.tags
    if (tags.isNullOrEmpty()) return
    if (tags.size == 1) {
        // Each tag's preset is adapted to the card through selectiveState with isEnabled and
        // isDefault before rendering.
        tags.firstOrNull()?.let { tagParams ->
            LumiTagView(
                preset = tagParams.preset.selectiveState(
                    isEnabled,
                    isDefault,
                ),
                text = tagParams.text,
                leadingIcon = tagParams.leadingIcon,
            )
        }
    } else if (tags.isNotEmpty()) {
        SmartTagRow(
            modifier = Modifier.fillMaxWidth(),
            spacing = DesignSystem.spacings.space8,
        ) {
            TagsContent(
                tags = tags,
                isEnabled = isEnabled,
                isDefault = isDefault,
            )
        }
    }
}

/**
 * Emission order matters: the first tag becomes SmartTagRow's first measurable and the second
 * becomes the measurable it splits width against. Tags beyond the second are not emitted.
 */
@Composable
private fun TagsContent(
    tags: List<LumiVoucherCardView.TagParams>,
    isEnabled: Boolean,
    isDefault: Boolean,
) {
    tags.firstOrNull()?.let { tagParams ->
        LumiTagView(
            preset = tagParams.preset.selectiveState(
                isEnabled,
                isDefault,
            ),
            text = tagParams.text,
            leadingIcon = tagParams.leadingIcon,
        )
    }
    tags.getOrNull(1)?.let { tagParams ->
        LumiTagView(
            preset = tagParams.preset.selectiveState(
                isEnabled,
                isDefault,
            ),
            text = tagParams.text,
            leadingIcon = tagParams.leadingIcon,
        )
    }
}

/**
 * The start padding is 0 for default states because no radio indicator precedes the column. Each
 * VoucherText emits nothing for null or empty text, so spacedBy gaps appear only between items
 * that are shown. The lead-in is held to one line, title and body follow the caller's limits, and
 * the promo code has no line limit.
 */
@Composable
private fun TextContentSection(
    modifier: Modifier,
    cardParams: LumiVoucherCardView.CardParams,
    isDefault: Boolean,
    isEnabled: Boolean,
) {
    Column(
        modifier = modifier
            .padding(
                start = if (isDefault) 0.dp else DesignSystem.spacings.space8,
                end = DesignSystem.spacings.space8,
            ),
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space4),
    ) {
        VoucherText(
            text = cardParams.leadIn,
            color = cardParams.leadInColor,
            style = DesignSystem.typography.subtitle2,
            isEnabled = isEnabled,
            maxLines = 1,
        )
        VoucherText(
            text = cardParams.title,
            color = cardParams.titleColor,
            style = DesignSystem.typography.title2,
            isEnabled = isEnabled,
            maxLines = cardParams.titleMaxLines,
        )
        Tags(
            cardParams = cardParams,
            isDefault = isDefault,
            isEnabled = isEnabled,
        )
        VoucherText(
            text = cardParams.body,
            color = cardParams.bodyColor,
            style = DesignSystem.typography.body3,
            isEnabled = isEnabled,
            maxLines = cardParams.bodyMaxLines,
        )
        VoucherText(
            text = cardParams.promoCode,
            color = cardParams.promoCodeColor,
            style = DesignSystem.typography.body3,
            isEnabled = isEnabled,
            maxLines = null,
        )
    }
}

/**
 * Unweighted children are measured first: the radio indicator (present only in non-default states)
 * and the trailing graphic take their own widths. The text column, weighted 1f, gets whatever
 * width remains between them. The whole row shares the card's press callbacks.
 */
@Composable
private fun TopSection(
    callbacks: PressableCallbacks,
    isDefault: Boolean,
    isSelected: Boolean,
    isEnabled: Boolean,
    isError: Boolean,
    cardParams: LumiVoucherCardView.CardParams,
    onClick: (() -> Unit)?,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .pressable(callbacks)
            .padding(
                horizontal = DesignSystem.spacings.space16,
                vertical = DesignSystem.spacings.space12,
            ),
    ) {
        RadioButton(
            isDefault = isDefault,
            isSelected = isSelected,
            isEnabled = isEnabled,
            isError = isError,
            onClick = onClick,
        )
        TextContentSection(
            modifier = Modifier.weight(1f),
            cardParams = cardParams,
            isDefault = isDefault,
            isEnabled = isEnabled,
        )
        Graphic(
            callbacks = callbacks,
            isEnabled = isEnabled,
            cardParams = cardParams,
        )
    }
}

/**
 * Returns before composing anything for null or empty text. The disabled colour replaces the
 * caller's colour whenever the card is disabled. A null maxLines becomes Integer.MAX_VALUE,
 * meaning no line limit.
 */
@Composable
private fun VoucherText(
    text: String?,
    color: Color,
    style: TextStyle,
    isEnabled: Boolean,
    maxLines: Int?,
) {
    if (text.isNullOrEmpty()) return
    
    val finalColor = if (isEnabled) {
        color
    } else {
        DesignSystem.colors.contentFunctionalDisabled
    }
    
    LumiTextView.BasicFormatted(
        text,
        visuals = TextVisuals(color = finalColor),
        constraints = TextConstraints(maxLines = maxLines ?: Integer.MAX_VALUE),
        htmlFormatting = TextHtmlFormatting(TagFormatting.Ignored),
        style = style,
    )
}

/**
 * Only State.Default gets the medium shadow; every other state, DefaultDisabled included, returns
 * the modifier unchanged.
 */
private fun Modifier.applyCardShadow(
    state: LumiVoucherCardView.State,
): Modifier =
    if (state == LumiVoucherCardView.State.Default) {
        shadow(
            DesignSystem.shadows.medium,
            LumiVoucherCardView.cardShape,
        )
    } else {
        this
    }

/**
 * Invokes the lambda when present; otherwise evaluates to null and does nothing.
 */
private fun (() -> Unit)?.invokeIfNotNull() = this?.invoke()

/**
 * Draws one horizontal line at y 0 across the full canvas width. The dash array holds one dash
 * length then one gap length in pixels, and phase 0 makes the pattern start with a dash at x 0.
 * Example at density 2 with the defaults: 16px dashes and 10px gaps, repeating every 26px.
 */
private fun drawDashedLine(
    color: Color,
    thickness: Dp,
    dashLength: Dp,
    gapLength: Dp,
    drawScope: DrawScope,
) {
    drawScope.drawLine(
        color = color,
        start = Offset(0f, 0f),
        end = Offset(drawScope.size.width, 0f),
        strokeWidth = with(drawScope) { thickness.toPx() },
        pathEffect = PathEffect.dashPathEffect(
            floatArrayOf(
                with(drawScope) { dashLength.toPx() },
                with(drawScope) { gapLength.toPx() },
            ),
            0f,
        ),
    )
}

/**
 * LinkParams.onClick is nullable; a link without a handler still renders, and clicking it does
 * nothing.
 */
private fun (LumiVoucherCardView.LinkParams).invokeLinkClick() = onClick?.invoke()

/**
 * True for both default variants, which hide the radio indicator and get the smaller text inset.
 */
private fun LumiVoucherCardView.State.isDefault() = this == LumiVoucherCardView.State.Default ||
    this == LumiVoucherCardView.State.DefaultDisabled

/**
 * False only for the three Disabled states.
 */
private fun LumiVoucherCardView.State.isEnabled() = this != LumiVoucherCardView.State.DefaultDisabled &&
    this != LumiVoucherCardView.State.SelectedDisabled &&
    this != LumiVoucherCardView.State.UnselectedDisabled

/**
 * True for Selected and SelectedDisabled, so a disabled card can still show as selected.
 */
private fun LumiVoucherCardView.State.isSelected() = this == LumiVoucherCardView.State.Selected ||
    this == LumiVoucherCardView.State.SelectedDisabled

/**
 * The when has no else branch, so a new State value will not compile until it is mapped here and
 * in resolveBorderColor.
 */
@Composable
private fun resolveBackgroundColor(state: LumiVoucherCardView.State): Color = when (state) {
    LumiVoucherCardView.State.Default,
    LumiVoucherCardView.State.Unselected,
    LumiVoucherCardView.State.UnselectedError,
    -> DesignSystem.colors.backgroundNeutralWhite
    
    LumiVoucherCardView.State.Selected ->
        DesignSystem.colors.backgroundFunctionalSuccess
    
    LumiVoucherCardView.State.DefaultDisabled,
    LumiVoucherCardView.State.SelectedDisabled,
    LumiVoucherCardView.State.UnselectedDisabled,
    -> DesignSystem.colors.backgroundFunctionalDisabled
}

/**
 * The caller's borderColor overrides only the Unselected state. Example: with borderColor set and
 * state Selected, the success border is used and the override is ignored. Default variants get
 * Color.Unspecified rather than a design-system border colour.
 */
@Composable
private fun resolveBorderColor(
    state: LumiVoucherCardView.State,
    cardParams: LumiVoucherCardView.CardParams,
): Color {
    if (cardParams.borderColor != null &&
        state == LumiVoucherCardView.State.Unselected
    ) {
        return cardParams.borderColor
    }
    return when (state) {
        LumiVoucherCardView.State.Default,
        LumiVoucherCardView.State.DefaultDisabled,
        -> Color.Unspecified
        
        LumiVoucherCardView.State.Selected ->
            DesignSystem.colors.borderFunctionalSuccess
        
        LumiVoucherCardView.State.SelectedDisabled,
        LumiVoucherCardView.State.UnselectedDisabled,
        LumiVoucherCardView.State.Unselected,
        -> DesignSystem.colors.borderNeutralDarkgray
        
        LumiVoucherCardView.State.UnselectedError,
        -> DesignSystem.colors.borderFunctionalError
    }
}

/**
 * The shadow comes first in the modifier chain, ahead of the background and the 1dp border, and
 * all three use cardShape, so they share the same outline.
 */
@Composable
private fun CardContent(
    state: LumiVoucherCardView.State,
    activeBackgroundColor: Color,
    activeBorderColor: Color,
    callbacks: PressableCallbacks,
    isDefault: Boolean,
    isSelected: Boolean,
    isEnabled: Boolean,
    isError: Boolean,
    cardParams: LumiVoucherCardView.CardParams,
    onClick: (() -> Unit)?,
    isAnyText: Boolean,
) {
    // Apply shadow, solid background and border to the card body
    Column(
        modifier = Modifier
            .applyCardShadow(state)
            .background(
                color = activeBackgroundColor,
                shape = LumiVoucherCardView.cardShape,
            )
            .border(
                width = 1.dp,
                color = activeBorderColor,
                shape = LumiVoucherCardView.cardShape,
            ),
    ) {
        // The top section always renders. The bottom section follows directly, inside the same
        // bordered column.
        TopSection(
            callbacks = callbacks,
            isDefault = isDefault,
            isSelected = isSelected,
            isEnabled = isEnabled,
            isError = isError,
            cardParams = cardParams,
            onClick = onClick,
        )
        BottomSection(
            callbacks = callbacks,
            isDefault = isDefault,
            isEnabled = isEnabled,
            cardParams = cardParams,
            isAnyText = isAnyText,
        )
    }
}

/**
 * Emits up to two children for SmartDistributeRow, each tagged with its layout id. The supporting
 * box is at least 20dp tall with its text centered vertically at the start. A null
 * supportingMaxLines means no limit. The link appears only when enabled, on one end-aligned line.
 * Its click, without ripple, goes straight to the link's own handler, not to the card's onClick.
 */
@Composable
private fun BottomRowContent(
    cardParams: LumiVoucherCardView.CardParams,
    isEnabled: Boolean,
) {
    cardParams.supportingText?.takeIf { it.isNotEmpty() }?.let { text ->
        Box(
            modifier = Modifier
                .layoutId(LEFT_LAYOUT_ID)
                .heightIn(min = 20.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            LumiTextView.BasicFormatted(
                text,
                visuals = TextVisuals(
                    color = if (isEnabled) {
                        cardParams.supportingTextColor
                    } else {
                        DesignSystem.colors.contentFunctionalDisabled
                    },
                ),
                constraints = TextConstraints(
                    maxLines = cardParams.supportingMaxLines ?: Int.MAX_VALUE,
                ),
                htmlFormatting = TextHtmlFormatting(
                    TagFormatting.Ignored,
                ),
                style = DesignSystem.typography.body3,
            )
        }
    }
    
    if (isEnabled) {
        cardParams.link?.let { link ->
            LumiTextView.Plain(
                link.text,
                Modifier
                    .layoutId(RIGHT_LAYOUT_ID)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { link.invokeLinkClick() },
                TextVisuals(color = DesignSystem.colors.contentBrandJadeDefault),
                TextPositioning(
                    TextAlign.End,
                ),
                TextConstraints(maxLines = 1),
                style = DesignSystem.typography.subtitle1,
            )
        }
    }
}
