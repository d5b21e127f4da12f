/*
 * Renders a bar of date tabs, each showing a formatted date and a fare label, with an underline on
 * the selected tab. DateBar passes each DateBarState to FareTab, uses isSelectable to decide
 * whether a tab takes clicks, and draws DateTabIndicator only when the selected state has a
 * non-empty price. FareTab chooses one price colour from the grayed, missing-price and selected
 * flags and builds its price line with buildPriceText. Test tags join the optional prefix with the
 * tab index, so each cell's date label, price label and underline can be found separately.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.tsp_aos.utils.DateFormatter
import com.jallenex.mobile.tl.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import java.time.LocalDate
import localization.localizedString
import modifiers.clickableWithoutEffect
import theme.AppTheme

// --------------- Composables ----------------------------------------------

/** Scrollable row of date fare tabs, followed by [tabDivider]. */
@Composable
fun DateBar(
    states: List<DateBarState>,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    tabDivider: @Composable () -> Unit = {},
    onSelect: ((Int) -> Unit)? = null,
    showIndicator: Boolean = false,
    testTagPrefix: String? = null // e.g. "OB" or "IB"
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        BaseScrollableTabRow(
            selectedTabIndex = selectedIndex,
            containerColor = colorResource(AppTheme.colors.tabBarBackground),
            indicator = { tabPositions ->
                if (states.getOrNull(selectedIndex)?.price?.isNotEmpty() == true) {
                    DateTabIndicator(tabPositions.getOrNull(selectedIndex), showIndicator, testTagPrefix)
                }
            },
            tabs = {
                states.forEachIndexed { index, data ->
                    val selectableModifier = Modifier
                        .widthIn(min = if (data.hasPromotionTag) 106.dp else 97.dp)
                        .height(56.dp)
                        .clickableWithoutEffect(
                            enabled = isSelectable(index, selectedIndex, data),
                            onClick = { onSelect?.invoke(index) }
                        )

                    FareTab(
                        modifier = selectableModifier.semantics {
                            testTag = "${testTagPrefix}FlightDateSelectionTopBarCell$index"
                        },
                        isSelected = selectedIndex == index,
                        data = data,
                        testTagPrefix = testTagPrefix,
                        index = index
                    )
                }
            }
        )
        // The divider sits below the tab row and inside the same full-width column, so it spans
        // the whole bar.
        tabDivider()
    }
}

@Composable
fun DateTabIndicator(
    selectedTabPosition: BaseScrollableTabPosition?,
    showIndicator: Boolean,
    testTagPrefix: String? = ""
) {
    val indicatorHeight = 2.dp
    val indicatorColor = colorResource(AppTheme.colors.tabIndicator)

    // A null position, for example when the selected index has no matching tab, draws nothing.
    if (selectedTabPosition != null) {
        Box(
            modifier = Modifier
                .dateTabIndicatorOffset(
                    currentTabPosition = selectedTabPosition,
                    doAnim = showIndicator
                )
                .wrapContentSize(Alignment.BottomStart)
                .width(selectedTabPosition.width)
                .height(indicatorHeight)
                .clip(
                    RoundedCornerShape(
                        topStart = indicatorHeight * 2,
                        topEnd = indicatorHeight * 2,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                )
                .background(indicatorColor)
                .semantics {
                    // The tag ends with the string form of the tab position object rather than
                    // with an index, unlike the per-cell tags.
                    testTag = "${testTagPrefix}FlightDateSelectionTopBarCellSelectedLine$selectedTabPosition"
                }
        )
    }
}

@Composable
fun FareTab(
    modifier: Modifier,
    isSelected: Boolean,
    data: DateBarState,
    testTagPrefix: String? = "",
    index: Int
) {
    // Order matters: a grayed tab is drawn in the disabled colour even when it is selected, and a
    // displayed fare with an empty price is also disabled before the selected colour is
    // considered.
    val priceColorRes = when {
        data.isGrayed -> AppTheme.colors.textDisabled
        data.displayFare && data.price.isEmpty() -> AppTheme.colors.textDisabled
        isSelected -> AppTheme.colors.textSelected
        else -> AppTheme.colors.textPrimary
    }
    val priceColor = colorResource(priceColorRes)

    // This centred style is used only for the date; the price Text uses caption with the same
    // colour but without the centre alignment.
    val textStyle = AppTheme.textStyles.caption.copy(color = priceColor, textAlign = TextAlign.Center)

    // The whole cell content is shifted down 2dp.
    Column(
        modifier = modifier.offset(y = 2.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Promotion badge
        if (data.hasPromotionTag) {
            // The badge row fills the tab width and starts at a small inset, so the tag icon sits
            // at the leading edge above the date.
            Row(
                modifier = Modifier
                    .widthIn(min = 106.dp)
                    .fillMaxWidth()
                    .padding(start = DesignSystem.spacings.space2)
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_price_tag),
                    contentDescription = null,
                    modifier = Modifier.size(DesignSystem.spacings.space16)
                )
            }
        }

        // Date text
        val displayText = DateFormatter.formatDate(
            LocalDate.parse(data.date),
            localizedString("tsp.mobile.common.dateFormatEEECommaddMMM")
        )
        // LocalDate.parse expects an ISO date such as 2024-05-01 in data.date and throws
        // DateTimeParseException on any other form, which would fail composition of this tab.
        Text(
            text = displayText,
            modifier = Modifier
                .semantics { testTag = "${testTagPrefix}FlightDateSelectionTopBarCellDateLabel$index" }
                .then(
                    if (data.hasPromotionTag) {
                        // When the badge row is present, the date is pulled up by space8 so it
                        // stays close to the badge instead of being pushed down by it.
                        Modifier.offset(y = -DesignSystem.spacings.space8)
                    } else {
                        Modifier
                    }
                ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle.copy(fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal)
        )

        // Price text
        val priceText = buildPriceText(data)
        // This Text uses the same colour as the date but always normal weight outside the bold
        // price span, and side padding keeps ellipsized prices off the tab edges.
        Text(
            text = priceText,
            modifier = Modifier
                .padding(start = 3.dp, top = 4.dp, end = 3.dp)
                .semantics { testTag = "${testTagPrefix}FlightDateSelectionTopBarCellPriceLabel$index" }
                .then(
                    if (data.hasPromotionTag) {
                        Modifier.offset(y = -DesignSystem.spacings.space8)
                    } else {
                        Modifier
                    }
                ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.textStyles.caption.copy(color = priceColor)
        )
    }
}

// Helper: price label as the prefix followed by the bold price, or a not-available label
fun buildPriceText(state: DateBarState): AnnotatedString {
    // There are three outcomes: no fare display gives empty text; a displayed fare with an empty
    // price gives the localized not-available label; otherwise the prefix is followed by the
    // price, for example prefix "from " and price "120" give "from 120" with only "120" in bold.
    return buildAnnotatedString {
        if (state.displayFare) {
            if (state.price.isEmpty()) {
                append(localizedString("tsp.mobile.searchResultPage.dateBarNotAvailableLabel"))
            } else {
                append(state.pricePrefix)
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(state.price)
                }
            }
        } else {
            append("")
        }
    }
}

// Helper: determine whether a tab at [index] is selectable
fun isSelectable(index: Int, selectedIndex: Int, state: DateBarState): Boolean {
    // A tab is selectable only when it is not already selected, not grayed and has a price; an
    // empty price blocks selection even when displayFare is false.
    return index != selectedIndex && !state.isGrayed && state.price.isNotEmpty()
}
