package com.jallenex.mobile.olss.olci.cabinPreference

import android.view.View
import androidx.databinding.ObservableField
import app.mmb.passenger.BookingPassenger
import callback.CxMobileCallback
import com.jallenex.mobile.handlers.MessageHandler

/**
 * The cabin preference row of one passenger on the check-in hub: its label, the passenger's chosen
 * preference, and a tap that asks the hub to open the cabin preference page (hub action 3) for
 * this passenger.
 */
class CabinPreferenceItemModel(
    private val passenger: BookingPassenger?,
    private val callback: CxMobileCallback?
) {
    val title = ObservableField<String>(MessageHandler.getString("olci.hubPage.cabinPreference.detail.title"))
    val cabinPreference = ObservableField<String>(passenger?.cabinPreference?.displayTitle.orEmpty())

    fun onCabinPreferenceClick(view: View?) {
        callback?.onAction(ACTION_CABIN_PREFERENCE, passenger, "", -1, false)
    }

    companion object {
        private const val ACTION_CABIN_PREFERENCE = 3
    }
}
