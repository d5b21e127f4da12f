/*
 * Holds the booking reference and the confirmation email text for the ancillary confirmation
 * message layer. updateMessage fills both from an order change response by putting its rloc and
 * email into localized templates, and the getters hand the LiveData to the layout.
 */
package com.jallenex.mobile.olss.mmb.ancillary.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver as y_2
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.payment.service.dataModel.AncillaryOrderChangeResponse
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.BasePageItemViewModel
import app.booking3.AppUtils
import localization.LocalizedStrings

class ConfirmationMessageViewModel(application: Application) : BasePageItemViewModel(
    application,
    R.layout.layout_ancillary_confirmation_message_layer
), y_2 {

    private val bookingReference = MutableLiveData("")
    private val content = MutableLiveData("")

    /**
     * A null response, or a null rloc or email, still renders both templates, passing an empty
     * string in place of the value.
     */
    fun updateMessage(response: AncillaryOrderChangeResponse?) {
        bookingReference.value = AppUtils.renderTemplate(
            LocalizedStrings.getLocalizedString("mmb.ancillary.common.bookingRefPlaceholder"),
            mapOf("rloc" to (response?.rloc ?: ""))
        )

        content.value = AppUtils.renderTemplate(
            LocalizedStrings.getLocalizedString("mmb.frmAncillaryConfirmation.confirmationEmailMsg"),
            mapOf("email" to (response?.email ?: ""))
        )
    }

    fun getBookingReference(): MutableLiveData<String> {
        return bookingReference
    }

    fun getContent(): MutableLiveData<String> {
        return content
    }

}
