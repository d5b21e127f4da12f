/*
 * Renders the bus search result screen in Jetpack Compose from one BusResultUiState, and reports
 * each user action through a callback instead of changing state itself. The page stacks a top bar,
 * a content column and an optional sticky price bar, and lays a toast host over all of them.
 * ResultContent takes the height left between the bars and arranges the messages, the route
 * header, the result count and filter row, and the card list. The route header measures its text
 * against its own laid-out width and stores that width in state, so it chooses its line breaks on
 * a later pass.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.view.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.tsp_aos.ui.components.CustomTopBar
import com.jallenex.cxmobile.tsp_aos.ui.components.toastHost.ToastHost
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.data.BusResultUiState
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.data.BusSummaryUiState
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.data.LtmsBusCardUiState
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.view.components.LTMSBusCard
import com.jallenex.cxmobile.tsp_aos.utils.UiUtils
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import com.jallenex.mobile.uicomponent.lumiStickyBottom.LumiStickyBottomView
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.tsp.R
import localization.LocalizedStrings
import modifiers.clickableWithoutEffect
import modifiers.wrapBold

/**
 * Entry composable for the page. It forwards onEditClick, onFilterClick, onCardClick and
 * onFlightDetailsClick to the content area and onBottomBarClick to the price bar, and shows the
 * bar only when the summary reports a selection.
 */
@Composable
fun LTMSBusSearchResultPage(
    uiState: BusResultUiState,
    onBackClick: () -> Unit,
    onEditClick: () -> Unit,
    onFilterClick: () -> Unit,
    onCardClick: (String) -> Unit,
    onFlightDetailsClick: () -> Unit,
    onBottomBarClick: () -> Unit
) {
    // The outer Box stacks ToastHost on top of the column, so toasts overlay the content instead
    // of taking layout space.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            CustomTopBar(
                title = LocalizedStrings.getLocalizedString(uiState.titleKey),
                onBackButton = onBackClick,
            )
            // weight(1f) gives the content all height left after the top bar and the optional
            // bottom bar, which bounds the LazyColumn inside it.
            ResultContent(
                uiState = uiState,
                onCardClick = onCardClick,
                onEditClick = onEditClick,
                onFilterClick = onFilterClick,
                onFlightDetailsClick = onFlightDetailsClick,
                modifier = Modifier.weight(1f)
            )
            // The bar can still draw nothing when this is true, because LTMSBusSelectionBottomBar
            // also returns early on an empty currency or amount.
            if (!uiState.summary.isSelectionEmpty) {
                LTMSBusSelectionBottomBar(
                    summary = uiState.summary,
                    onClick = onBottomBarClick
                )
            }
        }
        // Lift the toast above the bottom bar while the bar is shown
        ToastHost(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = UiUtils.getStatusBarHeight() + if (uiState.summary.isSelectionEmpty) 0.dp else 48.dp),
            alignment = Alignment.BottomCenter
        )
    }
}

/**
 * Content column on the orange neutral background. The list at the end takes the height left after
 * the messages and header through weight(1f), so that fixed content never scrolls away.
 */
@Composable
private fun ResultContent(
    uiState: BusResultUiState,
    onCardClick: (String) -> Unit,
    onEditClick: () -> Unit,
    onFilterClick: () -> Unit,
    onFlightDetailsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(DesignSystem.colors.backgroundNeutralOrange)
            .padding(horizontal = DesignSystem.spacings.space24, vertical = DesignSystem.spacings.space16),
        verticalArrangement = Arrangement.Top
    ) {
        // The error banner appears only when errorMsg is non-null and sits first, above the date
        // and route.
        uiState.errorMsg?.let { errorText ->
            LumiMessageView(
                modifier = Modifier.padding(bottom = DesignSystem.spacings.space16),
                preset = LumiMessageViewPreset.error,
                message = errorText,
                icon = LumiMessageViewPreset.error.icon,
                title = uiState.errorTitle,
                onCloseClick = null
            )
        }
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = uiState.dateDisplay,
                modifier = Modifier.padding(bottom = DesignSystem.spacings.space4),
                style = DesignSystem.typography.title2.copy(color = DesignSystem.colors.contentNeutralPrimary)
            )
            Row(modifier = Modifier.fillMaxWidth()) {
                OriginDestinationHeader(
                    origin = uiState.origin,
                    destination = uiState.destination,
                    modifier = Modifier.weight(1f)
                )
                Spacer(modifier = Modifier.width(DesignSystem.spacings.space8))
                Image(
                    painter = painterResource(R.drawable.ic_edit),
                    contentDescription = LocalizedStrings.getLocalizedString("tsp.mobile.accessibility.common.edit"),
                    modifier = Modifier
                        .size(DesignSystem.spacings.space24)
                        .clickableWithoutEffect(onClick = { onEditClick() })
                        .semantics { role = Role.Button }
                )
            }
        }
        // The reminder and flight-info banners are always composed, whatever their message values.
        // Only the second one carries a link, which calls onFlightDetailsClick.
        LumiMessageView(
            modifier = Modifier.padding(bottom = DesignSystem.spacings.space16),
            preset = LumiMessageViewPreset.reminder,
            message = uiState.reminderMessage,
            onCloseClick = null
        )
        LumiMessageView(
            modifier = Modifier.padding(bottom = DesignSystem.spacings.space16),
            preset = LumiMessageViewPreset.notification,
            message = uiState.flightInfoMessage,
            link = LocalizedStrings.getLocalizedString("tsp.mobile.busResultPage.flightDetailsLink"),
            onLinkClick = onFlightDetailsClick,
            onCloseClick = null
        )
        ResultCountAndFilterRow(uiState, onFilterClick)
        // Keying scroll on the applied sort option sends the list back to its first item whenever
        // the sort changes. A filter-only change keeps the position.
        LTMSBusList(
            list = uiState.cards,
            modifier = Modifier.weight(1f),
            scrollKey = uiState.filter.applied.sortOption,
            onCardClick = onCardClick
        )
    }
}

/**
 * Lazy list of bus cards. When scrollKey changes by equality, LaunchedEffect restarts and jumps to
 * item 0, offset 0. With the default Unit key this happens only on first composition.
 */
@Composable
fun LTMSBusList(
    list: List<LtmsBusCardUiState>,
    modifier: Modifier = Modifier,
    scrollKey: Any = Unit,
    onCardClick: (String) -> Unit
) {
    // remember keeps the list state across recompositions, so the scroll position survives state
    // updates until scrollKey changes.
    val listState = rememberLazyListState()
    LaunchedEffect(scrollKey) {
        listState.scrollToItem(0, scrollOffset = 0)
    }
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space16)
    ) {
        // Keying items by card.id keeps each card's item state attached to its card when sorting
        // reorders the list. The ids must be unique within the list, because LazyColumn rejects
        // duplicate keys.
        items(list, key = { card -> card.id }) { card ->
            LTMSBusCard(card, onSelected = onCardClick)
        }
    }
}

/**
 * Draws origin, the localized "to" text and destination as one styled text. Cities use bold header
 * style and the connector uses title style. Line breaks are chosen so that the origin and "to"
 * stay together when they fit.
 */
@Composable
private fun OriginDestinationHeader(
    origin: String,
    destination: String,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = DesignSystem.spacings.space16)
    ) {
        val cityStyle = DesignSystem.typography.header3.copy(
            color = DesignSystem.colors.contentNeutralPrimary,
            fontWeight = FontWeight.Black
        ).toSpanStyle()
        val toStyle = DesignSystem.typography.title2.copy(
            color = DesignSystem.colors.contentNeutralPrimary
        ).toSpanStyle()
        val toText = LocalizedStrings.getLocalizedString("tsp.mobile.busResultPage.toText")
        val textMeasurer = rememberTextMeasurer()
        // Width in pixels of the laid-out Text. Zero means it has not been measured yet, and both
        // fit checks then pass, so the first pass is one line with spaces.
        var textWidth by remember { mutableIntStateOf(0) }

        // Break a line only where the single-line text would be wider than the laid-out text
        val originAndToWidth = textMeasurer.measure(
            buildAnnotatedString {
                withStyle(cityStyle) {
                    append(origin)
                    append(" ")
                }
                withStyle(toStyle) {
                    append(toText)
                }
            },
            maxLines = 1
        ).size.width
        // Example: textWidth 300, origin plus " to" measuring 320 gives originAndToFits false, so
        // a newline follows the origin.
        val originAndToFits = !(textWidth != 0 && originAndToWidth > textWidth)
        val fullWidth = textMeasurer.measure(
            buildAnnotatedString {
                withStyle(cityStyle) {
                    append(origin)
                    append(" ")
                }
                withStyle(toStyle) {
                    append(toText)
                }
                withStyle(cityStyle) {
                    append(" ")
                    append(destination)
                }
            },
            maxLines = 1
        ).size.width
        // Example: textWidth 300, origin plus " to" at 200 and the full line at 350 gives fullFits
        // false, so the break moves to before the destination.
        val fullFits = !(textWidth != 0 && fullWidth > textWidth)
        val afterOrigin = if (originAndToFits) " " else "\n"
        // A newline goes before the destination only when origin and "to" fit on one line but the
        // whole text does not. When even origin and "to" overflow, the destination stays after
        // "to" on the second line.
        val beforeDestination = if (originAndToFits && !fullFits) "\n" else " "

        // onSizeChanged writes the measured width back into textWidth. That triggers recomposition
        // with breaks chosen against the real width, so the header can flash a one-line layout on
        // first display.
        Text(
            text = buildAnnotatedString {
                withStyle(cityStyle) {
                    append(origin)
                    append(afterOrigin)
                }
                withStyle(toStyle) {
                    append(toText)
                }
                withStyle(cityStyle) {
                    append(beforeDestination)
                    append(destination)
                }
            },
            modifier = modifier.onSizeChanged { size -> textWidth = size.width }
        )
    }
}

@Composable
private fun ResultCountAndFilterRow(
    uiState: BusResultUiState,
    onFilterClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = DesignSystem.spacings.space16),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only a count of exactly 1 takes the singular key. Zero and every other count use the
        // plural key.
        val resultsKey = if (uiState.resultCount == 1) {
            "tsp.mobile.busResultPage.result"
        } else {
            "tsp.mobile.busResultPage.results"
        }
        // The {{amount}} placeholder becomes the count inside <b> tags for BasicFormatted. For
        // example, 12 becomes "<b>12</b>".
        val resultsText = LocalizedStrings.getLocalizedString(resultsKey)
            .replace("{{amount}}", "<b>${uiState.resultCount}</b>")
        LumiTextView.BasicFormatted(
            resultsText,
            style = DesignSystem.typography.body2.copy(color = DesignSystem.colors.contentNeutralPrimary)
        )
        // The badge reflects the number of applied filters, not whether the result list changed.
        SortAndFilterButton(
            hasBadge = uiState.filter.appliedCount > 0,
            onClick = onFilterClick
        )
    }
}

/**
 * A 24dp tappable sort and filter icon. mergeDescendants combines the Box and its children into
 * one node, so the icon's content description is read out with the Button role.
 */
@Composable
private fun SortAndFilterButton(
    hasBadge: Boolean,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .size(DesignSystem.spacings.space24)
            .clickableWithoutEffect(onClick = onClick)
            .semantics(mergeDescendants = true) {
                role = Role.Button
            }
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_sort_filter),
            contentDescription = LocalizedStrings.getLocalizedString("tsp.mobile.busResultPage.sortAndFilter.containerTitle"),
            modifier = Modifier.size(DesignSystem.spacings.space24),
            tint = DesignSystem.colors.contentNeutralPrimary
        )
        // The red dot is drawn on top of the icon at its top-end corner. Its null content
        // description keeps it out of what accessibility services read.
        if (hasBadge) {
            Icon(
                painter = painterResource(R.drawable.ic_red_dot),
                contentDescription = null,
                modifier = Modifier
                    .size(10.dp)
                    .align(Alignment.TopEnd),
                tint = Color.Red
            )
        }
    }
}

/**
 * Sticky total-price bar that calls onClick from its detail action.
 */
@Composable
private fun LTMSBusSelectionBottomBar(
    summary: BusSummaryUiState,
    onClick: () -> Unit
) {
    // Returns without drawing anything when either currency or amount is empty, so a price is
    // never shown half-built.
    if (summary.currency.isEmpty() || summary.amount.isEmpty()) return
    // The body joins a plus sign, the currency and the amount passed through wrapBold. For
    // example, currency "HKD" and amount "120" give "+HKD" followed by the wrapped 120.
    // navigationBarsPadding keeps the bar above the system navigation bar.
    LumiStickyBottomView(
        modifier = Modifier
            .fillMaxWidth()
            .background(DesignSystem.colors.backgroundNeutralWhite)
            .navigationBarsPadding(),
        layout = LumiStickyBottomView.Layout.Content(
            LumiStickyBottomView.ContentParams(
                title = LocalizedStrings.getLocalizedString("tsp.mobile.busResultPage.summaryPrice.totalPrice"),
                body = "+${summary.currency}${summary.amount.wrapBold()}",
                bodyTrailingIcon = Graphic(R.drawable.ic_right_arrow, null),
                onDetailClick = onClick
            )
        )
    )
}
