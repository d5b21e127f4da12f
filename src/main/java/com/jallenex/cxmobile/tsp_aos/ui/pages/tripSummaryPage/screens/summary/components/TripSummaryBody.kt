/*
 * Renders the scrollable body of the trip summary screen inside a parent column: an optional error
 * message, a reminder, the trip segment, the input info list, then an insurance card and a banner,
 * each gated by eligibility flags. Screen data arrives as Compose State objects and is read during
 * composition, so changes recompose the body. The nullable callbacks are only passed through. The
 * error box is linked to a BringIntoViewRequester, which a LaunchedEffect uses to scroll that box
 * into view.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jallenex.cxmobile.tsp_aos.ui.components.InContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.infoButtonCard.InfoButtonState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.insuranceCard.InsuranceCard
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummaryState
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset

@Composable
fun ColumnScope.TripSummaryBody(
    state: State<TripSummaryState>,
    inContentState: State<InContentState>,
    inputInfoList: List<BringIntoViewRequester>,
    onSegmentClick: (() -> Unit)? = null,
    onExpandClick: (() -> Unit)? = null,
    onInfoClick: (() -> Unit)? = null,
    onInfoButtonChange: ((Int, InfoButtonState) -> Unit)? = null,
    onCardClick: (() -> Unit)? = null,
    onBannerClick: (() -> Unit)? = null,
    onPositiveOptionClick: (() -> Unit)? = null,
    onNegativeOptionClick: (() -> Unit)? = null,
    onActionClick: (() -> Unit)? = null,
    onMessageDismiss: (() -> Unit)? = null
) {
    // Remembered so the same requester instance is attached to the error box's modifier and
    // invoked from the effect across recompositions.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // derivedStateOf recomputes only when the message text changes; an empty message hides the
    // error box and disables the scroll request.
    val showMessageState = remember { derivedStateOf { inContentState.value.message.isNotEmpty() } }

    // Scroll the error message into view each time the error pulse changes
    LaunchedEffect(inContentState.value.errorTriggerPulse) {
        // The effect runs on first composition and again whenever the pulse value changes, so a
        // repeated error with the same text still scrolls. With no message shown, the requester is
        // not attached, so the request is skipped.
        if (showMessageState.value) {
            bringIntoViewRequester.bringIntoView()
        }
    }
    // weight(1f) gives this box the parent column's remaining height, which is why the function
    // extends ColumnScope. That bounded height lets the inner column scroll.
    Box(
        modifier = Modifier.weight(1f),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier =
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The error box is the first child, so bringing it into view scrolls toward the top of
            // the content.
            if (showMessageState.value) {
                Box(
                    modifier =
                    Modifier
                        .bringIntoViewRequester(bringIntoViewRequester)
                        .padding(DesignSystem.spacings.space24),
                ) {
                    LumiMessageView(
                        preset = LumiMessageViewPreset.error,
                        message = inContentState.value.message,
                        onCloseClick = onMessageDismiss,
                    )
                }
            }
            // Children stack top to bottom in this order: reminder, segment, input info, insurance
            // card, then banner.
            EvlarexNoServiceReminder(state)
            TripSummarySegment(
                state,
                inContentState,
                onSegmentClick,
                onExpandClick,
                onInfoClick,
                onCardClick,
            )
            // The list of BringIntoViewRequester objects is handed through unchanged.
            TripSummaryInputInfoList(state, inputInfoList, onInfoButtonChange)
            if (state.value.insuranceState.isEligible) {
                // The wrapping lambdas give InsuranceCard non-null handlers. When the matching
                // callback is null, the tap does nothing.
                InsuranceCard(
                    modifier = Modifier.padding(
                        start = DesignSystem.spacings.space24,
                        end = DesignSystem.spacings.space24,
                        bottom = DesignSystem.spacings.space24,
                    ),
                    onPositiveOption = {
                        onPositiveOptionClick?.invoke()
                    },
                    onNegativeOption = {
                        onNegativeOptionClick?.invoke()
                    },
                    state = state.value.insuranceState.cardState,
                    onAction = {
                        onActionClick?.invoke()
                    },
                )
            }
            // The banner uses space40 bottom padding instead of space24 because it is the last
            // item in the scroll content.
            if (state.value.isBOHEligible) {
                TripSummaryBOHBanner(
                    state = state.value.bohBannerState,
                    modifier =
                    Modifier.padding(
                        start = DesignSystem.spacings.space24,
                        end = DesignSystem.spacings.space24,
                        bottom = DesignSystem.spacings.space40,
                    ),
                    onClick = { onBannerClick?.invoke() },
                )
            }
        }
    }
}

@Composable
fun EvlarexNoServiceReminder(state: State<TripSummaryState>) {
    // Renders nothing when isDisplayed is false. Otherwise, title and content come from the same
    // reminder sub-state.
    if (state.value.evlarexNoServiceReminderState.isDisplayed) {
        LumiMessageView(
            preset = LumiMessageViewPreset.reminder,
            title = state.value.evlarexNoServiceReminderState.title,
            message = state.value.evlarexNoServiceReminderState.content,
        )
    }
}
