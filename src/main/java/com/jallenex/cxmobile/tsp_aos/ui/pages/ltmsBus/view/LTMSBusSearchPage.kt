/*
 * Builds a bus search screen in Compose: a top app bar with a back button and an optional text
 * link, then either a skeleton placeholder or a scrolling list. The list shows an error message
 * and a reminder message when each is present, followed by the search panel. Every user callback
 * is passed unchanged from LTMSBusSearchPage through the private builders down to
 * LTMSBusSearchPanelContent. One BusPanelState is read at each layer, so flags such as
 * skeletonLoading, showLaterPurchase and the message fields decide what is drawn on each
 * recomposition.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusPanelState
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusRouteEndpoint
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusTripType
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import com.jallenex.mobile.uicomponent.lumiTopAppBar.LumiTopAppBarView
import com.jallenex.tsp.R
import localization.LocalizedStrings
import skeleton.ui.TSPSkeletonLoadingView
import skeleton.ui.TSPSkeletonLoadingViewState

/**
 * Each callback defaults to a private function that ignores its input, so a caller can pass only
 * the events it handles.
 */
@Composable
fun LTMSBusSearchPage(
    state: BusPanelState,
    onBack: () -> Unit = ::noOpBack,
    onLaterPurchase: () -> Unit = ::noOpLaterPurchase,
    onSelection: (BusRouteEndpoint) -> Unit = ::ignoreSelection,
    onSearchEvent: (BusTripType) -> Unit = ::ignoreSearchEvent,
    onToggle: (Boolean) -> Unit = ::ignoreToggle,
    onSwap: () -> Unit = ::noOpSwap,
    onSearch: () -> Unit = ::noOpSearch,
    onDateClick: () -> Unit = ::noOpDateClick
) {
    // When showLaterPurchase is false the app bar gets a null trailing action and shows no link on
    // the right.
    val trailingAction = if (state.showLaterPurchase) {
        LumiTopAppBarView.TrailingAction.TextLink(
            LumiTopAppBarView.TextLinkButtonParams(
                text = localize("tsp.mobile.busSearchPage.panel.laterPurchaseLabel"),
                onTapped = onLaterPurchase
            )
        )
    } else {
        null
    }

    // The app bar is the Column's first child, so it stays at the top whether the skeleton or the
    // list is shown below it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.background_alert)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LumiTopAppBarView(
            variant = LumiTopAppBarView.Variant.Small(hasDivider = true),
            modifier = Modifier.background(color = DesignSystem.colors.backgroundNeutralWhite),
            color = DesignSystem.colors.backgroundNeutralWhite,
            title = localize("tsp.mobile.busSearchPage.panel.pageTitle"),
            params = LumiTopAppBarView.IconButtonParams(
                icon = Graphic.Local.WithResourceId(
                    resourceId = R.drawable.btn_back,
                    contentDescription = localize("tsp.mobile.accessibility.common.backIcon"),
                    colorFilter = ColorFilter.tint(color = DesignSystem.colors.contentNeutralPrimary)
                ),
                onTapped = onBack
            ),
            trailingAction = trailingAction
        )

        // The search content is built only when loading is over. It still runs in the Column's
        // ColumnScope, which lets buildSearchContent use weight.
        SkeletonLoading(state) {
            buildSearchContent(
                state = state,
                onSelection = onSelection,
                onSearchEvent = onSearchEvent,
                onToggle = onToggle,
                onSwap = onSwap,
                onSearch = onSearch,
                onDateClick = onDateClick
            )
        }
    }
}

/**
 * While skeletonLoading is true, the content lambda is never called. A single 330 dp rounded block
 * is drawn instead, with the same 16 and 24 spacing that the list uses for its content padding.
 */
@Composable
fun SkeletonLoading(state: BusPanelState, content: @Composable () -> Unit) {
    if (state.skeletonLoading) {
        TSPSkeletonLoadingView(
            state = TSPSkeletonLoadingViewState(isLoading = true),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = DesignSystem.spacings.space16,
                    vertical = DesignSystem.spacings.space24
                )
                .height(330.dp)
                .clip(RoundedCornerShape(DesignSystem.radii.radius8))
        )
    } else {
        content()
    }
}

/**
 * Declared on ColumnScope so the list can claim the height left over under the app bar.
 */
@Composable
private fun ColumnScope.buildSearchContent(
    state: BusPanelState,
    onSelection: (BusRouteEndpoint) -> Unit,
    onSearchEvent: (BusTripType) -> Unit,
    onToggle: (Boolean) -> Unit,
    onSwap: () -> Unit,
    onSearch: () -> Unit,
    onDateClick: () -> Unit
) {
    // weight(1f) bounds the LazyColumn to the remaining space, so it scrolls inside the screen
    // rather than measuring its full content height.
    LazyColumn(
        modifier = Modifier
            .weight(1f)
            .fillMaxWidth(),
        contentPadding = PaddingValues(
            horizontal = DesignSystem.spacings.space16,
            vertical = DesignSystem.spacings.space24
        ),
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space8)
    ) {
        buildLazyContent(
            state = state,
            onSelection = onSelection,
            onSearchEvent = onSearchEvent,
            onToggle = onToggle,
            onSwap = onSwap,
            onSearch = onSearch,
            onDateClick = onDateClick
        )
    }
}

/**
 * Not composable: it only registers items in the LazyColumn, in a fixed order of error, reminder,
 * then panel. Each is separated by the 8 dp spacedBy gap.
 */
private fun LazyListScope.buildLazyContent(
    state: BusPanelState,
    onSelection: (BusRouteEndpoint) -> Unit,
    onSearchEvent: (BusTripType) -> Unit,
    onToggle: (Boolean) -> Unit,
    onSwap: () -> Unit,
    onSearch: () -> Unit,
    onDateClick: () -> Unit
) {
    // Only a null errorMsg skips this item. An empty string still adds a message row.
    state.errorMsg?.let { errorMessage ->
        item { errorMessageItem(state = state, errorText = errorMessage) }
    }

    // The reminder is independent of the error, so both messages can appear together, each above
    // the panel.
    state.reminderMsg?.let { reminderMessage ->
        item { reminderMessageItem(state = state, reminderText = reminderMessage) }
    }

    item {
        bodyContent(
            state = state,
            onSelection = onSelection,
            onSearchEvent = onSearchEvent,
            onToggle = onToggle,
            onSwap = onSwap,
            onSearch = onSearch,
            onDateClick = onDateClick
        )
    }
}

/**
 * The body text comes from the argument and the title from state.errorTitle. The icon is read from
 * the same error preset so the two stay matched.
 */
@Composable
private fun LazyItemScope.errorMessageItem(state: BusPanelState, errorText: String) {
    LumiMessageView(
        message = errorText,
        preset = LumiMessageViewPreset.error,
        icon = LumiMessageViewPreset.error.icon,
        title = state.errorTitle
    )
}

/**
 * Mirrors errorMessageItem but uses the reminder preset and state.reminderTitle.
 */
@Composable
private fun LazyItemScope.reminderMessageItem(state: BusPanelState, reminderText: String) {
    LumiMessageView(
        message = reminderText,
        preset = LumiMessageViewPreset.reminder,
        icon = LumiMessageViewPreset.reminder.icon,
        title = state.reminderTitle
    )
}

/**
 * Renames callbacks for the panel: onSelection becomes onStation, onSearchEvent becomes onTripType
 * and onToggle becomes onSameStationToggle. The other three keep their names.
 */
@Composable
private fun LazyItemScope.bodyContent(
    state: BusPanelState,
    onSelection: (BusRouteEndpoint) -> Unit,
    onSearchEvent: (BusTripType) -> Unit,
    onToggle: (Boolean) -> Unit,
    onSwap: () -> Unit,
    onSearch: () -> Unit,
    onDateClick: () -> Unit
) {
    LTMSBusSearchPanelContent(
        state = state,
        onStation = onSelection,
        onTripType = onSearchEvent,
        onSameStationToggle = onToggle,
        onSwap = onSwap,
        onSearch = onSearch,
        onDateClick = onDateClick
    )
}

/**
 * The no-op defaults are named functions so that function references can serve as the default
 * parameter values in LTMSBusSearchPage.
 */
private fun noOpBack() = Unit

private fun noOpSearch() = Unit

private fun noOpSwap() = Unit

private fun noOpDateClick() = Unit

private fun noOpLaterPurchase() = Unit

/**
 * The parameter is unused but required so the reference matches the (BusRouteEndpoint) -> Unit
 * type, and the suppression silences the warning.
 */
private fun ignoreSelection(@Suppress("UNUSED_PARAMETER") endpoint: BusRouteEndpoint) = Unit

private fun ignoreToggle(@Suppress("UNUSED_PARAMETER") enabled: Boolean) = Unit

private fun ignoreSearchEvent(@Suppress("UNUSED_PARAMETER") event: BusTripType) = Unit

/**
 * Public helper that passes the key unchanged to LocalizedStrings and returns its result. The page
 * uses it for the title, the link label and the back icon's content description.
 */
fun localize(key: String): String = LocalizedStrings.getLocalizedString(key)
