/*
 * Renders a flight search card in Jetpack Compose and routes its user actions to callbacks that
 * the caller supplies. SearchPanel reads the Android context and adapts a SearchPanelCallbacks
 * object into a SearchPanelImplCallbacks bundle through small private forwarders. It then hands
 * everything to SearchPanelImpl, which lays out the card. A tab click goes first to the optional
 * onTabSelected and then through dispatchTabClick, which turns the tab into a TripType for
 * onSelectedTabListener or calls the multi-city callback. The forwarders call nullable callbacks
 * with ?.invoke, so a missing callback makes its click do nothing.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.components.searchPanel

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.PromotionSectionState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.PromotionTag
import com.jallenex.cxmobile.tsp_aos.utils.UrlLauncher
import com.jallenex.mobile.uicomponent.CxLazyLoading
import com.jallenex.mobile.uicomponent.CxLazyLoadingBox
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.PrimaryCtaButton
import app.fare.model.TripType
import effects.cardShadow
import localization.LocalizedStrings
import palette.resolveColor
import app.search.SearchPanelSpacer
import app.search.SearchPanelSelectionBox
import app.search.SearchPanelSelectionBoxState
import theme.Theme

/**
 * Public entry point that leaves isLoading at its default of false, so the loading skeleton is
 * never shown from here. The uiState bundle is rebuilt on each recomposition, and its lambdas
 * capture searchPanelCallbacks and context.
 */
@Composable
fun SearchPanel(
    searchPanelSelectionBoxState: State<SearchPanelSelectionBoxState>,
    tabs: List<SearchPanelTopTabType> = DEFAULT_SEARCH_PANEL_TABS,
    searchPanelCallbacks: SearchPanelCallbacks,
    promotionSectionState: State<PromotionSectionState>? = null,
    activeTab: SearchPanelTopTabType? = null,
    onTabSelected: ((SearchPanelTopTabType) -> Unit)? = null,
    extraContent: (@Composable ColumnScope.() -> Unit)? = null,
    showNotice: Boolean = true
) {
    // Context is read here, inside composition, because the redeem click lambda runs later outside
    // composition and cannot read LocalContext itself.
    val context = LocalContext.current
    // The redeem entry is the only one not taken from searchPanelCallbacks; it opens a web view.
    // Wrapped entries go through a helper so that a null callback field becomes a no-op. The
    // remaining entries pass the callback field directly.
    val uiState = SearchPanelImplCallbacks(
        onSearchFlightClicked = { onSearchFromClick(searchPanelCallbacks) },
        onDateSelectionClicked = { onRoundTripClick(searchPanelCallbacks) },
        onCabinPaxSelectionClicked = { onOneWayClick(searchPanelCallbacks) },
        onUpsellTagClicked = { onPromoClick(searchPanelCallbacks, it) },
        onMultiCityTabClicked = { onMultiCityClick(searchPanelCallbacks) },
        onRemovePromotionClicked = { onSearchBackClick(searchPanelCallbacks) },
        onSelectedTabListener = searchPanelCallbacks.onSelectedTabListener,
        onRedeemFlightClicked = { openRedeemFlightLink(context) },
        onApplyPromotionClicked = searchPanelCallbacks.onApplyPromotionClicked,
        onODSwapClicked = searchPanelCallbacks.onODSwapListener,
        onOriginSelectionClicked = searchPanelCallbacks.onOriginSelectionClicked,
        onDestinationSelectionClicked = searchPanelCallbacks.onDestinationSelectionClicked
    )
    SearchPanelImpl(
        tabs = tabs,
        searchPanelSelectionBoxState = searchPanelSelectionBoxState,
        promotionSectionState = promotionSectionState,
        uiState = uiState,
        activeTab = activeTab,
        onTabSelected = onTabSelected,
        extraContent = extraContent,
        showNotice = showNotice
    )
}

/**
 * Lays out the card body. It can be called directly with isLoading set to true to show a
 * block-style loading skeleton in place of the card.
 */
@Composable
fun SearchPanelImpl(
    isLoading: Boolean = false,
    tabs: List<SearchPanelTopTabType> = DEFAULT_SEARCH_PANEL_TABS,
    searchPanelSelectionBoxState: State<SearchPanelSelectionBoxState>,
    promotionSectionState: State<PromotionSectionState>? = null,
    uiState: SearchPanelImplCallbacks,
    activeTab: SearchPanelTopTabType? = null,
    onTabSelected: ((SearchPanelTopTabType) -> Unit)? = null,
    extraContent: (@Composable ColumnScope.() -> Unit)? = null,
    showNotice: Boolean = true
) {
    // remember keeps the same lambda across recompositions until one of the four keys changes, so
    // PanelTopBar gets a stable click handler. A captured value left out of the keys would keep
    // being called in its stale form.
    val onTabClick: (SearchPanelTopTabType) -> Unit = remember(
        tabs,
        uiState.onSelectedTabListener,
        uiState.onMultiCityTabClicked,
        onTabSelected
    ) {
        { nextTab ->
            onTabSelected?.invoke(nextTab)
            // onTabSelected runs before the membership filter in dispatchTabClick, so it also sees
            // tabs not listed in tabs. For example, with tabs = [RETURN, ONE_WAY] and nextTab =
            // MULTI_CITY, onTabSelected fires but neither dispatched listener does.
            dispatchTabClick(nextTab, tabs, uiState.onSelectedTabListener, uiState.onMultiCityTabClicked)
        }
    }
    val panelModifier = Modifier.padding(24.dp)
    // While loading, the skeleton is clipped to the card's rounded corners
    val lazyModifier = if (isLoading) panelModifier.clip(RoundedCornerShape(16.dp)) else panelModifier
    CxLazyLoadingBox(
        modifier = lazyModifier,
        isLoading = isLoading,
        config = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK)
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .background(resolveColor(Theme.colors.backgroundPrimary), RoundedCornerShape(16.dp))
                .cardShadow(),
            colors = CardDefaults.cardColors(containerColor = resolveColor(Theme.colors.backgroundPrimary))
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Spacer(Modifier.height(DesignSystem.spacings.space12))
                PanelTopBar(searchPanelSelectionBoxState, activeTab, tabs, onTabClick)
                SearchPanelSpacer()
                // extraContent replaces the origin, destination, date and cabin selection box
                // together with its trailing spacer; it does not add to them.
                if (extraContent == null) {
                    SearchPanelSelectionBox(
                        searchPanelSelectionBoxState,
                        onOriginClick = uiState.onOriginSelectionClicked,
                        onSwapClick = uiState.onODSwapClicked,
                        onDestinationClick = uiState.onDestinationSelectionClicked,
                        onDateClick = uiState.onDateSelectionClicked,
                        onCabinPaxClick = uiState.onCabinPaxSelectionClicked
                    )
                    SearchPanelSpacer()
                } else {
                    extraContent()
                }
                // A null promotionSectionState hides the promotion section entirely, and null is
                // the default in both composables.
                if (promotionSectionState != null) {
                    PromotionSection(
                        searchPanelSelectionBoxState,
                        promotionSectionState,
                        uiState.onApplyPromotionClicked,
                        uiState.onRemovePromotionClicked,
                        uiState.onUpsellTagClicked
                    )
                }
                // The redeem button is always rendered, whatever extraContent or showNotice hold.
                RedeemFlightBtn(uiState.onRedeemFlightClicked)
                // showNotice governs only PriceResult; the search button below is always present.
                if (showNotice) {
                    PriceResult(searchPanelSelectionBoxState)
                }
                // The Button role is set in semantics so accessibility services announce the
                // control as a button. A click reaches onSearchFlightClicked through
                // onSearchButtonClick.
                PrimaryCtaButton(
                    modifier = Modifier
                        .semantics { role = Role.Button }
                        .padding(start = 24.dp, top = 2.dp, end = 24.dp, bottom = 24.dp)
                        .fillMaxWidth(),
                    text = LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.searchBtnText"),
                    onClick = { onSearchButtonClick(uiState) }
                )
            }
        }
    }
}

const val UPSELL_TAG_MAX_COUNT = 3

/**
 * Default tab set for both composables. dispatchTabClick ignores any tab missing from the list
 * passed as tabs, so a caller that passes a shorter list disables the tabs it leaves out.
 */
private val DEFAULT_SEARCH_PANEL_TABS = listOf(
    SearchPanelTopTabType.RETURN,
    SearchPanelTopTabType.ONE_WAY,
    SearchPanelTopTabType.MULTI_CITY,
    SearchPanelTopTabType.STOP_OVER_IN_HK
)

/**
 * Calls the search-flight field of SearchPanelCallbacks; the forwarders below follow the same
 * pattern, each calling one nullable field.
 */
private fun onSearchFromClick(callbacks: SearchPanelCallbacks) {
    callbacks.onSearchFlightClicked?.invoke()
}

/**
 * Calls the date-selection callback, which SearchPanel wires to the selection box's date click.
 */
private fun onRoundTripClick(callbacks: SearchPanelCallbacks) {
    callbacks.onDateSelectionClicked?.invoke()
}

/**
 * Calls the cabin and passenger callback, which is wired to the selection box's cabin and
 * passenger click.
 */
private fun onOneWayClick(callbacks: SearchPanelCallbacks) {
    callbacks.onCabinPaxSelectionClicked?.invoke()
}

/**
 * Passes the clicked PromotionTag through unchanged.
 */
private fun onPromoClick(callbacks: SearchPanelCallbacks, tag: PromotionTag) {
    callbacks.onUpsellTagClicked?.invoke(tag)
}

/**
 * The multi-city tab click is forwarded to onMultiCityTabClicked.
 */
private fun onMultiCityClick(callbacks: SearchPanelCallbacks) {
    callbacks.onMultiCityTabClicked?.invoke()
}

/**
 * Wired in SearchPanel to the promotion section's remove action.
 */
private fun onSearchBackClick(callbacks: SearchPanelCallbacks) {
    callbacks.onRemovePromotionClicked?.invoke()
}

// Forwards a tab click to the trip-type listener, or to the multi-city callback
fun dispatchTabClick(
    tab: SearchPanelTopTabType,
    tabs: List<SearchPanelTopTabType>,
    onSelectedTabListener: ((TripType) -> Unit)?,
    onMultiCityTabClicked: (() -> Unit)?
) {
    // Membership check against the given tab list. With the default list, every tab handled below
    // passes.
    if (tabs.indexOf(tab) == -1) return
    // RETURN, ONE_WAY and STOP_OVER_IN_HK map to TripType values for the single listener.
    // MULTI_CITY goes to its own callback with no TripType, and any other tab value does nothing.
    when (tab) {
        SearchPanelTopTabType.RETURN -> onSelectedTabListener?.invoke(TripType.RETURN)
        SearchPanelTopTabType.ONE_WAY -> onSelectedTabListener?.invoke(TripType.ONE_WAY)
        SearchPanelTopTabType.MULTI_CITY -> onMultiCityTabClicked?.invoke()
        SearchPanelTopTabType.STOP_OVER_IN_HK -> onSelectedTabListener?.invoke(TripType.STOPOVER)
        else -> Unit
    }
}

/**
 * A null onSearchFlightClicked makes the search button do nothing.
 */
private fun onSearchButtonClick(uiState: SearchPanelImplCallbacks) {
    uiState.onSearchFlightClicked?.invoke()
}

/**
 * Both the URL and the page title are localized strings, so the link target can differ by locale.
 */
private fun openRedeemFlightLink(context: Context) {
    UrlLauncher.openWebView(
        context,
        LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.redeemFlight.link"),
        LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.redeemPageBrowserTitle")
    )
}
