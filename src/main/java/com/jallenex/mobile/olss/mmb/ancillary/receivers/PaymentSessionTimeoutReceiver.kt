/*
 * Forwards the payment session timeout broadcast to a TimeoutListener. Only intents whose action
 * equals RECEIVE_PAYMENT_SESSION_TIME_OUT are handled. The flag extra decides the callback:
 * onFirstAlert gets the stored start time and the current elapsed-realtime clock, and onReminder
 * gets nothing.
 */
package com.jallenex.mobile.olss.mmb.ancillary.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import logging.logDebug
import com.jallenex.mobile.core.utils.DateFormatPattern
import com.jallenex.mobile.core.utils.DateFormatUtils
import java.util.Date

class PaymentSessionTimeoutReceiver(private val listener:TimeoutListener) : BroadcastReceiver() {
    private val mIsFirstAlert = "isFirstAlert"
    private val mStartTime = "startTime"

    interface TimeoutListener {
        fun onFirstAlert(startTime: Long, currentTime: Long)
        fun onReminder()
    }
    override fun onReceive(context: Context?, intent: Intent?) {
        logDebug(this, "PaymentSessionTimeoutBroadcast${DateFormatUtils.createDateFormat(DateFormatPattern.DATE_FORMAT_FULL_DATE_FULL_TIME, null).format(Date(System.currentTimeMillis()))}")
        intent?.apply {
            (if (RECEIVE_PAYMENT_SESSION_TIME_OUT == action) this else null)?.apply {
                // A missing flag defaults to true, so an intent without extras is treated as the
                // first alert.
                val isFirstAlert = getBooleanExtra(mIsFirstAlert, true)
                // When the start time extra is absent, -1 is passed to the listener unchanged.
                val startTime = getLongExtra(mStartTime, -1)
                if(isFirstAlert){
                    // The current time comes from SystemClock.elapsedRealtime, not from wall-clock
                    // time.
                    listener.onFirstAlert(startTime, SystemClock.elapsedRealtime())
                }else{
                    listener.onReminder()
                }

            }
        }
    }
    companion object {
        const val RECEIVE_PAYMENT_SESSION_TIME_OUT = "receive_payment_session_time_out"
    }
}
