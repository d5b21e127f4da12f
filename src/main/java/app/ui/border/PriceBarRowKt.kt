/*
 * Draws the fare comparison price bar: a fixed-width title column, then one equal-width cell per
 * fare with a vertical border between cells. PriceBarRow works out three flags across all fares
 * once and passes the same flags to every PriceItem. Each cell's buildPriceTexts uses them to
 * either add empty lines or enlarge the value line height, so the code, value and extra lines stay
 * level across cells. AutoScaleTextColumn then draws each fare's lines centered and shrinks all of
 * them by one shared factor when any line is too wide. A cell's select button passes the entry of
 * texts at the same index to onTextClick.
 */
package app.ui.border

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.fares.AutoScaleTextItem
import app.fares.FarePrice
import app.fare.model.FareTier
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import localization.LocalizedStrings
import palette.resolveColor
import theme.Theme
import kotlin.math.max
import kotlin.math.min

@Composable
fun PriceBarRow(
    prices: List<FarePrice>,
    texts: List<String>,
    onTextClick: (String) -> Unit
) {
    // IntrinsicSize.Min makes the row as tall as its tallest child's minimum intrinsic height,
    // which gives the borders and cells a bounded height to fill.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .background(resolveColor(Theme.colors.background))
            .semantics { testTag = "FareComparisonPriceBarTitle" }
    ) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .width(137.dp)
        ) {
            Column(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
            ) {
                Text(
                    text = LocalizedStrings.getLocalizedString("tsp.mobile.fareComparison.price"),
                    style = Theme.typography.title.copy(
                        color = resolveColor(Theme.colors.textPrimary),
                        fontWeight = FontWeight.Bold,
                        lineHeight = 18.sp
                    )
                )
                Text(
                    text = LocalizedStrings.getLocalizedString("tsp.mobile.fareComparison.perOneAdult"),
                    style = Theme.typography.caption.copy(
                        color = resolveColor(Theme.colors.textSecondary),
                        lineHeight = 16.sp
                    )
                )
            }
        }

        VerticalBorder()

        Row(
            modifier = Modifier
                .weight(1f)
                .height(IntrinsicSize.Min)
        ) {
            // Blank lines are kept only when some fare has an original price and some fare has a price-off text
            val keepTextBlank = prices.any { !it.displayOriginalPrice.isNullOrEmpty() } &&
                prices.any { !it.displayPriceOffText.isNullOrEmpty() }
            // Both all-flags are also true when prices is empty, but then no cell is built, so
            // they go unused.
            val originalPriceAllEmpty = prices.all { it.displayOriginalPrice.isNullOrEmpty() }
            val priceOffAllEmpty = prices.all { it.displayPriceOffText.isNullOrEmpty() }

            // Every cell gets the same weight of 1/n, so the remaining width is split evenly; for
            // example, three fares each get a third. An empty list creates no Box, so the division
            // never runs.
            prices.forEachIndexed { index, price ->
                Box(
                    modifier = Modifier
                        .wrapContentHeight()
                        .weight(1f / prices.size),
                    contentAlignment = Alignment.Center
                ) {
                    PriceItem(
                        price = price,
                        originalPriceAllEmpty = originalPriceAllEmpty,
                        priceOffAllEmpty = priceOffAllEmpty,
                        keepTextBlank = keepTextBlank,
                        onClick = { onTextClick(texts.getOrNull(index) ?: "") }
                    )
                }
                // Borders go only between cells, so n fares get n - 1 borders.
                if (index != prices.lastIndex) {
                    VerticalBorder()
                }
            }
        }
    }
}

/**
 * The three flags are passed to buildPriceTexts unchanged, so every cell decides its padding from
 * the same whole-row view.
 */
@Composable
fun PriceItem(
    price: FarePrice,
    originalPriceAllEmpty: Boolean,
    priceOffAllEmpty: Boolean,
    keepTextBlank: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AutoScaleTextColumn(
            items = buildPriceTexts(
                price = price,
                originalPriceAllEmpty = originalPriceAllEmpty,
                priceOffAllEmpty = priceOffAllEmpty,
                keepTextBlank = keepTextBlank
            )
        )

        LumiButtonView(
            modifier = Modifier.padding(
                top = 8.dp,
                bottom = 16.dp
            ),
            theme = LumiButtonView.Theme.Primary,
            size = LumiButtonView.Size.Small,
            text = LocalizedStrings.getLocalizedString("tsp.mobile.melmeLioPage.selectButtonText"),
            onClick = onClick
        )
    }
}

/**
 * Nothing is drawn on the first pass, because the width starts at 0 and is only known after
 * onSizeChanged runs and triggers a recomposition. Lines are stacked top to bottom and each is
 * limited to one line.
 */
@Composable
fun AutoScaleTextColumn(
    items: List<AutoScaleTextItem>,
    modifier: Modifier = Modifier,
    minScale: Float = 0.3f,
    spacing: Dp = DesignSystem.spacings.space2
) {
    var containerWidthPx by remember { mutableStateOf(0) }
    val density = LocalDensity.current

    Column(
        modifier = modifier
            .fillMaxWidth()
            .onSizeChanged { containerWidthPx = it.width }
            .padding(horizontal = spacing),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (containerWidthPx > 0) {
            val spacingPx = with(density) { spacing.roundToPx() }
            val availableWidthPx = containerWidthPx - (spacingPx * 2)
            val textMeasurer = rememberTextMeasurer()

            // If a line measures wider than the available width, shrink all lines; 0.03 margin before the clamp
            val widthScale = remember(items, availableWidthPx) {
                var scale = 1f
                // If padding uses up the whole width, measuring is skipped and the scale stays 1.
                if (availableWidthPx > 0) {
                    items.forEach { item ->
                        val widthPx = textMeasurer.measure(
                            text = AnnotatedString(item.text),
                            style = item.textStyle,
                            maxLines = 1,
                            constraints = Constraints()
                        ).size.width
                        if (widthPx > availableWidthPx) {
                            val proportional = availableWidthPx.toFloat() / widthPx
                            scale = min(scale, proportional - 0.03f)
                        }
                    }
                    // The floor applies only after some line was found too wide, so lines can
                    // never be scaled below minScale; lines that would need more shrinking stay
                    // wider than the space.
                    scale = max(scale, minScale)
                }
                scale
            }

            items.forEach { item ->
                Text(
                    text = item.text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics { testTag = item.testTag },
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = item.textStyle.copy(
                        fontSize = item.textStyle.fontSize * widthScale
                    )
                )
            }
        }
    }
}

/**
 * Always returns the code and value items, followed by a struck-through original price and then a
 * discount line for each of those that is not null. So a fare yields two to four items, in this
 * fixed order. Only the first two get test tags; for example, a FLEX fare's code is tagged
 * FareComparisonFlexPriceBarItemCode, while UNKNOWN gives FareComparisonPriceBarItemCode.
 */
fun buildPriceTexts(
    price: FarePrice,
    originalPriceAllEmpty: Boolean,
    priceOffAllEmpty: Boolean,
    keepTextBlank: Boolean
): List<AutoScaleTextItem> {
    val types =
        when (price.fareClass.fareType) {
            FareTier.LIGHT -> "Light"
            FareTier.ESSENTIAL -> "Essential"
            FareTier.FLEX -> "Flex"
            FareTier.UNKNOWN -> ""
        }
    val prefix = "FareComparison".plus(types)
    val typography = DesignSystem.typography
    val colors = DesignSystem.colors

    var strikeText: String? = price.displayOriginalPrice
    val priceOffText: String? = price.displayPriceOffText
    // Starts as an empty string rather than null. In the branch where only the original price
    // exists, it is never reassigned, so a blank discount line is still added to keep alignment.
    var discountPercent: String? = ""
    // Kept as a plain number in sp and turned back into sp when the value item is built; height
    // reserved for missing lines is added to it.
    var valueLineHeight = typography.subtitle1.lineHeight.value

    // Exactly one kind of extra line is missing from every fare. keepTextBlank is then false, so
    // this check must come first. For example, if some fares have original prices and none has a
    // price-off text, a fare with neither line adds subtitle2's line height, the style of the
    // struck-through line.
    if ((originalPriceAllEmpty).xor(priceOffAllEmpty)) {
        // Only one kind of extra line exists across the fares: a fare without it reserves its height instead
        if (priceOffText.isNullOrEmpty() && strikeText.isNullOrEmpty()) {
            valueLineHeight += if (originalPriceAllEmpty) {
                typography.subtitle3.lineHeight.value
            } else {
                typography.subtitle2.lineHeight.value
            }
        }
        discountPercent = priceOffText
    } else if (!keepTextBlank) {
        discountPercent = priceOffText
    } else if (!priceOffText.isNullOrEmpty() || !strikeText.isNullOrEmpty()) {
        // Missing line is kept as an empty text so the fares stay aligned
        if (!priceOffText.isNullOrEmpty()) {
            if (strikeText.isNullOrEmpty()) {
                // An original price that was null or empty becomes an empty string, so a blank
                // struck-through line is still added above the discount.
                strikeText = ""
            }
            discountPercent = priceOffText
        }
    } else {
        // Neither line exists: reserve the height of both
        valueLineHeight += typography.subtitle2.lineHeight.value + typography.subtitle3.lineHeight.value
        // Both values are null or empty here; null ones add no item, because the reserved height
        // already covers them.
        discountPercent = priceOffText
    }

    val list = mutableListOf(
        AutoScaleTextItem(
            text = price.code,
            textStyle = typography.subtitle2.copy(color = colors.contentNeutralPrimary),
            testTag = prefix.plus("PriceBarItemCode")
        ),
        AutoScaleTextItem(
            text = price.displayValue,
            textStyle = typography.subtitle1.copy(
                color = colors.contentNeutralPrimary,
                fontWeight = FontWeight.Bold,
                lineHeight = valueLineHeight.sp
            ),
            testTag = prefix.plus("PriceBarItemValue")
        )
    )

    strikeText?.let { text ->
        list.add(
            AutoScaleTextItem(
                text = text,
                textStyle = typography.subtitle2.copy(
                    color = colors.contentNeutralSecondaryDarkgray,
                    textDecoration = TextDecoration.LineThrough
                )
            )
        )
    }

    discountPercent?.let { text ->
        list.add(
            AutoScaleTextItem(
                text = text,
                textStyle = typography.subtitle3.copy(color = colors.backgroundBrandPromotion)
            )
        )
    }

    return list
}
