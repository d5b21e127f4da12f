/*
 * Draws a small colored tag in Jetpack Compose from a CXCardLabelConfig. The color type picks a
 * pair of background and text color resources, and the display type picks which corners are
 * rounded. Both feed a Surface that wraps a fixed-height Row, where an optional icon and an
 * optional text are hosted as classic Android views through AndroidView. PreShowContentCard
 * renders five such labels in a column so the display types and colors can be checked in the
 * preview.
 */
package com.jallenex.mobile.uicomponent

import android.annotation.SuppressLint
import android.widget.ImageView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.jallenex.mobile.uicomponent.utility.CommonUtils

/**
 * Example:
 * val normalConfig = CXCardLabelConfig(
 *     contentStr = "New",
 *     colorType = CXCardLabelColor.GOLD,
 *     displayType = CXCardLabelDisplayType.GENERAL
 * )
 *
 * val cardWithLeftIndent = CXCardLabelConfig(
 *     contentStr = "New",
 *     colorType = CXCardLabelColor.BLUE,
 *     displayType = CXCardLabelDisplayType.LEFT
 * )
 * val cardWithRightIndent  = CXCardLabelConfig(
 *     contentStr = "New",
 *     colorType = CXCardLabelColor.BROWN,
 *     displayType = CXCardLabelDisplayType.RIGHT
 * )
 *
 * val cardWithIcon  = CXCardLabelConfig(
 *     contentStr = "New",
 *     colorType = CXCardLabelColor.GREEN,
 *     displayType = CXCardLabelDisplayType.GENERAL
 * )
 * CXCardLabel(
 *     modifier = Modifier.padding(8.dp),
 *     config = normalConfig
 * )
 */
@Composable
@SuppressLint("ResourceAsColor")
fun CXCardLabel(modifier: Modifier? = Modifier, config: CXCardLabelConfig = CXCardLabelConfig()) {
    // Each when is used as an expression, so it must cover every CXCardLabelColor value; a new
    // enum constant will not compile until a resource is added here and in the text-color mapping
    // below.
    val bgColor = when (config.colorType) {
        CXCardLabelColor.GOLD -> R.color.cx_card_label_bg_gold
        CXCardLabelColor.GREEN -> R.color.cx_card_label_bg_green
        CXCardLabelColor.BROWN -> R.color.cx_card_label_bg_brown
        CXCardLabelColor.BLUE -> R.color.cx_card_label_bg_blue
    }
    val textColor = when (config.colorType) {
        CXCardLabelColor.GOLD -> R.color.cx_card_label_text_gold
        CXCardLabelColor.GREEN -> R.color.cx_card_label_text_green
        CXCardLabelColor.BROWN -> R.color.cx_card_label_text_brown
        CXCardLabelColor.BLUE -> R.color.cx_card_label_text_blue
    }
    // Only the named corners are rounded by 8dp and the rest stay square, so LEFT and RIGHT round
    // opposite diagonals while GENERAL rounds a single corner.
    val shape = when (config.displayType) {
        CXCardLabelDisplayType.GENERAL -> RoundedCornerShape(topEnd = 8.dp)
        CXCardLabelDisplayType.LEFT -> RoundedCornerShape(topEnd = 8.dp, bottomStart = 8.dp)
        CXCardLabelDisplayType.RIGHT -> RoundedCornerShape(topStart = 8.dp, bottomEnd = 8.dp)
    }

    // A null modifier falls back to the empty Modifier, so callers may pass null and still get the
    // surface.
    Surface(
        modifier = modifier ?: Modifier,
        color = colorResource(id = bgColor),
        shape = shape
    ) {
        // The row is always 30dp tall with 8dp side padding; with the default config, which has no
        // icon and empty text, only this padded colored box is drawn.
        Row(
            modifier = Modifier.wrapContentWidth().height(30.dp).padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The icon and its 4dp gap appear together only when a drawable is set, so a text-only
            // label starts right at the row padding.
            if (config.icon != null) {
                // factory builds the ImageView once; update sets the drawable again on
                // recomposition so a changed config.icon is shown without rebuilding the view.
                AndroidView(
                    factory = { context ->
                        val image = ImageView(context)
                        image.setImageDrawable(config.icon)
                        image
                    },
                    update = { it.setImageDrawable(config.icon) },
                    modifier = Modifier.size(16.dp).align(Alignment.CenterVertically)
                )
                Spacer(modifier = Modifier.width(4.dp).fillMaxHeight())
            }
            // An empty string skips the text view entirely rather than adding an empty one.
            if (config.contentStr.isNotEmpty()) AndroidView(
                factory = { context ->
                    CustomTextView(context).apply {
                        // Typeface, line height, size and maxLines are set only here in factory,
                        // while update reapplies just color and text, so changes to these styling
                        // lines reach only newly created views.
                        setTypeface(context.getString(R.string.font_gt_walsheim_regular))
                        setLineHeight(CommonUtils.dp2px(context, 22f))
                        textSize = 14f
                        setTextColor(context.getColor(textColor))
                        // Labels show at most 15 characters
                        text = if (config.contentStr.length > 15) {
                            // substring(0, 15) keeps indices 0 to 14: a 20-character string is cut
                            // to its first 15 characters, while "Recommended" at 11 characters
                            // passes through whole.
                            config.contentStr.substring(0, 15)
                        } else {
                            config.contentStr
                        }
                        maxLines = 1
                    }
                },
                update = { view ->
                    view.setTextColor(view.context.getColor(textColor))
                    view.text = if (config.contentStr.length > 15) {
                        // This cut must stay identical to the one in factory, since update
                        // overwrites the text on each recomposition.
                        config.contentStr.substring(0, 15)
                    } else {
                        config.contentStr
                    }
                },
                modifier = Modifier.align(Alignment.CenterVertically).padding(top = 4.dp, bottom = 4.dp)
            )
        }
    }
}

/**
 * Each call reads drawables from LocalContext resources, and together the five labels cover all
 * three display types and all four colors.
 */
@SuppressLint("UseCompatLoadingForDrawables")
@Preview("card")
@Composable
fun PreShowContentCard() {
    // Preview
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CXCardLabel(
            modifier = Modifier.padding(8.dp),
            config = CXCardLabelConfig(
                displayType = CXCardLabelDisplayType.GENERAL,
                colorType = CXCardLabelColor.GOLD,
                contentStr = "Recommended"
            )
        )
        CXCardLabel(
            modifier = Modifier.padding(8.dp),
            config = CXCardLabelConfig(
                displayType = CXCardLabelDisplayType.LEFT,
                colorType = CXCardLabelColor.BLUE,
                icon = LocalContext.current.resources.getDrawable(R.drawable.icon_general_alert),
                contentStr = "Recommended"
            )
        )
        CXCardLabel(
            modifier = Modifier.padding(8.dp),
            config = CXCardLabelConfig(
                displayType = CXCardLabelDisplayType.LEFT,
                colorType = CXCardLabelColor.BROWN,
                icon = LocalContext.current.resources.getDrawable(R.drawable.icon_arrow_dropdown),
                contentStr = "Recommended"
            )
        )
        CXCardLabel(
            modifier = Modifier.padding(8.dp),
            config = CXCardLabelConfig(
                displayType = CXCardLabelDisplayType.RIGHT,
                colorType = CXCardLabelColor.GREEN,
                icon = LocalContext.current.resources.getDrawable(R.drawable.filled_rating_star),
                contentStr = "Earn"
            )
        )
        CXCardLabel(
            modifier = Modifier.padding(8.dp),
            config = CXCardLabelConfig(
                displayType = CXCardLabelDisplayType.RIGHT,
                colorType = CXCardLabelColor.BLUE,
                icon = LocalContext.current.resources.getDrawable(R.drawable.unfilled_rating_star),
                contentStr = "New"
            )
        )
    }
}
