/*
 * Hosts the trip planning insurance screen in Compose and routes the view model's one-off events
 * to navigation, tracking or closing the screen. Callers launch it through start. Its intent
 * extras are read when the view model is first created, to look up the booking by compound key and
 * to pass an optional entry URL to the factory. Compose starts collecting events when the content
 * enters composition, and onStart sends a page tag chosen by membership tier on every start.
 */
package com.jallenex.mobile.module.tripPlanningInsurance.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.jallenex.mobile.activities.TLPlatformActivity
import com.jallenex.mobile.module.boardingGuide.MembershipTierStyle
import com.jallenex.mobile.module.lrp.util.LrpLoginUtil
import com.jallenex.mobile.module.tripPlanningInsurance.compose.TripPlanningInsuranceScreen
import com.jallenex.mobile.module.tripPlanningInsurance.viewModel.InsuranceViewModel
import com.jallenex.mobile.module.tripPlanningInsurance.viewModel.InsuranceViewModel.InsuranceUiEvent
import com.jallenex.mobile.module.tripPlanningInsurance.viewModel.TripPlanningInsuranceViewModelFactory
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.helper.MmbHubHelper
import com.jallenex.mobile.ui.UiUtils
import com.jallenex.mobile.utils.TealiumTracker
import kotlinx.coroutines.flow.FlowCollector
import navigation.FlightSearchNavigator
import app.booking3.PageViewTrackingModel

class TripPlanningInsuranceActivity : TLPlatformActivity() {

    companion object {
        private const val INTENT_EXTRA_COMPOUND_KEY = "compound_key"
        private const val INTENT_EXTRA_ENTRY_POINT_URL = "entry_point_url"

        /**
         * The compound key is always put in the intent. The entry URL extra is added only when it
         * is not null, so the activity reads it back as null otherwise.
         */
        fun start(context: Context, compoundKey: String, entryPointUrl: String?) {
            Intent(context, TripPlanningInsuranceActivity::class.java).also { intent ->
                intent.putExtra(INTENT_EXTRA_COMPOUND_KEY, compoundKey)
                entryPointUrl?.let { intent.putExtra(INTENT_EXTRA_ENTRY_POINT_URL, it) }
                context.startActivity(intent)
            }
        }
    }

    /**
     * Runs lazily on first access. A missing compound key, or a booking the helper cannot find,
     * gives the factory a null booking.
     */
    private val viewModel: InsuranceViewModel by viewModels {
        val application = this.application
        val compoundKey = this.intent.getStringExtra(INTENT_EXTRA_COMPOUND_KEY)
        val booking: MmbBookingModel? = compoundKey?.let { MmbHubHelper(this).getBookingByCompoundKey(it) }
        val entryPointUrl = this.intent.getStringExtra(INTENT_EXTRA_ENTRY_POINT_URL)
        TripPlanningInsuranceViewModelFactory(application, booking, entryPointUrl)
    }

    /**
     * No page-view model is supplied here; this screen's page tag is sent from onStart.
     */
    override fun getPageInfo(): PageViewTrackingModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
        UiUtils.configureWindow(window)

        setContent {
            TripPlanningInsuranceContent()
        }
    }

    override fun onStart() {
        super.onStart()

        val tierCode: String = LrpLoginUtil.getTierCode(this)
        // An unknown tier code falls back to DEFAULT. Only SILVER members get the _SL path, and
        // every other tier, including an unknown one, gets _GL.
        val tier = MembershipTierStyle.findByCode(tierCode) ?: MembershipTierStyle.DEFAULT

        val path = if (tier == MembershipTierStyle.SILVER) {
            "APP/GENERAL/INSURANCE_PROMOTION_SL"
        } else {
            "APP/GENERAL/INSURANCE_PROMOTION_GL"
        }

        TealiumTracker.sendTealiumPage("GENERAL", path)
    }

    override fun shouldApplyCustomSystemWindowInsetsPadding(): Boolean {
        return false
    }

    @Composable
    fun TripPlanningInsuranceContent() {
        // Keyed on the view model. Collection begins when the content enters composition, is
        // cancelled when it leaves, and restarts only if the view model instance changes.
        LaunchedEffect(viewModel) {
            viewModel.eventsForActivity.collect(TripPlanningInsuranceActivityEventCollector(this@TripPlanningInsuranceActivity))
        }
        TripPlanningInsuranceScreen(viewModel = viewModel)
    }

    private class TripPlanningInsuranceActivityEventCollector(
        private val activity: TripPlanningInsuranceActivity,
    ) : FlowCollector<InsuranceUiEvent> {
        override suspend fun emit(value: InsuranceUiEvent) {
            handleUiEvent(value)
        }

        private fun handleUiEvent(event: InsuranceUiEvent) {
            // Opening a browser passes an empty title. A refresh of plan details is tagged as the
            // quote-now click, and dismissing the plan card closes the activity.
            when (event) {
                is InsuranceUiEvent.OpenWebBrowser -> {
                    FlightSearchNavigator.openLink(
                        event.url,
                        "",
                        activity,
                    )
                }
                is InsuranceUiEvent.RefreshPlanDetails -> {
                    TripPlanningInsuranceTracker.trackPromotionClick(activity)
                }
                is InsuranceUiEvent.TagPlanCardClick -> {
                    TripPlanningInsuranceTracker.trackCoverEvent(event.planType)
                }
                is InsuranceUiEvent.DismissPlanCard -> {
                    activity.finish()
                }
            }
        }
    }
}
