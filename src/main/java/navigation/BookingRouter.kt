package navigation

import android.content.Context
import android.os.Bundle
import app.boh.BohOrderConfirmationResponse
import com.jallenex.mobile.payment.service.dataModel.RetrieveOrderRequestModel

/**
 * Booking (manage-booking hub) routes, registered with the Router and served by MmbNavigatorImpl.
 */
interface BookingRouter {
    fun openUpgradeOptions(context: Context, bookingCompoundKey: String, currentSegmentId: String, currentPaxId: String)

    fun openBelneLor(context: Context, bookingCompoundKey: String, currentSegmentId: String, currentPaxId: String)

    fun openMmbHub(context: Context, openBy: MmbOpenSource, bookingCompoundKey: String?, bookingToken: String?)

    fun openMmbFfp(context: Context, bookingCompoundKey: String)

    fun openDigitalVoucher(context: Context, bookingCompoundKey: String, currentSegmentId: String, currentPaxId: String)

    fun openCheckBagTag(context: Context, bookingCompoundKey: String, currentSegmentId: String, currentPaxId: String)

    fun retrieveOrder(
        context: Context,
        orderID: String,
        traceId: String,
        tspRetrieveOrderRequestModel: RetrieveOrderRequestModel?,
        onLoadingDialogDismiss: (() -> Unit)?,
        bohOrderConfirmationResponse: BohOrderConfirmationResponse?,
    )

    fun openMmbHubWithParams(
        context: Context,
        openBy: String?,
        bookingCompoundKey: String?,
        bookingToken: String?,
        segmentCompoundKey: String?,
        bundle: Bundle?,
        clearTop: Boolean,
    )
}
