/*
 * Screen that shows a status message passed in through intent extras. createIntent stores the
 * message and its type; onCreate shows the message only when one is present, falling back to
 * SUCCESS when the type extra is missing or not a StatusMessageType. The back press is overridden
 * to do nothing.
 */
package com.jallenex.cxmobile.lrp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.jallenex.cxmobile.lrp.common.showStatusMessage
import com.jallenex.cxmobile.lrp.viewmodel.RetrieveBookingWelcomeViewModel
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType

class BookingAddedActivity : LRPBaseContentActivity<RetrieveBookingWelcomeViewModel>() {

    private val mViewModel by viewModels<RetrieveBookingWelcomeViewModel>()

    companion object {
        const val MESSAGE = "MESSAGE"
        const val MESSAGE_TYPE = "MESSAGE_TYPE"

        // Both arguments may be null; a null message means nothing is shown.
        fun createIntent(context: Context, message: String?, messageType: StatusMessageType?): Intent {
            val intent = Intent(context, BookingAddedActivity::class.java)
            intent.putExtra(MESSAGE, message)
            intent.putExtra(MESSAGE_TYPE, messageType)
            return intent
        }
    }

    /**
     * Empty override: back presses have no effect on this screen.
     */
    override fun handleBackPressed() {
    }

    override val viewModel: RetrieveBookingWelcomeViewModel get() = mViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val message = intent.getStringExtra(MESSAGE)
        message?.let {
            // The type check also covers a null extra, which falls back to SUCCESS.
            val type = intent.getSerializableExtra(MESSAGE_TYPE)
            showStatusMessage(
                message,
                if (type is StatusMessageType) {
                    type
                } else {
                    StatusMessageType.SUCCESS
                }
            )
        }
    }
}
