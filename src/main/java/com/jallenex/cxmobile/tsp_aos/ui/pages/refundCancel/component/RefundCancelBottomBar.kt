/*
 * Draws the sticky bottom bar of the refund-cancel screen: a LumiStickyBottomView whose content
 * shows the total refund fare with a detail arrow, and whose button reports confirm taps. The load
 * status in RefundCancelState decides what is shown. While the status is LOADING,
 * createContentParams leaves out the title, price, icon and detail click. In that same state,
 * RefundCancelBottomBarSkeletonLoading lays a small placeholder bar over the start of the same
 * Box.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import formatting.formatPrice
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.layer.ui.LoadStatus
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.layer.ui.RefundCancelState
import com.jallenex.cxmobile.tsp_aos.utils.UiUtils
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiStickyBottom.LumiStickyBottomView
import com.jallenex.tsp.R
import localization.LocalizedStrings
import skeleton.ui.TSPSkeletonLoadingView
import skeleton.ui.TSPSkeletonLoadingViewState

@Composable
fun RefundCancelBottomBar(
    state: RefundCancelState,
    onConfirmClick: (() -> Unit)? = null,
    onSummaryCardMoreClick: (() -> Unit)? = null,
) {
    Box(
        modifier = Modifier.padding(bottom = UiUtils.getAdaptiveBottomPadding()),
        contentAlignment = Alignment.TopStart,
    ) {
        // isPrimaryEnabled is always true, so the confirm button stays tappable even while
        // loading.
        LumiStickyBottomView(
            layout = LumiStickyBottomView.Layout.Content(
                contentParam = createContentParams(state, onSummaryCardMoreClick),
                buttonParam = LumiStickyBottomView.ButtonParams(
                    LocalizedStrings.getLocalizedString("tsp.mobile.reviewCancel.confirm"),
                ) { onConfirmClick?.invoke() },
            ),
            isPrimaryEnabled = true,
        )
        // Placed after the sticky view in the Box, so it is drawn on top of it, centred vertically
        // at the start edge.
        RefundCancelBottomBarSkeletonLoading(
            state = state,
            modifier = Modifier.align(Alignment.CenterStart),
        )
    }
}

@Composable
fun RefundCancelBottomBarSkeletonLoading(
    state: RefundCancelState,
    modifier: Modifier = Modifier,
) {
    if (state.loadStatus == LoadStatus.LOADING) {
        TSPSkeletonLoadingView(
            modifier = modifier
                .padding(start = DesignSystem.spacings.space16)
                .size(width = 100.dp, height = 12.dp)
                .clip(RoundedCornerShape(DesignSystem.radii.radius8)),
            state = TSPSkeletonLoadingViewState(
                isLoading = true,
            ),
        )
    }
}

fun createContentParams(
    state: RefundCancelState,
    onSummaryCardMoreClick: (() -> Unit)?,
): LumiStickyBottomView.ContentParams {
    return if (state.loadStatus == LoadStatus.LOADING) {
        LumiStickyBottomView.ContentParams(body = "")
    } else {
        LumiStickyBottomView.ContentParams(
            title = LocalizedStrings.getLocalizedString("tsp.mobile.reviewCancel.toBeRefunded"),
            body = state.pelriFenCardState.totalRefundDetail.totalFare.formatPrice(),
            bodyTrailingIcon = Graphic(R.drawable.ic_right_arrow, ""),
            onDetailClick = onSummaryCardMoreClick,
        )
    }
}
