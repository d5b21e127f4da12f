/*
 * Opens a digital voucher screen that is driven by three string extras. start packs the booking
 * compound key, the segment id and the passenger id into a bundle under fixed keys. onCreate reads
 * them back, turns on edge-to-edge drawing and hands them to Compose. renderVoucherContent gets a
 * CancelUpgradeViewModel scoped to the current ViewModelStoreOwner, asks it to load the booking,
 * and then shows DigitalVoucherPage.
 */
package com.jallenex.mobile.olss.mmb.digitalVoucher.compose.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.voucher.CancelUpgradeViewModel
import com.jallenex.cxmobile.lrp.activity.LRPBaseActivity
import com.jallenex.mobile.olss.mmb.digitalVoucher.compose.views.DigitalVoucherPage

class DigitalVoucherActivity: LRPBaseActivity() {
    companion object {
        private val TAG = DigitalVoucherActivity::class.java.simpleName
        /**
         * These keys are shared by start and onCreate. If only one side changes, the lookup in
         * onCreate returns null.
         */
        private const val INTENT_TAG_COMPOUND_KEY = "bookingCompoundKey"
        private const val INTENT_TAG_CURRENT_SEG_ID = "currentSegmentId"
        private const val INTENT_TAG_CURRENT_PAX_ID = "currentPaxId"

        fun start(context: Context, bookingCompoundKey: String, currentSegmentId: String, currentPaxId: String) {
            val intent = Intent(context, DigitalVoucherActivity::class.java)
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

        // When the activity is started without extras, each value is null and is passed on as
        // null.
        val passedBookingCompoundKey = intent.extras?.getString(INTENT_TAG_COMPOUND_KEY)
        val currentSegmentId = intent.extras?.getString(INTENT_TAG_CURRENT_SEG_ID)
        val currentPaxId = intent.extras?.getString(INTENT_TAG_CURRENT_PAX_ID)

        setContent {
            renderVoucherContent(this@DigitalVoucherActivity, passedBookingCompoundKey, currentSegmentId, currentPaxId)
        }
    }
}

@Composable
fun renderVoucherContent(
    activity: DigitalVoucherActivity,
    passedBookingCompoundKey: String?,
    currentSegmentId: String?,
    currentPaxId: String?
) {
    val localViewModelOwner = LocalViewModelStoreOwner.current
    if (localViewModelOwner == null) {
        // error throws IllegalStateException, so the return after it is never reached.
        error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        return
    }
    // viewModel returns the same instance for this owner across recompositions. It uses the
    // owner's default creation extras when the owner provides them, and empty extras otherwise.
    val cancelUpgradeViewModel: CancelUpgradeViewModel =
        viewModel(
            viewModelStoreOwner = localViewModelOwner,
            extras = if (localViewModelOwner is HasDefaultViewModelProviderFactory) {
                localViewModelOwner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            },
        )
    val context = activity.applicationContext
    // This call sits directly in the composable body, so it runs on every composition of
    // renderVoucherContent and receives the application context.
    cancelUpgradeViewModel.loadBooking(context, passedBookingCompoundKey, currentSegmentId, currentPaxId)
    DigitalVoucherPage(cancelUpgradeViewModel)
}
