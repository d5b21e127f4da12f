package com.jallenex.cxmobile.tsp_aos.ui.pages.refundConfirmCancelPage.screen

import android.app.Application
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.travel.model.SelectorModel
import com.jallenex.cxmobile.router.Router
import com.jallenex.cxmobile.tsp_aos.ui.components.BottomBarButton
import com.jallenex.cxmobile.tsp_aos.ui.components.ButtonTextBottomBar
import com.jallenex.cxmobile.tsp_aos.ui.components.CustomTopBar
import com.jallenex.cxmobile.tsp_aos.ui.pages.atcRefund.view.components.ATCRefundFeedbackContent
import com.jallenex.cxmobile.tsp_aos.ui.pages.atcRefund.view.components.ATCRefundFlightInfoList
import com.jallenex.cxmobile.tsp_aos.ui.pages.atcRefund.view.components.ATCRefundPassengerList
import com.jallenex.cxmobile.tsp_aos.ui.pages.atcRefund.view.components.ATCRefundTimeline
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.pelriFenCard.PelriFenCard
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundConfirmCancelPage.layer.ui.RefundConfirmCancelAction
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundConfirmCancelPage.layer.ui.RefundConfirmCancelPageEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundConfirmCancelPage.layer.ui.RefundConfirmCancelViewModel
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.mobile.core.basePresentation.PageTaggingEffect
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import localization.LocalizedStrings
import navigation.AppRouter

/**
 * Entry composable for the ATC refund confirm-cancel screen: shows the submitted refund (timeline,
 * refund card, flights, passengers), the survey from the refund context, and a return-home action.
 */
@Composable
fun ATCRefundConfirmCancelScreen(
    viewModel: RefundConfirmCancelViewModel = viewModel(
        factory = RefundConfirmCancelViewModelFactory(
            LocalContext.current.applicationContext as? Application
                ?: error("Unable to cast application")
        )
    )
) {
    val activity = LocalActivity.current
    val pageState by viewModel.pageState.collectAsState()
    var startAnimation by remember { mutableStateOf(false) }
    var feedbackSubmitted by remember { mutableStateOf(false) }
    // The survey question and its options come from the refund context filled on the cancel page.
    val question = remember { ApiCaller.bookingContext.refundCancelContext.surveyQuestion }
    var feedbackItems by remember {
        mutableStateOf(question?.options.orEmpty().map { SelectorModel(it.optionDesc, it.optionCode) })
    }

    PageTaggingEffect(config = viewModel.pageTaggingConfig)

    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                RefundConfirmCancelPageEvent.NavigateToHome -> {
                    activity?.let {
                        Router.get(AppRouter::class.java).openHome(it)
                        it.finish()
                    }
                }

                RefundConfirmCancelPageEvent.StartTimelineAnimation -> {
                    feedbackSubmitted = true
                    startAnimation = true
                }
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DesignSystem.colors.backgroundNeutralWhite)
    ) {
        CustomTopBar(
            title = LocalizedStrings.getLocalizedString("tsp.mobile.confirmCancel.title"),
            showBackButton = false,
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(DesignSystem.spacings.space16),
            verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space16)
        ) {
            ATCRefundTimeline(startAnimation = startAnimation)
            PelriFenCard(state = pageState.pelriFenCardState)
            ATCRefundFlightInfoList(state = pageState.flightInfoState)
            ATCRefundPassengerList(state = pageState.passengerListState)
            // The survey is shown until it is sent (or skipped with nothing selected).
            if (!feedbackSubmitted && question != null && feedbackItems.isNotEmpty()) {
                ATCRefundFeedbackContent(
                    text = question.questionDesc,
                    items = feedbackItems,
                    onSelect = { value ->
                        feedbackItems = feedbackItems.map {
                            if (it.selectedValue == value) it.copy(selected = !it.selected) else it
                        }
                    },
                    onSubmit = { viewModel.dispatchIntent(RefundConfirmCancelAction.SubmitSurvey(feedbackItems)) }
                )
            }
        }
        ButtonTextBottomBar(
            primaryButton = BottomBarButton(
                text = LocalizedStrings.getLocalizedString("tsp.mobile.confirmCancel.returnToHome"),
                onClick = { viewModel.dispatchIntent(RefundConfirmCancelAction.ReturnToHomeClick) }
            ),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
