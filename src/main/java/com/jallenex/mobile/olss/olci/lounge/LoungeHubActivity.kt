/*
 * Shows the lounge hub screen in Compose for one airport. The companion's start method packs the
 * airport code and passenger segment list into intent extras under fixed keys. onCreate reads them
 * back under the same keys, with fallbacks. It then gets a LoungeViewModel, runs its initLoungeHub
 * from a LaunchedEffect keyed on the airport code, and hands the view model to appNavHost.
 */
package com.jallenex.mobile.olss.olci.lounge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jallenex.mobile.olss.activities.OLSSBaseActivity
import app.booking3.PageViewTrackingModel

class LoungeHubActivity : OLSSBaseActivity() {
    companion object {
        private val TAG: String = LoungeHubActivity::class.java.simpleName

        fun start(
            context: Context,
            airportCode: String,
            passengerSegmentInfoList: ArrayList<LoungePassengerSegmentInfo>
        ) {
            val intent = Intent(context, LoungeHubActivity::class.java)
            val bundle = Bundle()
            bundle.putString(
                "airport_code",
                airportCode
            )
            // The list is stored as Serializable, so onCreate must read it back with
            // getSerializableExtra under this same key.
            bundle.putSerializable(
                "passenger_segment_info",
                passengerSegmentInfoList
            )
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params = intent.extras
        // The value stays null when the intent has no extras at all, because of the safe call; it
        // is passed on to initLoungeHub unchanged.
        val airportCode = params?.getString("airport_code", "")
        // The safe cast plus elvis gives an empty list when the extra is absent or has another
        // type, instead of throwing.
        val passengerInfoList =
            intent.getSerializableExtra("passenger_segment_info") as? ArrayList<LoungePassengerSegmentInfo>
                ?: arrayListOf()
        setContent {
            // viewModel() scopes the instance to this activity, so the same view model is reused
            // across recompositions.
            val loungeViewModel: LoungeViewModel = viewModel()
            // Load the lounge data whenever the airport code changes
            LaunchedEffect(airportCode) {
                loungeViewModel.initLoungeHub(this@LoungeHubActivity, airportCode, passengerInfoList)
            }
            appNavHost(loungeViewModel)
        }
    }

    override fun shouldApplyCustomSystemWindowInsetsPadding(): Boolean = false

    override fun getPageInfo(): PageViewTrackingModel {
        return PageViewTrackingModel("", "", "")
    }
}
