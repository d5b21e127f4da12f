package com.jallenex.mobile.uicomponent.homeScreen

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.viewinterop.AndroidView
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.CxLazyLoading
import com.jallenex.mobile.uicomponent.CxLazyLoadingBox
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.binder.TextBinder
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.BORDER_1
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.SHAPE_8
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import android.util.TypedValue
import android.view.View
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Display StatusMessage View, can have different theme by [IconType]
 * Different theme will be applied to the icon, the background color and the line color.
 * Will be a default StatusMessage view if not assign any of those enum [IconType] to the param [iconType].
 *
 * @param modifier Compose modifier to allow control position of StatusMessage by Compose modifier chaining
 * @param htmlContent HTML string reprensent text HTML
 * @param iconType IconType to indicate which type of StatusMessage theme
 */
class StatusMessage {

    /**
     * Renders nothing at all when modifier is null, because the whole body sits inside the
     * non-null check. The container's rounded clip, background, test tag and border are all
     * chained on the caller's modifier.
     */
    @Composable
    fun ShowStatusMessage(
        modifier: Modifier? = Modifier,
        htmlContent: String,
        iconType: IconType = IconType.NULL,
        linkUnderline: Boolean,
        callback: BasicHyperlinkCallback? = null,
        testingTag: String? = null,
    ) {
        val paddingValues: Dp = BORDER_1
        val cornerRadius: Dp = SHAPE_8
        val borderColor = colorResource(R.color.new_home_screen_status_msg_border_color)
        // The else branch covers both NULL and BUSSIDE, so those two share the error background
        // and line colors. Only FLIGHT and UO get their own.
        val backgroundColor = colorResource(
            when (iconType) {
                IconType.FLIGHT -> R.color.new_home_screen_status_msg_alert_bg_color
                IconType.UO -> R.color.select_list_bottom_sheet_item_sheet_normal
                else -> {
                    R.color.new_home_screen_status_msg_error_bg_color
                }
            }
        )
        val lineColor = colorResource(
            when (iconType) {
                IconType.FLIGHT -> R.color.new_home_screen_status_msg_alert_line_color
                IconType.UO -> R.color.status_message_uo_color
                else -> {
                    R.color.new_home_screen_status_msg_error_line_color
                }
            }
        )
        // The same stripe width is used by the border drawing and by the Row's start padding, so
        // content never overlaps the stripe. Change it in one place only.
        val boxWidth: Dp = 5.dp

        val config = CxLazyLoading.createConfig(style = CxLazyLoading.Style.BLOCK)
        // Passing null is the only way to suppress the view. An empty Modifier still renders it.
        if (modifier != null) {
            CxLazyLoadingBox(
                modifier = modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(cornerRadius))
                    .background(backgroundColor)
                    .semantics {
                        // The tag is applied only when testingTag is non-null. For example, "home"
                        // gives "homeStatusMessageView", and the icon and content get their own
                        // suffixes in the same way.
                        testingTag.applyStatusMessageTag(this)
                    }
                    .drawBehind {
                        // drawBehind comes after clip in the chain, so the border is drawn inside
                        // the rounded clip. Strokes centred on the outer edges have their outer
                        // half cut off.
                        drawStatusMessageBorder(
                            this,
                            size,
                            cornerRadius,
                            paddingValues,
                            boxWidth,
                            borderColor,
                            lineColor
                        )
                    },
                config = config,
                isLoading = false,
            ) {
                // Content starts right after the stripe line and the border
                Row(
                    modifier = Modifier
                        .padding(start = boxWidth + paddingValues)
                        .fillMaxWidth(),
                ) {
                    // NULL carries -1, which is not a drawable, so this check is what keeps
                    // painterResource from ever being called with it.
                    if (iconType != IconType.NULL) {
                        // iconImageId holds a resource id from the enum.
                        val icon = iconType.iconImageId
                        Image(
                            painter = painterResource(id = icon),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 11.dp, top = 14.dp)
                                .size(20.dp)
                                .semantics { testingTag.applyIconStatusMessageTag(this) },
                        )
                    }
                    // The text padding depends on the icon. Without an icon, the start padding is
                    // 11dp, matching the icon's own start offset. With an icon, it is only 4dp,
                    // since the 20dp icon already supplies the gap. UO uses a 14dp top padding to
                    // line up with the icon's 14dp top; the other types use 16dp.
                    AndroidView(
                        factory = ::CustomTextView,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(
                                start = if (iconType == IconType.NULL) 11.dp else 4.dp,
                                top = if (iconType == IconType.UO) 14.dp else 16.dp,
                                end = 16.dp,
                                bottom = 16.dp
                            )
                            .semantics { testingTag.applyContentStatusMessageTag(this) },
                        update = {
                            it.apply {
                                // update runs on every recomposition, so the typeface, colors,
                                // size and HTML are reapplied each time rather than only at
                                // creation.
                                styleHtmlTextView(callback, htmlContent, linkUnderline)
                            }
                        },
                    )
                }
            }
        }
    }

    /**
     * Support function to styling HTML TextView
     */
    private fun CustomTextView.styleHtmlTextView(
        callback: BasicHyperlinkCallback?,
        htmlContent: String,
        linkUnderline: Boolean
    ) {
        this.apply {
            val fontFamily = context.getString(R.string.font_regular)
            setTypeface(fontFamily)
            setTextColor(context.getColor(R.color.text_field_text_color))
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            // The size is given in sp so it follows the user's font scale.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
            // The line height is given in pixels, so 18dp is converted first. At density 2.0, that
            // is 36px.
            setLineHeight(CommonUtils.dp2px(context, 18F))
            TextBinder.setHtmlLinkText(this, htmlContent, true, linkUnderline, null, callback)
        }
    }

    /**
     * This method will help to add the testing tag to the parent [Modifier]
     *
     * @param semanticsPropertyReceiver instance to support assigning tags
     */
    private fun String?.applyStatusMessageTag(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        // A null tag leaves the semantics untouched instead of setting a tag such as
        // "nullStatusMessageView".
        this?.run {
            semanticsPropertyReceiver.testTag =
                "${this}StatusMessageView"
        }
    }

    /**
     * This method will help to add the testing tag to the paragraph View [AndroidView]
     *
     * @param semanticsPropertyReceiver instance to support assigning tags
     */
    private fun String?.applyContentStatusMessageTag(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        this?.run {
            semanticsPropertyReceiver.testTag =
                "${this}ContentStatusMessageView"
        }
    }

    /**
     * This method will help to add the testing tag to the icon [Image]
     *
     * @param semanticsPropertyReceiver instance to support assigning tags
     */
    private fun String?.applyIconStatusMessageTag(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        this?.run {
            semanticsPropertyReceiver.testTag =
                "${this}IconStatusMessageView"
        }
    }

    /**
     * The enum value picks the theme colors in ShowStatusMessage and the icon drawable.
     */
    enum class IconType(@DrawableRes val iconImageId: Int) {
        NULL(-1), FLIGHT(R.drawable.status_msg_icon_warning), BUSSIDE(R.drawable.status_msg_icon_error), UO(R.drawable.icon_uo)
    }

    /**
     * This method will help to draw the stripe line on the left and the border with ROUNDED right corners
     *
     * @param drawScope [DrawScope] to draw on
     * @param size [Size] Width and height of the drawing area.
     * @param cornerRadius Corner radius for the right corners of the border
     * @param borderWidth stroke width of the border
     * @param stripeWidth width of the stripe line on the left
     * @param borderColor border color
     * @param lineColor stripe line color
     */
    fun drawStatusMessageBorder(
        drawScope: DrawScope,
        size: Size,
        cornerRadius: Dp,
        borderWidth: Dp,
        stripeWidth: Dp,
        borderColor: Color,
        lineColor: Color,
    ) {
        with(drawScope) {
            // This stroke is used only by the two arcs. The straight edges pass their width
            // directly, and both use the same borderWidth, so their thickness matches.
            val stroke = Stroke(width = borderWidth.toPx())

            // The right side is drawn at exactly x = width and the bottom at y = height, which is
            // why half of each stroke falls outside the bounds.
            val width = size.width
            val height = size.height

            // Stripe line on the left edge
            drawRect(
                color = lineColor,
                size = Size(width = stripeWidth.toPx(), height = height)
            )

            // Top edge
            drawLine(
                color = borderColor,
                start = Offset(stripeWidth.toPx(), 0f),
                end = Offset(width - cornerRadius.toPx(), 0f),
                strokeWidth = borderWidth.toPx()
            )

            // Right edge
            drawLine(
                color = borderColor,
                start = Offset(width, cornerRadius.toPx()),
                end = Offset(width, height - cornerRadius.toPx()),
                strokeWidth = borderWidth.toPx()
            )

            // Bottom edge
            drawLine(
                color = borderColor,
                start = Offset(stripeWidth.toPx(), height),
                end = Offset(width - cornerRadius.toPx(), height),
                strokeWidth = borderWidth.toPx()
            )

            // Each arc is a quarter of a circle whose bounding box is twice the radius. With a
            // radius of 8dp, the box is 16dp square, placed flush to the right edge. The top and
            // bottom lines stop at width minus the radius, and the right line runs from the radius
            // to height minus the radius, so each straight edge ends exactly where an arc begins.
            // There are no arcs on the left, because the stripe rectangle covers that edge from
            // top to bottom.
            val arcSize = Size(width = cornerRadius.toPx() * 2, height = cornerRadius.toPx() * 2)

            // Draw top-right corner arc
            drawArc(
                color = borderColor,
                startAngle = -90f,
                sweepAngle = 90f,
                useCenter = false,
                topLeft = Offset(x = width - arcSize.width, y = 0f),
                size = arcSize,
                style = stroke
            )

            // Draw bottom-right corner arc
            drawArc(
                color = borderColor,
                startAngle = 0f,
                sweepAngle = 90f,
                useCenter = false,
                topLeft = Offset(x = width - arcSize.width, y = height - arcSize.height),
                size = arcSize,
                style = stroke
            )
        }
    }
}
