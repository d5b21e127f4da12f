/*
 * Builds the whole bus review screen: a top bar titled from config.titleKey sits over a scrolling
 * list, and a toast host is layered on top in the same Box. lazyContent fills the list in a fixed
 * order: an optional error message, the journey card, the price summary card, then the consent and
 * CTA block. Each of these is a separate item fed from one BusReviewUiState. Callbacks pass
 * through unchanged, and edit, delete and select carry the BusDirection they act on.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusReview.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.raltevex.busreview.BusReviewUiState
import com.jallenex.cxmobile.tsp_aos.ui.components.CustomTopBar
import com.jallenex.cxmobile.tsp_aos.ui.components.toastHost.ToastHost
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusDirection
import com.jallenex.cxmobile.tsp_aos.utils.UiUtils
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import localization.getLocalizedString

/**
 * Delegates to journeyCard, passing state.journeys and all three per-direction callbacks.
 */
@Composable
private fun LazyItemScope.bodyItem(state: BusReviewUiState, onEdit: (BusDirection) -> Unit, onDelete: (BusDirection) -> Unit, onSelect: (BusDirection) -> Unit) = journeyCard(state.journeys, onEdit, onDelete, onSelect)

/**
 * The close handler is null, so the message offers no dismiss control. It shows state.errorTitle
 * with the text that lazyContent unwrapped from errorMsg.
 */
@Composable
private fun LazyItemScope.errorItem(state: BusReviewUiState, message: String) = LumiMessageView(preset = LumiMessageViewPreset.error, message = message, icon = LumiMessageViewPreset.error.icon, title = state.errorTitle, onCloseClick = null)

/**
 * The add action becomes the price summary card's click handler.
 */
@Composable
private fun LazyItemScope.actionItem(state: BusReviewUiState, onClick: () -> Unit) = LTMSBusReviewPriceSummaryCard(state, onClick)

/**
 * Resolves the button label from config.ctaKey during composition and routes the link and CTA
 * callbacks into the consent block.
 */
@Composable
private fun LazyItemScope.ctaItem(state: BusReviewUiState, config: LTMSBusReviewScreenConfig, onConsentLinkClick: (String) -> Unit, onCtaClick: () -> Unit) = LTMSBusReviewConsentContent(state, getLocalizedString(config.ctaKey), onConsentLinkClick, onCtaClick)

/**
 * The error item is emitted only when state.errorMsg is non-null. For example, a null errorMsg
 * gives three items, while any message gives four, with the error first.
 */
private fun LazyListScope.lazyContent(state: BusReviewUiState, onEdit: (BusDirection) -> Unit, onDelete: (BusDirection) -> Unit, onSelect: (BusDirection) -> Unit, onAddAction: () -> Unit, config: LTMSBusReviewScreenConfig, onConsentLinkClick: (String) -> Unit, onCtaClick: () -> Unit) { state.errorMsg?.let { message ->
        item { errorItem(state, message) }
    }
    item { bodyItem(state, onEdit, onDelete, onSelect) }
    item { actionItem(state, onAddAction) }
    item { ctaItem(state, config, onConsentLinkClick, onCtaClick) }
}

@Composable
fun LTMSBusReviewContent(
    state: BusReviewUiState,
    config: LTMSBusReviewScreenConfig,
    onBack: () -> Unit,
    onEdit: (BusDirection) -> Unit,
    onConsentLinkClick: (String) -> Unit,
    onCtaClick: () -> Unit,
    onAddAction: () -> Unit,
    onDelete: (BusDirection) -> Unit,
    onSelect: (BusDirection) -> Unit
) =
    Box(modifier = Modifier.fillMaxSize().background(DesignSystem.colors.backgroundNeutralOrange), contentAlignment = Alignment.Center) {
        Column( modifier = Modifier
                .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
            CustomTopBar(title = getLocalizedString(config.titleKey), onBackButton = onBack)
            // weight(1f) gives the list only the height left below the top bar, so its content
            // scrolls rather than overflowing the column.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentPadding = PaddingValues(
                    start = DesignSystem.spacings.space16,
                    top = DesignSystem.spacings.space24,
                    end = DesignSystem.spacings.space16,
                    bottom = DesignSystem.spacings.space24
                ),
                verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space24)
            ) {
                lazyContent(state, onEdit, onDelete, onSelect, onAddAction, config, onConsentLinkClick, onCtaClick)
            }
        }
        // Declared after the Column, so the Box draws it above the list. It gets TopCenter
        // alignment, a 1500 ms auto-dismiss time and the adaptive bottom padding.
        ToastHost(
            modifier = Modifier.fillMaxSize().padding(bottom = UiUtils.getAdaptiveBottomPadding()),
            alignment = Alignment.TopCenter,
            autoDismissTimeMillis = 1500L
        )
    }
