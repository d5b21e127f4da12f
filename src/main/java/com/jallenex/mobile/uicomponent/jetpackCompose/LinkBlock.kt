/*
 * Renders a tappable link tile: a fixed-height coloured box holding a two-line text view and an
 * icon, which shrinks and changes colour while pressed. ShowLinkBlock keeps one remembered press
 * flag; the tap detector sets and clears it, and two 200 ms linear tweens derive the background
 * colour and scale from it. The text is an Android view embedded through AndroidView, and
 * CustomColumnView stacks the text and icon from the tile's bottom edge upward. The click callback
 * runs only when a press ends in a release.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.TypedValue
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.utility.CommonUtils

class LinkBlock {
    companion object {
        /**
         * Shared by the colour and scale animations so both finish together.
         */
        const val PRESS_DURATION_MILLIS = 200

        val padding_16 = 16.dp
        val DEFAULT_WIDTH_216 = 216.dp
        val DEFAULT_HEIGHT_108 = 108.dp
        val DEFAULT_IMAGE_SIZE = 24.dp
        const val DEFAULT_TEXT_SIZE_F = 16.0F
        const val DEFAULT_LINE_HEIGHT_F = 24.0F
        const val TEXT_PADDING_F = 3.5F
        const val DEFAULT_MAX_LINE = 2

        const val DEFAULT_SCALE_1F = 1F
        /**
         * Pressed scale: a 216dp-wide tile draws at about 205dp; scaling changes only drawing, not
         * the measured size.
         */
        const val DEFAULT_SCALE_95F = 0.95F
    }

    // Stacks the children upward from the bottom edge, each further child shifted up by another 4dp
    @Composable
    fun CustomColumnView(padding: Modifier = Modifier, content: @Composable () -> Unit){
        Layout(
            content = content,
            modifier = padding
        ) { measurables, constraints ->
            val placeables = measurables.map { it.measure(constraints) }
            // Takes the full offered size; inside ShowLinkBlock that is the 108dp height minus
            // 16dp padding on each side, i.e. 76dp.
            layout(constraints.maxWidth, constraints.maxHeight) {
                // Example with 76dp: a 31dp text goes first at y = 45dp, then a 24dp icon at 45 -
                // 24 - 4 = 17dp.
                var yPosition = constraints.maxHeight
                placeables.forEachIndexed { index, placeable ->
                    yPosition -= placeable.height
                    // x is 0, so placeRelative puts every child at the leading edge in both layout
                    // directions.
                    placeable.placeRelative(0, yPosition - (index * 4).dp.roundToPx())
                }
            }
        }
    }

    /**
     * Passes no callback, so taps only run the press animation.
     */
    @Composable
    fun PreShowLinkBlock() {
        ShowLinkBlock(msg = "Lorem ipsum dolor sit amet (max. in 2 lines)")
    }

    /**
     * Invoked from the tap detector when a press is released without being cancelled.
     */
    interface CXLinkBlockClickInterface {
        fun onClick()
    }

    //Call showLinkBlock for example to create a composable link block with on click interface
    @SuppressLint("ResourceAsColor")
    @Composable
    fun ShowLinkBlock(
        msg: String,
        widthModifier: Modifier? = null,
        pressedBGColor: Color = colorResource(R.color.link_block_bg_dark_green_press),
        bgColor: Color = colorResource(R.color.link_block_bg_dark_green),
        textColorId: Int = R.color.cx_white,
        defaultIconRes: Int = R.drawable.icon_arrow,
        cxlbci: CXLinkBlockClickInterface? = null,
        textTypeFace: String? = null
    ) {
        // Written only by the gesture handler and read by both animations, so each change
        // recomposes the colour and scale.
        var isPress by remember {
            mutableStateOf(false)
        }

        // Animates from the current value whenever isPress flips, so a quick tap reverses mid-way
        // instead of snapping.
        val bgCurrentColor by animateColorAsState(
            if (isPress) {
                pressedBGColor
            } else {
                bgColor
        }, animationSpec = tween(durationMillis = PRESS_DURATION_MILLIS, easing = LinearEasing))

        val scale by animateFloatAsState(if (isPress) DEFAULT_SCALE_95F else DEFAULT_SCALE_1F, animationSpec = tween(durationMillis = PRESS_DURATION_MILLIS, easing = LinearEasing))

        // A supplied modifier replaces the default 216dp width rather than adding to it.
        Column( modifier = widthModifier ?: Modifier.width(DEFAULT_WIDTH_216)) {
            // pointerInput comes before scale, so the touch area keeps the unscaled size;
            // background follows scale so the colour shrinks; keyed on cxlbci so a new callback
            // restarts detection.
            Column(modifier = Modifier.fillMaxWidth()
                .height(DEFAULT_HEIGHT_108).pointerInput(cxlbci) {
                // The press state is held until the finger is released or the gesture is
                // cancelled. onClick fires only when the press ends in a release, not after a
                // cancelled press. The press state resets only after onClick returns.
                detectTapGestures(
                    onPress = {
                        isPress = true
                        if (tryAwaitRelease()) {
                            cxlbci?.onClick()
                        }
                        isPress = false
                    }
                )
            }.scale(scale).background(bgCurrentColor).padding(padding_16)) {
                // Child order sets placement: the text, first, sits at the bottom and the icon
                // above it.
                CustomColumnView(content = {
                    AndroidView(
                        factory = { context ->
                            CustomTextView(context)
                        },
                        modifier = Modifier,
                        update = { linkTv ->
                            linkTv.setTypeface(textTypeFace ?: linkTv.context.getString(R.string.font_gt_walsheim_regular))
                            linkTv.apply {
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_F)
                                text = msg
                                setTextColor(context.getColor(textColorId))
                                ellipsize = TextUtils.TruncateAt.END
                                // With END ellipsizing, text past two lines ends in an ellipsis.
                                maxLines = DEFAULT_MAX_LINE
                                // Line height and vertical padding are given in dp and converted
                                // to pixels for the view's setters.
                                lineHeight = CommonUtils.dp2px(context, DEFAULT_LINE_HEIGHT_F)
                                setPadding(0, CommonUtils.dp2px(context, TEXT_PADDING_F), 0, CommonUtils.dp2px(context, TEXT_PADDING_F))
                            }
                        }
                    )
                    Image(
                        painter = painterResource(defaultIconRes),
                        contentDescription = null, modifier = Modifier.size(DEFAULT_IMAGE_SIZE)
                    )
                })
            }
        }
    }
}
