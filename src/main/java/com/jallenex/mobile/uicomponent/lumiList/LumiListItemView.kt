/*
 * Renders one tappable list row: optional leading content, a title and supporting-text column, and
 * a trailing slot capped at 44dp. The public composable keeps a pressed flag that a tap detector
 * sets and clears, and that flag picks the row background at each recomposition. The `selected`
 * parameter only affects the background, while `data.selected` drives the title styling and the
 * tick. Leading and trailing lambdas receive `data.enabled`, and presses on disabled items are
 * ignored entirely.
 */
package com.jallenex.mobile.uicomponent.lumiList

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jallenex.mobile.uicomponent.FontFamilies

/**
 * Used as the disabled text color by both Title and SupportingText.
 */
private val DisabledColor = Color(0xFF66686A)

@Composable
fun LumiListItemView(
    data: LumiListItemData,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    backgroundColor: Color = Color.White,
    onClick: (() -> Unit)? = null
) {
    // Reset to false as soon as tryAwaitRelease returns, whether the press was released or
    // cancelled, so the highlight never sticks.
    var pressed by remember { mutableStateOf(false) }
    val currentData by rememberUpdatedState(data)
    val currentOnClick by rememberUpdatedState(onClick)
    // Keyed on Unit, so the gesture block is never restarted when data or onClick change; it reads
    // their latest values through rememberUpdatedState at press time.
    var modify = modifier.pointerInput(Unit) {
        detectTapGestures(
            onPress = {
                // Highlight while held; the click only fires when the press is released, not cancelled
                if (currentData.enabled) {
                    pressed = true
                    // Suspends until the pointer lifts (true) or the gesture is cancelled, for
                    // example when a parent scroll consumes it (false).
                    val released = tryAwaitRelease()
                    pressed = false
                    if (released) {
                        currentOnClick?.invoke()
                    }
                }
            }
        )
    }.fillMaxWidth()
    // Pressed beats selected. For an enabled, selected row, holding it shows the pressed tint, and
    // releasing switches back to backgroundColor; a disabled selected row still gets
    // backgroundColor.
    modify = when {
        data.enabled && pressed -> {
            modify.background(Color(color = 0xFFE9F3F2))
        }
        selected -> {
            modify.background(backgroundColor)
        }
        else -> {
            modify
        }
    }
    // Padding comes after background, so the tint also fills the padded area; animateContentSize
    // smooths height changes such as supporting text appearing.
    Row(
        modifier = modify.padding(vertical = 12.dp, horizontal = 16.dp).animateContentSize(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The enabled flag is passed in so the leading content can render its own disabled look.
        data.leadingIcon?.let {
            it.invoke(data.enabled)
        }
        TextColumn(
            title = data.title,
            supportingText = data.supportingText,
            selected = data.selected,
            enabled = data.enabled
        )
        // The tick replaces any trailingItem only when the row is enabled and selected; a disabled
        // selected row falls back to its trailingItem, if any.
        if (data.enabled && data.selected) {
            TrailingItemLimitBox {
                drawListItemTick()
            }
        } else {
            data.trailingItem?.let { trailingItem ->
                TrailingItemLimitBox {
                    trailingItem.invoke(data.enabled)
                }
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // Shows the enabled, selected state with the tick, and a white selected background because
    // pressed starts false.
    LumiListItemView(
        data = LumiListItemData.Factory(
            leadingIcon = { drawListItemDivider(false) },
            title = "My Title",
            supportingText = "My Supporting Text",
            selected = true,
            enabled = true
        ),
        selected = true
    )
}

@Composable
private fun SupportingText(
    text: String,
    enabled: Boolean
) {
    // Capped at two lines with an ellipsis, while Title sets no line limit and may wrap freely.
    val fontSize = 12.sp
    val lineHeight = 18.sp
    Text(
        text = text,
        color = if (enabled) Color(0xFF66686A) else DisabledColor,
        fontSize = fontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamilies.roboto,
        lineHeight = lineHeight,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
    )
}

@Composable
private fun RowScope.TextColumn(
    title: String,
    supportingText: String?,
    selected: Boolean,
    enabled: Boolean
) {
    // weight(1f) gives the column all the width left after the leading and trailing content, which
    // pushes the trailing slot to the end of the row.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Title(
            text = title,
            selected = selected,
            enabled = enabled
        )
        supportingText?.let {
            SupportingText(
                text = it,
                enabled = enabled
            )
        }
    }
}

@Composable
private fun Title(
    text: String,
    selected: Boolean,
    enabled: Boolean
) {
    val fontSize = 16.sp
    val lineHeight = 22.sp
    Text(
        text = text,
        color = when {
            // Selected styling needs enabled too, so a disabled selected title falls to
            // DisabledColor with normal weight.
            enabled && selected ->
                Color(0xFF367878)
            enabled ->
                Color(0xFF2D2D2D)
            else ->
                DisabledColor
        },
        fontSize = fontSize,
        fontWeight = if (enabled && selected) FontWeight.ExtraBold else FontWeight.Normal,
        fontFamily = FontFamilies.gtWalsheim,
        lineHeight = lineHeight
    )
}

@Composable
private fun TrailingItemLimitBox(
    content: @Composable () -> Unit
) {
    // Only maximums are set, so smaller trailing content keeps its own size, while larger content
    // is constrained to 44dp on each side.
    val minMaxSize = 44.dp
    Box(
        modifier = Modifier.sizeIn(
            maxWidth = minMaxSize,
            maxHeight = minMaxSize
        ),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}
