/*
 * Draws one row of a fare table in Compose: a 137dp title cell, a border, then one equal-weight
 * cell per item, each filled by a composable chosen from the item's content type. contentRow
 * drives the flow and passes each item to attributeItem, which dispatches to the per-type
 * renderers. For change-booking charges, contentRow first calls needsWrap to decide whether the
 * fee fits on one line in its cell. The result chooses between inlineChargeLayout and
 * wrappedChargeLayout, and if any cell wraps, every charge cell in the row gets the taller height.
 * That decision depends on the container width, which is only known after a first layout pass, so
 * the row composes twice.
 */
package app.ui.border

import android.annotation.SuppressLint
import android.text.Html
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.jetpackCompose.autoSizeHtmlText.AutoSizeHtmlText
import com.jallenex.mobile.uicomponent.lumiIconTooltip.LumiIconTooltipView
import com.jallenex.mobile.uicomponent.lumiIconTooltip.promptIconTooltipOnClick
import com.jallenex.tsp.R.drawable
import app.fares.ItemContent
import app.fares.RowContent.BooleanContent
import app.fares.RowContent.ChangeBookingChargeContent
import app.fares.RowContent.EmptyContent
import app.fares.RowContent.FareTypeContent
import app.fares.RowContent.HtmlTextContent
import app.fares.RowContent.PriceContent
import app.fares.TableRow
import theme.FontFamilies2
import theme.Theme

@Composable
fun htmlTextContent(item: ItemContent) {
    // A content type that does not match makes the function return and draw nothing.
    val htmlTextContent = item.content as? HtmlTextContent ?: return

    // The fixed 26dp height matches the unwrapped charge box, so plain text cells line up with
    // charge cells in the same row.
    Box(modifier = Modifier.height(26.dp), contentAlignment = Alignment.TopStart) {
        AutoSizeHtmlText(
            text = htmlTextContent.text,
            modifier = Modifier.padding(horizontal = 7.dp, vertical = 4.dp),
            color = colorResource(Theme.colors.primaryText),
            fontSize = 12.sp,
            fontFamily = FontFamilies2.gtFontFamily,
            lineHeight = 18.sp,
        )
    }
}

@Composable
fun inlineChargeLayout(content: ChangeBookingChargeContent) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Shrinks down to 10sp on a single line, the same size needsWrap measures at. A false
        // result from needsWrap therefore means the text fits at this minimum size.
        AutoSizeHtmlText(
            text = content.feeText,
            color = colorResource(Theme.colors.primaryText),
            fontSize = 12.sp,
            minFontSize = 10.sp,
            fontFamily = FontFamilies2.gtFontFamily,
            lineHeight = 18.sp,
            maxLines = 1,
            textAlign = TextAlign.Center,
        )
        if (content.isFtfType) {
            tooltipIcon(content.tooltipText)
        }
    }
}

@Composable
fun priceContent(item: ItemContent) {
    // Same silent return as htmlTextContent when the content is of another type.
    val priceContent = item.content as? PriceContent ?: return

    Box(
        modifier = Modifier.height(26.dp),
        contentAlignment = Alignment.Center,
    ) {
        AutoSizeHtmlText(
            text = priceContent.text,
            modifier = Modifier.padding(horizontal = 7.dp, vertical = 4.dp),
            color = colorResource(Theme.colors.primaryText),
            fontSize = 12.sp,
            minFontSize = 0.sp,
            fontFamily = FontFamilies2.gtFontFamily,
            lineHeight = 18.sp,
        )
    }
}

@Composable
fun titleItem(text: String, isHeader: Boolean, isChangeBooking: Boolean = false) {
    Box(
        modifier = Modifier.fillMaxWidth().fillMaxHeight().background(colorResource(Theme.colors.background)),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = text,
            modifier =
                Modifier.padding(
                    start = 18.dp,
                    top = if (isHeader) 8.dp else 4.dp,
                    end = 18.dp,
                    bottom = if (isChangeBooking) 8.dp else 4.dp,
                ),
            style =
                Theme.typography.title.copy(
                    fontWeight = if (isHeader) FontWeight.Bold else FontWeight.Normal,
                    lineHeight = 18.sp,
                ),
        )
    }
}

@Composable
fun tooltipIcon(tooltipText: String) {
    // A blank text draws no icon at all, so no tooltip can open without text.
    if (tooltipText.isNotBlank()) {
        Icon(
            painter = painterResource(drawable.ic_black_alert),
            contentDescription = null,
            tint = Color.Unspecified,
            modifier =
                Modifier.padding(start = 4.dp).size(14.dp).promptIconTooltipOnClick {
                    // The tooltip is capped at 220dp wide, and its text wraps inside that width.
                    LumiIconTooltipView(Modifier.widthIn(max = 220.dp).padding(8.dp), tooltipText)
                },
        )
    }
}

@Composable
fun wrappedChargeLayout(content: ChangeBookingChargeContent) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Currency and value go on separate lines, so each needs only the cell width rather than
        // the full fee width.
        AutoSizeHtmlText(
            text = content.currencyText,
            modifier = Modifier.padding(top = 2.dp),
            color = colorResource(Theme.colors.primaryText),
            fontSize = 12.sp,
            minFontSize = 10.sp,
            fontFamily = FontFamilies2.gtFontFamily,
            lineHeight = 18.sp,
            maxLines = 1,
            textAlign = TextAlign.Center,
        )
        AutoSizeHtmlText(
            text = content.valueText,
            color = colorResource(Theme.colors.primaryText),
            fontSize = 12.sp,
            minFontSize = 1.sp,
            fontFamily = FontFamilies2.gtFontFamily,
            lineHeight = 18.sp,
            maxLines = 1,
            textAlign = TextAlign.Center,
        )
        if (content.isFtfType) {
            tooltipIcon(content.tooltipText)
        }
    }
}

// Measures the fee text on one line and checks whether it, the tooltip icon and padding fit into the given width.
@Composable
fun needsWrap(content: ChangeBookingChargeContent, maxWidth: Float): Boolean {
    // Densities are read here so dp sizes convert to the same pixel unit as the measured text and
    // the maxWidth passed in.
    val density = LocalDensity.current

    val iconWidth = with(density) { 14.dp.toPx() }
    // The 10dp is the 3dp side padding of the charge column on each side plus the 4dp start
    // padding of the tooltip icon. The 14dp icon width is added in every case.
    val horizontalPadding = with(density) { 10.dp.toPx() }

    val textMeasurer = rememberTextMeasurer()
    // HTML tags are stripped first so only visible characters are measured.
    val feeText = Html.fromHtml(content.feeText, Html.FROM_HTML_MODE_LEGACY).toString()
    val textWidth =
        textMeasurer.measure(
            AnnotatedString(feeText),
            style = TextStyle(fontSize = 10.sp, fontFamily = FontFamilies2.gtFontFamily, lineHeight = 18.sp),
            maxLines = 1,
        ).size.width
    val rowWidth = textWidth + horizontalPadding + iconWidth

    // Example at density 2: with a 250px text, 20px padding and 28px icon, the row needs 298px. A
    // 300px cell fits it, while a 290px cell returns true and wraps.
    return maxWidth < rowWidth
}

@Composable
fun attributeItem(item: ItemContent, modifier: Modifier = Modifier, isRowWrapped: Boolean, shouldWrapItem: Boolean) {
    Box(
        modifier = modifier.background(colorResource(item.fareClass.cabinClass.bgColorId)),
        contentAlignment = Alignment.Center,
    ) {
        // Each branch's renderer casts item.content again itself. EmptyContent leaves the cell
        // showing only its background.
        when (item.content) {
            is EmptyContent -> {}
            is BooleanContent -> booleanContent(item)
            is FareTypeContent -> fareTypeContent(item)
            is PriceContent -> priceContent(item)
            is ChangeBookingChargeContent -> changeBookingChargeContent(item, isRowWrapped, shouldWrapItem)
            is HtmlTextContent -> htmlTextContent(item)
        }
    }
}

@Composable
fun booleanContent(item: ItemContent) {
    val iconRes =
        when (item.content) {
            is BooleanContent -> {
                if (item.content.isAvailable) {
                    drawable.ic_check_circle
                } else {
                    drawable.ic_cross_circle
                }
            }

            else -> {
                drawable.ic_cross_circle
            }
        }

    Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.Center) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = "",
            tint = Color.Unspecified,
            modifier = Modifier.size(20.dp),
        )
    }
}

@Composable
fun changeBookingChargeContent(item: ItemContent, isRowWrapped: Boolean, shouldWrapItem: Boolean) {
    val chargeContent = item.content as? ChangeBookingChargeContent ?: return

    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 3.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only FTF-type charges show the intro text, above the price box.
        if (chargeContent.isFtfType) {
            Text(
                text = chargeContent.introText,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style =
                    Theme.typography.body.copy(
                        color = colorResource(Theme.colors.primaryText),
                        fontFamily = FontFamily(Font(R.font.cathay_sans_regular)),
                        textAlign = TextAlign.Center,
                        lineHeight = 18.sp,
                    ),
            )
        }
        // When any charge in the row wraps, every charge box becomes 56dp tall, not just the
        // wrapped ones. This keeps the cells the same height.
        Box(modifier = Modifier.height(if (isRowWrapped) 56.dp else 26.dp), contentAlignment = Alignment.Center) {
            changeBookingChargePrice(chargeContent, shouldWrapItem)
        }
    }
}

@Composable
fun changeBookingChargePrice(content: ChangeBookingChargeContent, shouldWrapItem: Boolean = false) {
    if (shouldWrapItem) {
        wrappedChargeLayout(content)
    } else {
        inlineChargeLayout(content)
    }
}

@SuppressLint("KotlinListGet")
@Composable
fun contentRow(
    row: TableRow,
    isChangeBooking: Boolean = false,
) {
    // IntrinsicSize.Min makes the row as tall as its tallest child, so the fillMaxHeight children
    // and the borders span the whole row.
    Row(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
        Box(
            modifier = Modifier.fillMaxHeight().width(137.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // A row whose first item is EmptyContent is treated as a header: bold title with 8dp
            // top padding.
            titleItem(row.header, row.itemsList.firstOrNull()?.content is EmptyContent, isChangeBooking)
        }
        VerticalBorder()

        // containerWidth starts at 0. The first measure updates it through onSizeChanged, which
        // recomposes the row with the real width.
        var containerWidth by remember { mutableIntStateOf(0) }

        Row(
            modifier =
                Modifier.fillMaxHeight().weight(1f).onSizeChanged {
                    containerWidth = it.width
                },
            horizontalArrangement = Arrangement.Center,
        ) {
            // The count is forced to at least 1 so an empty item list does not divide by zero.
            val itemCount = row.itemsList.size.coerceAtLeast(1)
            // Example: a 900px container with 3 items gives 300px per item. Border widths are not
            // subtracted.
            val itemWidth = containerWidth / itemCount.toFloat()

            // Until the container has been measured no item is wrapped.
            val wrappedStates =
                if (containerWidth > 0) {
                    row.itemsList.map {
                        // Only change-booking charges can wrap, so every other content type maps
                        // to false.
                        val content = it.content as? ChangeBookingChargeContent ?: return@map false
                        needsWrap(content, itemWidth)
                    }
                } else {
                    List(row.itemsList.size) { false }
                }

            val isRowWrapped = wrappedStates.any { it }

            row.itemsList.forEachIndexed { index, item ->
                attributeItem(
                    item = item,
                    modifier = Modifier.fillMaxHeight().weight(1f),
                    isRowWrapped = isRowWrapped,
                    shouldWrapItem = wrappedStates.getOrElse(index) { false },
                )

                // Borders go only between items, never after the last one.
                if (index != row.itemsList.lastIndex) {
                    VerticalBorder()
                }
            }
        }
    }
}

@Composable
fun fareTypeContent(item: ItemContent) {
    // The label comes from the fare class's fare type, not from item.content.
    val fareType = item.fareClass.fareType
    // The 12dp vertical padding sets the height of header cells, which the title cell then matches
    // through IntrinsicSize.Min.
    Text(
        text = fareType.fareName,
        modifier = Modifier.padding(vertical = 12.dp),
        style =
            Theme.typography.labelStyle.copy(
                color = colorResource(item.fareClass.cabinClass.textColorId),
                fontWeight = FontWeight.Bold,
                lineHeight = 22.sp,
            ),
    )
}
