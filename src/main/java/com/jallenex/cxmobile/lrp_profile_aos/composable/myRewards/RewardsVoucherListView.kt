/*
 * Renders a voucher screen by switching on the voucher state: an empty-state message with a call
 * to action, the loaded list, or an error with a retry button. Each branch wires only its own
 * callback, so onEmptyActionClick fires only from the empty view, onRetryClick only from the error
 * view and onItemClick only from the list. The caller's modifier goes on each branch's outer
 * container, while the inner error views build their own full-width modifier with top padding.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.myRewards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.theme.AppConstants
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiHalfPageError.LumiHalfPageErrorView
import rewards.voucher.RewardsVoucherItemState
import rewards.voucher.RewardsVoucherState

@Composable
fun RewardsVoucherListView(
    uiState: RewardsVoucherState,
    listState: LazyListState,
    onItemClick: (RewardsVoucherItemState) -> Unit,
    onEmptyActionClick: () -> Unit,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    when (uiState) {
        is RewardsVoucherState.Empty -> {
            val emptyState = uiState.emptyState
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .padding(horizontal = AppConstants.horizontalPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The inner Box fills the whole column and centres the message, so the column's
                // top arrangement has little effect on this single child.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    val errorModifier = Modifier
                        .fillMaxWidth()
                        .padding(top = AppConstants.topPadding)
                    // Only show a header graphic when an image URL is present
                    val headerImg = emptyState.imageUrl.takeIf { !it.isNullOrBlank() }
                    // For example, an imageUrl that is null, empty or only spaces becomes null and
                    // takes the branch without a graphic, while a non-blank URL is shown as a
                    // network graphic with its two extra arguments passed as null.
                    if (headerImg != null) {
                        LumiHalfPageErrorView(
                            modifier = errorModifier,
                            graphic = Graphic.Network(headerImg, null, null),
                            title = emptyState.title,
                            body = emptyState.body,
                            primaryButtonText = emptyState.ctaText,
                            primaryEnabled = true,
                            primaryAction = onEmptyActionClick
                        )
                    } else {
                        LumiHalfPageErrorView(
                            modifier = errorModifier,
                            title = emptyState.title,
                            body = emptyState.body,
                            primaryButtonText = emptyState.ctaText,
                            primaryEnabled = true,
                            primaryAction = onEmptyActionClick
                        )
                    }
                }
            }
        }

        is RewardsVoucherState.Loaded -> {
            // The caller's LazyListState is passed straight through, so scroll position is kept by
            // whoever owns that state object rather than by this view.
            RewardsVoucherListContent(
                state = listState,
                creditedCount = uiState.creditedCountText,
                partnerMessage = uiState.partnerMessageText,
                voucherItems = uiState.items,
                onVoucherClick = onItemClick,
                modifier = modifier
            )
        }

        is RewardsVoucherState.Error -> {
            // Unlike the empty branch, the error view sits directly in a centred Box with no
            // column and no header graphic, and its button label comes from the state's retry
            // text.
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .padding(horizontal = AppConstants.horizontalPadding),
                contentAlignment = Alignment.Center
            ) {
                // primaryEnabled is always true here, so the button stays tappable and each tap
                // calls onRetryClick.
                LumiHalfPageErrorView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = AppConstants.topPadding),
                    title = uiState.title,
                    body = uiState.body,
                    primaryButtonText = uiState.retryButtonText,
                    primaryEnabled = true,
                    primaryAction = onRetryClick
                )
            }
        }
    }
}
