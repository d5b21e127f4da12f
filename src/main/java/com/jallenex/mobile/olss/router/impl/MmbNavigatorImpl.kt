/*
 * Implements BookingRouter by turning each booking-screen request into a start of the matching
 * activity, mostly through that activity's own start helper. The two hub entries build the
 * MmbHubActivity intent themselves, with string extra keys written inline. One takes its booking
 * token from the stored ancillary payment validation response; the other takes all its values from
 * its arguments. The bag tag entry opens no activity and instead shows a sheet on the calling
 * activity. Order retrieval hands off, inside a coroutine, to the payment navigator resolved
 * through Router.
 */
package com.jallenex.mobile.olss.router.impl

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.boh.BohOrderConfirmationResponse
import app.context.AppContextHolder
import app.log2.logDebug
import app.payment.MobPaymentNavigator
import com.jallenex.cxmobile.router.Router
import com.jallenex.mobile.olss.activities.OLSSBaseActivity
import com.jallenex.mobile.olss.helper.MmbHubHelper
import com.jallenex.mobile.olss.mmb.ancillary.dataManager.AncillaryDataManager
import com.jallenex.mobile.olss.mmb.belneLor.compose.activities.BelneLorActivity
import com.jallenex.mobile.olss.mmb.digitalVoucher.compose.activities.DigitalVoucherActivity
import com.jallenex.mobile.olss.mmb.ffp.activities.MmbFfpActivity
import com.jallenex.mobile.olss.mmb.mmbHub.activities.MmbHubActivity
import com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbFlightViewModel
import com.jallenex.mobile.olss.mmb.upgradeOptions.compose.activities.UpgradeOptionsActivity
import com.jallenex.mobile.payment.service.dataModel.RetrieveOrderRequestModel
import kotlinx.coroutines.launch
import navigation.BookingRouter
import navigation.MmbOpenSource

class MmbNavigatorImpl : BookingRouter {

    override fun openUpgradeOptions(
        context: Context,
        bookingCompoundKey: String,
        currentSegmentId: String,
        currentPaxId: String
    ) {
        UpgradeOptionsActivity.start(context, bookingCompoundKey, currentSegmentId, currentPaxId)
    }

    /**
     * The segment's check-in bag tags, listed as the hub's bag tag sheet lists them (tag, passenger,
     * weight and unit, final destination, then the total). The hub shows this entry under its
     * baggage tab when self bag drop is not offered, so it does not open the bag drop flow.
     */
    override fun openCheckBagTag(
        context: Context,
        bookingCompoundKey: String,
        currentSegmentId: String,
        currentPaxId: String
    ) {
        // showBagTagSheet needs an OLSSBaseActivity, so any other kind of context makes this
        // return without showing anything.
        val activity = context as? OLSSBaseActivity ?: return
        // Looks up the booking by compound key and takes the first segment whose id matches. A
        // missing booking, a null segment list or an unmatched id also returns silently.
        val segment = MmbHubHelper(context).getBookingByCompoundKey(bookingCompoundKey)?.segments
            ?.firstOrNull { it.segmentId == currentSegmentId } ?: return
        MmbFlightViewModel.showBagTagSheet(activity, segment)
    }

    override fun openBelneLor(
        context: Context,
        bookingCompoundKey: String,
        currentSegmentId: String,
        currentPaxId: String
    ) {
        BelneLorActivity.start(context, bookingCompoundKey, currentSegmentId, currentPaxId)
    }

    override fun openMmbHub(
        context: Context,
        openBy: MmbOpenSource,
        bookingCompoundKey: String?,
        bookingToken: String?,
    ) {
        val intent = Intent(AppContextHolder.getContext(), MmbHubActivity::class.java)
        intent.putExtra("MMB_HUB_BOOKING_IDENTIFIER_COMPOUND_KEY", bookingCompoundKey)
        intent.putExtra("KEY_MMB_HUB_OPEN_BY", openBy.name)
        // A null response, a null change response or a null token becomes an empty string. The
        // extra is then left out, so the hub receives no token key at all rather than an empty
        // one.
        val ancillaryOrderChangeRspBookingToken =
            AncillaryDataManager.getPaymentValidationResponse()?.ancillaryOrderChangeRsp?.bookingToken
                ?: ""
        if (!TextUtils.isEmpty(ancillaryOrderChangeRspBookingToken)) {
            intent.putExtra("KEY_MMB_HUB_BOOKING_TOKEN", ancillaryOrderChangeRspBookingToken)
        }
        context.startActivity(intent)
    }

    override fun openMmbFfp(context: Context, bookingCompoundKey: String) {
        MmbFfpActivity.start(context, bookingCompoundKey)
    }

    override fun openDigitalVoucher(
        context: Context,
        bookingCompoundKey: String,
        currentSegmentId: String,
        currentPaxId: String
    ) {
        DigitalVoucherActivity.start(
            context,
            bookingCompoundKey,
            currentSegmentId,
            currentPaxId
        )
    }

    override fun retrieveOrder(
        context: Context,
        orderID: String,
        traceId: String,
        tspRetrieveOrderRequestModel: RetrieveOrderRequestModel?,
        onLoadingDialogDismiss: (() -> Unit)?,
        bohOrderConfirmationResponse: BohOrderConfirmationResponse?
    ){
        // Use lifecycleScope if context is a LifecycleOwner (e.g. an Activity), otherwise fall back to ProcessLifecycleOwner
        val scope = (context as? LifecycleOwner)?.lifecycleScope ?: ProcessLifecycleOwner.get().lifecycleScope
        // Any exception from the Router lookup or the navigation call is caught here. Only its
        // message, when non-null, is logged at debug level, and the caller gets no other signal of
        // the failure.
        scope.launch {
            try {
                val mobPaymentNavigator = Router.get(MobPaymentNavigator::class.java)
                mobPaymentNavigator.navigateToMOBPaymentWithRetrieveOrder(
                    context = context,
                    orderID = orderID,
                    traceId = traceId,
                    tspRetrieveOrderRequestModel = tspRetrieveOrderRequestModel,
                    onLoadingDialogDismiss = onLoadingDialogDismiss,
                    bohOrderConfirmationResponse = bohOrderConfirmationResponse,
                    null
                )
            } catch (e: Exception) {
                e.message?.let { logDebug(it) }
            }
        }
    }

    override fun openMmbHubWithParams(
        context: Context,
        openBy: String?,
        bookingCompoundKey: String?,
        bookingToken: String?,
        segmentCompoundKey: String?,
        bundle: Bundle?,
        clearTop: Boolean
    ) {
        val intent = Intent(
            context,
            MmbHubActivity::class.java
        )
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing hub in the task is brought forward and the
        // activities above it are finished, instead of stacking a second hub.
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // Each extra is written only when its argument is non-null, so absent values leave no key
        // in the intent.
        if (openBy != null) {
            intent.putExtra("KEY_MMB_HUB_OPEN_BY", openBy)
        }
        if (bookingToken != null) {
            intent.putExtra("KEY_MMB_HUB_BOOKING_TOKEN", bookingToken)
        }
        if (bookingCompoundKey != null) {
            intent.putExtra("MMB_HUB_BOOKING_IDENTIFIER_COMPOUND_KEY", bookingCompoundKey)
        }
        if (segmentCompoundKey != null) {
            intent.putExtra("KEY_MMB_HUB_SEGMENT_COMPOUND_KEY", segmentCompoundKey)
        }
        // Bundle extras are added last, so any key they share with the extras above overwrites
        // them. For example, a bundle holding KEY_MMB_HUB_OPEN_BY replaces the openBy value.
        bundle?.let { bundle ->
            intent.putExtras(bundle)
        }
        context.startActivity(intent)
    }
}
