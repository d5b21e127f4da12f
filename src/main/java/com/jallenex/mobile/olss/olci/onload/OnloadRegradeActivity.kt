package com.jallenex.mobile.olss.olci.onload

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.booking3.PageViewTrackingModel
import app.boh.BookingSource
import com.jallenex.cxmobile.router.Router
import com.jallenex.mobile.olss.activities.OLSSBaseActivity
import navigation.BoardingPassNavigator

/**
 * Onload (stand-by) and regrade (upgrade) position page of check-in, opened for one segment with the
 * extras "journeyId" and "selected_booking_segment_id". It shows the live position card of the
 * segment (pull down to refresh) and, once the tracker reports a result, the result page. Going
 * back to the check-in confirmation returns RESULT_OK so that page reloads its segments.
 */
class OnloadRegradeActivity : OLSSBaseActivity() {

    companion object {
        private const val KEY_JOURNEY_ID = "journeyId"
        private const val KEY_SEGMENT_ID = "selected_booking_segment_id"

        @JvmStatic
        fun start(activity: Activity, bundle: Bundle, requestCode: Int) {
            val intent = Intent(activity, OnloadRegradeActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val journeyId = intent.getStringExtra(KEY_JOURNEY_ID).orEmpty()
        val segmentId = intent.getStringExtra(KEY_SEGMENT_ID).orEmpty()
        setContent {
            val viewModel: OnloadViewModel = viewModel()
            LaunchedEffect(journeyId, segmentId) {
                viewModel.setSelection(journeyId, segmentId)
            }
            var result by remember { mutableStateOf<OnloadRegradeResult2.ShowResult?>(null) }
            LaunchedEffect(viewModel) {
                viewModel.navigationEvents.collect { event ->
                    if (event is OnloadRegradeResult2.ShowResult) {
                        result = event
                    }
                }
            }
            val shown = result
            if (shown == null) {
                OnloadRegradeStatusPage(viewModel)
            } else {
                OnloadRegradeResultPage(
                    resultType = shown.resultType,
                    mbpDownloadState = shown.mbpDownloadState,
                    onAcceptedResultShown = { viewModel.fetchPendingBoardingPass() },
                    onTakeMeBack = { finish() },
                    onViewBoardingPassClick = {
                        shown.mbpFlightItemModel?.let {
                            Router.get(BoardingPassNavigator::class.java).openBoardingPassesDetails(this, it)
                        }
                    },
                    onNavigateToConfirmation = { backToConfirmation() },
                    onNavigateToMmbHub = { backToConfirmation() }
                )
            }
        }
    }

    /** The confirmation page opened this one for a result; OK makes it reload the booking. */
    private fun backToConfirmation() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun getPageInfo(): PageViewTrackingModel = PageViewTrackingModel("Check in", "frmOlciOnloadRegrade", "Onload regrade")

    override fun getPageConfig(): BookingSource = BookingSource.OLCI
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun OnloadRegradeStatusPage(viewModel: OnloadViewModel) {
    val state by viewModel.uiState.collectAsState()
    val pullRefreshState = rememberPullRefreshState(state.isRefreshing, { viewModel.requestRefresh() })
    Box(modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
        when {
            state.isLoading && !state.hasData -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            !state.hasData && state.errorMessage != null -> Text(
                text = state.errorMessage.orEmpty(),
                modifier = Modifier.align(Alignment.Center).padding(24.dp)
            )
            else -> Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
                StatusCard(state)
            }
        }
        PullRefreshIndicator(state.isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}
