/*
 * Renders a scrollable rewards voucher list. RewardsVoucherListContent puts a fixed spacer above a
 * LazyColumn, and addVoucherItems fills that column with an optional credited-count header, an
 * optional partner message, and then one card per voucher. Each card turns a
 * RewardsVoucherItemState into LumiVoucherCardView parameters, and taps go back to the caller's
 * onVoucherClick with the tapped item. The caller owns the LazyListState, so the scroll position
 * is kept outside this code.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.myRewards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiVoucherCard.LumiVoucherCardView
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import rewards.voucher.RewardsVoucherItemState
import rewards.voucher.VoucherIconMapper

/**
 * The id is the lazy-list key, so each card keeps its state when items move. LazyColumn rejects
 * duplicate keys, so ids must be unique within voucherItems.
 */
private fun itemKey(item: RewardsVoucherItemState): Any = item.id

@Composable
private fun RewardsVoucherCard(
    item: RewardsVoucherItemState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Disabled vouchers or vouchers without CTA text show no link; only actionable ones get a click handler
    val linkParams = if (item.isDisabled || item.ctaText.isBlank()) {
        null
    } else if (item.isActionable) {
        LumiVoucherCardView.LinkParams(
            text = item.ctaText,
            onClick = onClick,
        )
    } else {
        // An enabled voucher that is not actionable still shows its CTA text, but the link has no
        // handler, so the card below also gets no click.
        LumiVoucherCardView.LinkParams(
            text = item.ctaText,
        )
    }

    // The whole card is clickable only when linkParams carries a handler. For example, an enabled,
    // actionable voucher with CTA "Redeem" responds to both link and card taps, and any other
    // voucher responds to neither.
    LumiVoucherCardView(
        modifier = modifier.fillMaxWidth(),
        state = if (item.isDisabled) {
            // isDisabled is also passed to VoucherIconMapper, so the trailing icon and the card
            // state always agree.
            LumiVoucherCardView.State.DefaultDisabled
        } else {
            LumiVoucherCardView.State.Default
        },
        cardParams = LumiVoucherCardView.CardParams(
            trailingIcon = LumiVoucherCardView.TrailingIcon.Graphic(
                graphic = Graphic(
                    VoucherIconMapper.getIconRes(
                        type = item.iconType,
                        isDisabled = item.isDisabled,
                    ),
                    null,
                ),
            ),
            leadIn = item.leadIn,
            title = item.title,
            tags = item.tags,
            body = item.body,
            supportingText = item.supportingText,
            link = linkParams,
            titleMaxLines = 3,
            bodyMaxLines = 3,
            supportingMaxLines = 2,
        ),
        onClick = if (linkParams?.onClick != null) onClick else null,
    )
}

@Composable
private fun RewardsVoucherCreditedCount(count: String) {
    // The count string is shown exactly as given, with no number formatting.
    LumiTextView.BasicFormatted(
        text = count,
        visuals = TextVisuals(color = DesignSystem.colors.contentNeutralPrimary),
        style = DesignSystem.typography.header3,
    )
}

@Composable
private fun RewardsVoucherPartnerMessage(message: String) {
    // onCloseClick is null, so the partner message cannot be dismissed.
    LumiMessageView(
        modifier = Modifier.fillMaxWidth(),
        preset = LumiMessageViewPreset.notification,
        message = message,
        containerColor = DesignSystem.colors.backgroundNeutralLightgray,
        onCloseClick = null,
    )
}

private fun LazyListScope.addVoucherItems(
    creditedCount: String,
    partnerMessage: String,
    voucherItems: List<RewardsVoucherItemState>,
    onVoucherClick: (RewardsVoucherItemState) -> Unit,
) {
    // A blank or whitespace-only count leaves this header row out entirely.
    if (creditedCount.isNotBlank()) {
        // These fixed string keys share one key space with the voucher ids, so an id equal to one
        // of them would clash.
        item(key = "credited-count", contentType = "credited-count") {
            RewardsVoucherCreditedCount(creditedCount)
        }
    }

    if (partnerMessage.isNotBlank()) {
        item(key = "partner-message", contentType = "partner-message") {
            RewardsVoucherPartnerMessage(partnerMessage)
        }
    }

    // Every card shares one contentType, so Compose can reuse a scrolled-off card's composition
    // for another card.
    items(
        count = voucherItems.size,
        key = { index -> itemKey(voucherItems[index]) },
        contentType = { "voucher-card" },
    ) { index ->
        val item = voucherItems[index]
        RewardsVoucherCard(
            item = item,
            onClick = { onVoucherClick(item) },
        )
    }
}

@Composable
fun RewardsVoucherListContent(
    state: LazyListState,
    creditedCount: String,
    partnerMessage: String,
    voucherItems: List<RewardsVoucherItemState>,
    onVoucherClick: (RewardsVoucherItemState) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The spacer sits outside the LazyColumn, so this top gap stays fixed while the list
        // scrolls.
        Spacer(modifier = Modifier.height(DesignSystem.spacings.space16))
        // No top padding is set because the spacer above already supplies it. spacedBy puts 16
        // between all rows, the header rows included.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = state,
            contentPadding = PaddingValues(
                start = DesignSystem.spacings.space16,
                end = DesignSystem.spacings.space16,
                bottom = DesignSystem.spacings.space24,
            ),
            verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space16),
        ) {
            // With blank strings and an empty voucherItems list, the column renders no rows.
            addVoucherItems(
                creditedCount = creditedCount,
                partnerMessage = partnerMessage,
                voucherItems = voucherItems,
                onVoucherClick = onVoucherClick,
            )
        }
    }
}
