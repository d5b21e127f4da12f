/*
 * Builds a scrollable sheet that lists every breakdown refund entry, followed by one payment
 * information block. RefundBreakdownSheet chooses which RefundDetailData feeds that block.
 * buildItems then emits one lazy item per breakdown entry, plus a final item whose ItemContent
 * renders RefundPaymentInfo only when the chosen data is non-null.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.pelriFenCard

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.pelrifen.RefundDetail
import app.pelrifen.RefundPaymentInfo

import com.jallenex.cxmobile.tsp_aos.utils.UiUtils
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

/**
 * With no data passed in, this trailing list item emits nothing.
 */
@Composable
private fun LazyListScope.ItemContent(item: RefundDetailData?, state: PelriFenCardState, lazyListScope: LazyItemScope) {
    with(lazyListScope) {
        item?.let {
            RefundPaymentInfo(
                refundDetailData = it,
                paymentMethods = state.refundPaymentInfoList,
                paymentHints = state.refundPaymentHintList
            )
        }
    }
}

private fun LazyListScope.buildItems(state: PelriFenCardState, item: RefundDetailData?, lazyListScope: LazyListScope) {
    val data = state.breakdownRefundDetailList
    // Dividers appear only when there are several entries: 3 entries give true, while 1 or 0 give
    // false.
    val showSubtitle: Boolean = data.size > 1
    lazyListScope.itemsIndexed(data) { index, detail ->
        if (index == 0) Spacer(modifier = Modifier.Companion.height(DesignSystem.spacings.space8))
        RefundDetail(data = detail, showDivider = showSubtitle)
        Spacer(modifier = Modifier.Companion.height(DesignSystem.spacings.space8))
    }
    // Appended after all breakdown rows, so the payment info always comes last.
    lazyListScope.item {
        lazyListScope.ItemContent(item = item, state = state, lazyListScope = this)
    }
}

/**
 * @state state to refresh content
 */
@Composable
fun RefundBreakdownSheet(
    state: PelriFenCardState
) {
    val lazyListState = rememberLazyListState()
    // Exactly one breakdown entry is shown with its own payment info; 0 or 2+ entries fall back to
    // the total detail.
    val item = if (state.breakdownRefundDetailList.size == 1) state.breakdownRefundDetailList.firstOrNull() else state.totalRefundDetail

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = UiUtils.getAdaptiveBottomPadding()),
        state = lazyListState
    ) {
        buildItems(state = state, item = item, lazyListScope = this)
    }
}
