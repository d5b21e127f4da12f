/*
 * Opens a Compose screen for one booking segment. The companion's start method packs a booking
 * key, segment id and passenger id into intent extras. onCreate reads back the key and segment id
 * and sets the Compose content. The composable gets a BelneLorCancelViewModel, asks it to load
 * that segment and hands it to BelneLorPage.
 */
package com.jallenex.mobile.olss.mmb.belneLor.compose.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import app.belnelor.BelneLorCancelViewModel
import com.jallenex.cxmobile.lrp.activity.LRPBaseActivity
import com.jallenex.mobile.olss.mmb.belneLor.compose.views.BelneLorPage

class BelneLorActivity : LRPBaseActivity() {

    companion object {
        private val TAG = BelneLorActivity::class.java.simpleName
        const val REQUEST_STATUS_CONFIRMED = "CONFIRMED"
        const val REQUEST_STATUS_ON_REQUEST = "ON_REQUEST"
        /**
         * These extra keys are shared by start and onCreate, so renaming one means changing both
         * sides together.
         */
        private const val INTENT_TAG_COMPOUND_KEY = "bookingCompoundKey"
        private const val INTENT_TAG_CURRENT_SEG_ID = "currentSegmentId"
        private const val INTENT_TAG_CURRENT_PAX_ID = "currentPaxId"

        fun start(
            context: Context,
            bookingCompoundKey: String,
            currentSegmentId: String,
            currentPaxId: String
        ) {
            val intent = Intent(context, BelneLorActivity::class.java)
            val bundle = Bundle()
            bundle.putString(INTENT_TAG_COMPOUND_KEY, bookingCompoundKey)
            bundle.putString(INTENT_TAG_CURRENT_SEG_ID, currentSegmentId)
            bundle.putString(INTENT_TAG_CURRENT_PAX_ID, currentPaxId)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Each value is null when its extra is missing or the intent has no extras, and that null
        // is passed straight on to loadSegment.
        val compoundKey = intent.extras?.getString(INTENT_TAG_COMPOUND_KEY)
        val segmentId = intent.extras?.getString(INTENT_TAG_CURRENT_SEG_ID)
        setContent {
            BelneLorContent(this, compoundKey, segmentId)
        }
    }

    @Composable
    private fun BelneLorContent(
        activity: BelneLorActivity,
        compoundkey: String?,
        segmentId: String?
    ) {
        // viewModel() ties the instance to this activity, so it outlives configuration changes
        // even though onCreate, and with it loadSegment, runs again.
        val viewModel: BelneLorCancelViewModel = viewModel()
        // This call sits in the composable body, so it is made again each time
        // BelneLorContent recomposes, not only once on creation.
        viewModel.loadSegment(activity.applicationContext, compoundkey, segmentId)
        BelneLorPage(viewModel)
    }
}
