/*
 * Lays out the refund-cancel screen: a top bar with a back action, then an area holding the body
 * above the bottom bar, with an error panel laid over both when loading fails. The state passes
 * down unchanged to RefundCancelBody and RefundCancelBottomBar, and each user action goes back up
 * through a callback. RefundCancelImpl keeps no state of its own. The checkbox callback is wired
 * to the body's onTermsLinkClick. onSummaryCardMoreClick serves both the body's info tap and the
 * bottom bar's detail arrow.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.tsp_aos.ui.components.CustomTopBar
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.layer.ui.LoadStatus
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.layer.ui.RefundCancelState
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiHalfPageError.LumiHalfPageErrorView
import localization.LocalizedStrings

@Composable
fun RefundCancelImpl(
    state: RefundCancelState,
    onBackClick: () -> Unit,
    onRetryClick: () -> Unit,
    onConfirmClick: () -> Unit,
    onSummaryCardMoreClick: () -> Unit,
    onSplitClick: () -> Unit,
    onEditClick: () -> Unit,
    onAddOnsClick: () -> Unit,
    onCheckBoxClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(DesignSystem.colors.backgroundNeutralWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CustomTopBar(
            title = LocalizedStrings.getLocalizedString("tsp.mobile.reviewCancel.topBar.title"),
            onBackButton = onBackClick,
        )
        // weight(1f) gives this Box all the height left under the top bar, so the error overlay
        // and the content share that space.
        Box(
            modifier = Modifier.weight(1f).fillMaxHeight(),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The body's weight(1f) takes the space the bottom bar does not need, so the bar
                // sits at the end of the column.
                RefundCancelBody(
                    modifier = Modifier.weight(1f),
                    state = state,
                    onTermsLinkClick = onCheckBoxClick,
                    onInfoClick = onSummaryCardMoreClick,
                    onSplitClick = onSplitClick,
                    onEditClick = onEditClick,
                    onAddOnsClick = onAddOnsClick,
                )
                RefundCancelBottomBar(
                    state = state,
                    onConfirmClick = onConfirmClick,
                    onSummaryCardMoreClick = onSummaryCardMoreClick,
                )
            }
            // Composed after the Column inside the Box, so the error panel covers the body and
            // bottom bar instead of replacing them; both stay composed beneath it.
            if (state.loadStatus == LoadStatus.FAILURE) {
                ErrorContent(
                    onRetryClick = onRetryClick,
                )
            }
        }
    }
}

@Composable
fun ErrorContent(onRetryClick: () -> Unit) {
    // The white background is what hides the content drawn under this panel in the Box.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(DesignSystem.colors.backgroundNeutralWhite)
            .padding(horizontal = DesignSystem.spacings.space16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Leaves a blank 106dp band of the white panel above the error view, which then fills the
        // rest of the height.
        Spacer(modifier = Modifier.height(106.dp))
        LumiHalfPageErrorView(
            modifier = Modifier.fillMaxHeight(),
            graphic = LumiHalfPageErrorView.DefaultGraphic,
            title = LocalizedStrings.getLocalizedString("tsp.mobile.reviewCancel.errorPage.title"),
            body = LocalizedStrings.getLocalizedString("tsp.mobile.reviewCancel.errorPage.subTitle"),
            primaryButtonText = LocalizedStrings.getLocalizedString("tsp.mobile.reviewCancel.errorPage.reload"),
            primaryEnabled = true,
            primaryAction = { onRetryClick() },
        )
    }
}
