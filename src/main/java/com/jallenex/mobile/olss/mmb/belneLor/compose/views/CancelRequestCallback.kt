/*
 * Bridges ServiceCallHelper to the cancel request. Once the helper reports its service finished,
 * it marks the status CANCELING and starts cancelBelneLor with a CancelResponseCallback.
 */
package com.jallenex.mobile.olss.mmb.belneLor.compose.views

import android.content.Context
import com.jallenex.mobile.tl.uicomponent.utils.ServiceCallHelper
import app.belnelor.BelneLorCancelViewModel
import app.belnelor.CancelStatus

class CancelRequestCallback(
    private val viewModel: BelneLorCancelViewModel, private val context: Context
) : ServiceCallHelper.ServiceCallbacks {
    override fun onServiceFinished() {
        viewModel.setCancelStatus(CancelStatus.CANCELING)

        viewModel.cancelBelneLor(
            context, CancelResponseCallback(viewModel, context)
        )
    }
}
