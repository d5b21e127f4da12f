/*
 * Renders the body of a refund-cancel screen as a lazy list of three items driven entirely by a
 * RefundCancelState: an error banner, the main booking content, and a terms checkbox followed by
 * an FAQ hint. RefundCancelBody forwards every argument to the private Content, which owns the
 * list scroll state. Content keys two effects on state fields: one scrolls to the top when an
 * error message appears, the other scrolls to the bottom when the checkbox error flag turns on.
 * While loadStatus is LOADING, the middle item is replaced by skeleton placeholders and user
 * scrolling is disabled, but the banner, checkbox and hint still render. Apart from the list
 * position, no state is held here; every tap is passed up through the callbacks.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import addons.BraroVio
import modifiers.wrapBold
import com.jallenex.cxmobile.tsp_aos.ui.pages.atcRefund.view.components.ATCRefundFlightInfoList
import com.jallenex.cxmobile.tsp_aos.ui.pages.atcRefund.view.components.ATCRefundPassengerList
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.layer.ui.LoadStatus
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.layer.ui.RefundCancelState
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.pelriFenCard.PelriFenCard
import com.jallenex.cxmobile.tsp_aos.utils.UrlLauncher
import com.jallenex.cxmobile.tsp_aos.utils.renderMustache
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem.borders
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem.colors
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem.radii
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem.spacings
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem.typography
import com.jallenex.mobile.uicomponent.lumiCheckbox.LumiCheckboxView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import localization.LocalizedStrings
import skeleton.ui.TSPSkeletonLoadingView
import skeleton.ui.TSPSkeletonLoadingViewState

/**
 * Public entry point that hands every parameter to Content unchanged; onTermsLinkClick may be
 * null, in which case tapping the terms checkbox has no effect.
 */
@Composable
fun RefundCancelBody(
    modifier: Modifier = Modifier,
    state: RefundCancelState,
    onTermsLinkClick: (() -> Unit)?,
    onInfoClick: () -> Unit,
    onSplitClick: () -> Unit,
    onEditClick: () -> Unit,
    onAddOnsClick: () -> Unit,
) {
    Content(
        modifier = modifier,
        state = state,
        onTermsLinkClick = onTermsLinkClick,
        onInfoClick = onInfoClick,
        onSplitClick = onSplitClick,
        onEditClick = onEditClick,
        onAddOnsClick = onAddOnsClick
    )
}

@Composable
private fun Content(
    modifier: Modifier,
    state: RefundCancelState,
    onTermsLinkClick: (() -> Unit)?,
    onInfoClick: () -> Unit,
    onSplitClick: () -> Unit,
    onEditClick: () -> Unit,
    onAddOnsClick: () -> Unit,
) {
    // Remembered across recompositions, so both effects below scroll the same list the user is
    // looking at.
    val listState = rememberLazyListState()
    val columnModifier = modifier
        .fillMaxWidth()
        .padding(
            horizontal = spacings.space16,
        )

    // Auto-scroll when an error message appears
    LaunchedEffect(state.errorMsg) {
        // The effect is keyed on the message text, so it reruns only when the text changes.
        // Setting the same non-empty message again does not scroll, and clearing it to empty skips
        // the scroll. Index 0 is the error banner item.
        if (state.errorMsg.isNotEmpty()) {
            listState.scrollToItem(0)
        }
    }

    // Auto-scroll to bottom when terms checkbox shows error
    LaunchedEffect(state.isCheckBoxShowError) {
        if (state.isCheckBoxShowError) {
            // totalItemsCount comes from the last measured layout and can be 0 before the first
            // pass, which would make lastIndex -1; the guard skips the scroll in that case. With
            // the three items declared below, lastIndex is 2, the item that holds the checkbox.
            val lastIndex = listState.layoutInfo.totalItemsCount - 1
            if (lastIndex >= 0) {
                listState.scrollToItem(lastIndex)
            }
        }
    }

    // Only user gestures are blocked while loading; the scrollToItem calls in the effects above
    // still work.
    LazyColumn(
        modifier = columnModifier,
        state = listState,
        userScrollEnabled = state.loadStatus != LoadStatus.LOADING
    ) {
        // Error banner
        item {
            // Always emitted as the first item, so index 0 stays stable for the error scroll; when
            // the message is empty, ErrorBanner emits nothing.
            ErrorBanner(message = state.errorMsg)
        }

        item {
            CardGap()
            // Skeleton loading for main content area only
            RefundCancelBodySkeletonLoading(state) {
                TitleBar(state)
                CardGap()

                // Passenger list
                ATCRefundPassengerList(
                    state = state.refundPassengerListState,
                    onSplitAction = onSplitClick,
                    onEditAction = onEditClick,
                )
                CardGap()

                // Refund summary
                PelriFenCard(
                    state = state.pelriFenCardState,
                    handleClick = onInfoClick
                )
                // addOns
                val addOns = state.refundAddOnsCardState.extras
                // The add-ons card and its leading gap are skipped together when extras is empty,
                // so no double gap appears before the flight info.
                if (addOns.isNotEmpty()) {
                    CardGap()
                    BraroVio(
                        state = state.refundAddOnsCardState,
                        onClick = onAddOnsClick
                    )
                }
                CardGap()
                // Flight info
                ATCRefundFlightInfoList(state = state.refundFlightInfoCardState)
            }
        }

        item {
            CardGap()
            // TNC check box
            TermsAndConditionsCheckBox(
                isChecked = state.isCheckBoxChecked,
                isError = state.isCheckBoxShowError,
                onLinkClick = onTermsLinkClick
            )

            CardGap()
            // FAQ hint
            FAQHint()

            CardGap()
        }

    }
}

@Composable
fun CardGap() {
    Spacer(modifier = Modifier.height(spacings.space24))
}

@Composable
private fun ErrorBanner(
    message: String,
) {
    // Show an error message card when there is a message.
    if (message.isNotEmpty()) {
        // The gap sits inside the check, so an empty message leaves the first list item with no
        // height.
        CardGap()
        LumiMessageView(
            preset = LumiMessageViewPreset.error,
            message = message,
            icon = LumiMessageViewPreset.error.icon,
            onCloseClick = null,
        )
    }

}

@Composable
private fun FAQHint() {
    val context = LocalContext.current
    // Links inside the localized FAQ text open in a web view, using the context captured during
    // composition.
    LumiTextView.BasicFormatted(
        text = LocalizedStrings.get("tsp.mobile.reviewCancel.faq"),
        modifier = Modifier.fillMaxWidth(),
        style = typography.body3.copy(
            color = colors.contentNeutralSecondaryDarkgray,
        ),
        onInlineLinkClick = { link ->
            // Open the tapped link
            UrlLauncher.openWebView(context, link.url)
        }
    )
}

@Composable
private fun TermsAndConditionsCheckBox(
    isChecked: Boolean,
    isError: Boolean,
    onLinkClick: (() -> Unit)?,
) {
    val context = LocalContext.current
    // When the box is checked, the same localized string is passed through wrapBold; otherwise it
    // is passed as is.
    val content = if (isChecked) {
        LocalizedStrings.get("tsp.mobile.reviewCancel.acceptTNC.content").wrapBold()
    } else {
        LocalizedStrings.get("tsp.mobile.reviewCancel.acceptTNC.content")
    }
    val errorText = LocalizedStrings.get("tsp.mobile.reviewCancel.acceptTNC.errorMsg")

    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = colors.backgroundNeutralLightgray,
                shape = RoundedCornerShape(radii.radius16),
            )
            .border(
                width = borders.border1,
                color = colors.borderNeutralLightgray,
                shape = RoundedCornerShape(radii.radius16),
            )
            .padding(spacings.space16),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // errorText is always supplied, alongside isError. The new checked value handed to
        // onCheckedChange is ignored: any tap calls onLinkClick if it is non-null, and the caller
        // must then update isCheckBoxChecked.
        LumiCheckboxView(
            text = content,
            checked = isChecked,
            isError = isError,
            checkmarkPosition = LumiCheckboxView.CheckmarkPosition.Leading,
            errorMessage = errorText,
            onInlineLinkClick = { link ->
                UrlLauncher.openWebView(context, link.url)
            },
            onCheckedChange = {
                onLinkClick?.invoke()
            }
        )
    }
}

@Composable
private fun TitleBar(state: RefundCancelState) {
    val bookingNo = state.bookingId
    // The reference line is built by rendering the localized template with bookingNo set to
    // state.bookingId; the result is then shown through BasicFormatted.
    val titleBarText = LocalizedStrings.get("tsp.mobile.reviewCancel.header.reference").renderMustache(
        mapOf("bookingNo" to bookingNo)
    )

    // The title uses title1 with fixed 24sp size and 32sp line height, whereas the loading
    // placeholder shows the same string in header1 style.
    Text(
        text = LocalizedStrings.get("tsp.mobile.reviewCancel.header.title"),
        style = typography.title1.copy(
            color = colors.contentNeutralPrimary,
            fontSize = 24.sp,
            lineHeight = 32.sp,
        ),
    )
    Spacer(Modifier.height(spacings.space4))
    LumiTextView.BasicFormatted(
        text = titleBarText,
        style = typography.body2.copy(
            color = colors.contentNeutralPrimary,
        ),
    )
}

@Composable
private fun RefundCancelBodySkeletonLoading(
    state: RefundCancelState,
    content: @Composable () -> Unit
) {
    // While loading, a placeholder layout is drawn: the heading, a full-width 12dp bar, a bordered
    // row holding a 24dp round block and a 100 by 12dp bar, and then five tall blocks.
    if (state.loadStatus == LoadStatus.LOADING) {
        Text(
            text = LocalizedStrings.get("tsp.mobile.reviewCancel.header.title"),
            style = typography.header1.copy(
                color = colors.contentNeutralPrimary,
            ),
        )
        CardGap()

        TSPSkeletonLoadingView(
            modifier = Modifier
                .fillMaxWidth()
                .height(12.dp)
                .clip(RoundedCornerShape(radii.radius8)),
            state = TSPSkeletonLoadingViewState(true)
        )
        CardGap()

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.backgroundNeutralWhite, RoundedCornerShape(radii.radius8))
                .border(borders.border1, colors.borderNeutralLightgray, RoundedCornerShape(radii.radius8)),
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier.padding(spacings.space16),
                horizontalArrangement = Arrangement.spacedBy(spacings.space8),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TSPSkeletonLoadingView(
                    modifier = Modifier
                        .size(24.dp)
                        .clip(RoundedCornerShape(radii.radius16)),
                    state = TSPSkeletonLoadingViewState(true)
                )
                TSPSkeletonLoadingView(
                    modifier = Modifier
                        .size(100.dp, 12.dp)
                        .clip(RoundedCornerShape(radii.radius8)),
                    state = TSPSkeletonLoadingViewState(true)
                )
            }
        }
        CardGap()

        Column(
            verticalArrangement = Arrangement.spacedBy(spacings.space24),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Five 200dp blocks give 1000dp of placeholders plus four space24 gaps between them.
            repeat(5) {
                TSPSkeletonLoadingView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(200.dp)
                        .clip(RoundedCornerShape(radii.radius8)),
                    state = TSPSkeletonLoadingViewState(true)
                )
            }
        }
    } else {
        // The real content is composed only after loading ends, so none of its children exist
        // during the LOADING state.
        content()
    }
}
