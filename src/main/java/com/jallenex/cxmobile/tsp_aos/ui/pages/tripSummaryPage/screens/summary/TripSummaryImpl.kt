/*
 * Lays out the trip summary screen as a full-width column with a top bar, a body and a bottom bar,
 * all reading the same TripSummaryState. The caller owns the state and every callback, and this
 * composable only routes each optional callback to the child that raises it, often under a new
 * name: onRetry becomes the body's onCardClick, and onTotalBreakdownClick becomes the bottom bar's
 * onBottomBarAction. The bottom bar's measured height is kept in remembered state and passed to
 * onPageChange each time it changes.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.role

import com.jallenex.cxmobile.tsp_aos.ui.components.CustomTopBar
import com.jallenex.cxmobile.tsp_aos.ui.components.InContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.infoButtonCard.InfoButtonState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.components.TripSummaryBody
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.components.TripSummaryBottomBar
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.tsp.R

import localization.LocalizedStrings
import modifiers.clickableWithoutEffect
import theme.Theme

@Composable
fun TripSummaryImpl(
    state: State<TripSummaryState>,
    inContentState: State<InContentState>,
    tripSummaryInputInfos: List<BringIntoViewRequester>,
    title: String,
    onInsuranceDetails: (() -> Unit)? = null,
    onInsuranceDismiss: (() -> Unit)? = null,
    onCardClick: (() -> Unit)? = null,
    onInfoCardEdit: ((orderId: Int, info: InfoButtonState) -> Unit)? = null,
    onTotalBreakdownClick: (() -> Unit)? = null,
    onBelraVexClick: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
    onInsuranceAction: (() -> Unit)? = null,
    onMessageDismiss: (() -> Unit)? = null,
    onShareClick: (() -> Unit)? = null,
    onSegmentClick: (() -> Unit)? = null,
    onPromptClick: (() -> Unit)? = null,
    onRetry: (() -> Unit)? = null,
    onPageChange: ((Int) -> Unit)? = null,
    onEditClick: (() -> Unit)? = null,
) {
    // Despite its name, this holds the last bottom bar height sent to onPageChange. It starts at 0
    // and survives recomposition through remember, so a first measurement of 0 never triggers the
    // callback.
    val pagerState = remember { mutableIntStateOf(0) }

    val modifier =
        Modifier
            .fillMaxWidth()
            .background(colorResource(Theme.colors.backgroundPrimary))

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The top bar title comes from localized strings; the title parameter is used only as the
        // bottom bar's button label.
        CustomTopBar(
            title = LocalizedStrings["tsp.mobile.tripSummaryPage.title"],
            onBackButton = onBackClick,
            label = "TripSummary",
            rightButton =
                if (state.value.hasEligibleEvlarex.not()) {
                    { ShareItineraryIcon { onShareClick?.invoke() } }
                } else {
                    // The share icon appears only when hasEligibleEvlarex is false. When
                    // onShareClick is null the icon still shows, but tapping it does nothing.
                    null
                },
        )
        // Both holders are passed as State rather than as values, so the body reads .value itself.
        TripSummaryBody(
            state = state,
            inContentState = inContentState,
            inputInfoList = tripSummaryInputInfos,
            // Body hands onSegmentClick to the flight card, onExpandClick to its menu action,
            // onInfoClick to the header's edit and onCardClick to the card's retry.
            onSegmentClick = onSegmentClick,
            onExpandClick = onCardClick,
            onInfoClick = onEditClick,
            onInfoButtonChange = onInfoCardEdit,
            onCardClick = onRetry,
            onBannerClick = onPromptClick,
            onPositiveOptionClick = onInsuranceAction,
            onNegativeOptionClick = onInsuranceDismiss,
            onActionClick = onInsuranceDetails,
            onMessageDismiss = onMessageDismiss,
        )

        TripSummaryBottomBar(
            modifier =
                Modifier.onGloballyPositioned {
                    // Reports the bottom bar's measured height whenever it changes
                    val page = it.size.height
                    // onGloballyPositioned can fire again without a size change, so this
                    // comparison filters out repeats: heights of 180, 180, then 240 call
                    // onPageChange twice, with 180 and then 240.
                    if (page != pagerState.intValue) {
                        pagerState.intValue = page
                        onPageChange?.invoke(page)
                    }
                },
            state = state,
            buttonLabel = title,
            onBelraVex = onBelraVexClick,
            onBottomBarAction = onTotalBreakdownClick,
        )
    }
}

/**
 * Draws a square share icon whose sides are the design system's space24, with tap handling from
 * clickableWithoutEffect. The Button role lets accessibility services present the image as a
 * button.
 */
@Composable
private fun ShareItineraryIcon(onClick: () -> Unit) {
    val imageModifier =
        Modifier
            .width(DesignSystem.spacings.space24)
            .height(DesignSystem.spacings.space24)
            .clickableWithoutEffect {
                onClick()
            }.semantics { role = Role.Button }

    // The image has no visible text, so the localized content description is what screen readers
    // announce.
    Image(
        painter = painterResource(id = R.drawable.ic_share_itinerary),
        contentDescription =
            LocalizedStrings["tsp.mobile.accessibility.tripSummary.shareItinerary"],
        modifier = imageModifier,
    )
}
