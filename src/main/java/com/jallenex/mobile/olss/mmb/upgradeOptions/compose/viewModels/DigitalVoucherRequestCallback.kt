/*
 * Holds the request parameters and the waiting continuation until ServiceCallHelper calls
 * onServiceFinished. It then issues the upgrade options API call with a listener that the
 * repository builds for that same continuation.
 */
package com.jallenex.mobile.olss.mmb.upgradeOptions.compose.viewModels

import android.content.Context
import app.peltabex.api.BookingApi
import com.jallenex.mobile.olss.bookingService.dataModel.DigitalVoucherUpgradeOptionsResponseModel
import com.jallenex.mobile.olss.bookingService.dataModel.requestModel.DigitalVoucherUpgradeOptionsRequestModel
import com.jallenex.mobile.tl.uicomponent.utils.ServiceCallHelper

class DigitalVoucherRequestCallback(
    private val context: Context,
    private val bookingToken: String,
    private val rloc: String,
    private val memberId: String,
    private val isStaffBooking: Boolean,
    private val repository: DigitalVoucherRepository,
    private val continuation: kotlinx.coroutines.CancellableContinuation<DigitalVoucherUpgradeOptionsResponseModel>,
) : ServiceCallHelper.ServiceCallbacks {
    override fun onServiceFinished() {
        // If this method is never called, the coroutine in requestUpgradeOptions stays suspended,
        // because only the listener created here resumes it.
        BookingApi.getDigitalVoucherUpgradeOptions(
            context = context,
            bookingToken = bookingToken,
            requestModel = DigitalVoucherUpgradeOptionsRequestModel(
                false,
                false,
                rloc,
                memberId,
                isStaffBooking,
            ),
            listener = repository.createCallback(continuation),
        )
    }
}
