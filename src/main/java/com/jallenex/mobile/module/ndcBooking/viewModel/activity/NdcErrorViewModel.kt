/*
 * Fills the title and reminder text for a full-page booking error screen, and sends the user back
 * to the main screen. updateErrorMessages must run before the LiveData hold text, since both start
 * empty.
 */
package com.jallenex.mobile.module.ndcBooking.viewModel.activity

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.home.activity.MainActivity
import com.jallenex.mobile.utils.AppUtils

class NdcErrorViewModel(application: Application): AndroidViewModel(application) {
    companion object {
        const val CPP_ERROR_FULL_SCREEN = "CPP_ERROR_FULL_SCREEN"
        const val NDC_BUSINESS_ERROR = "NDC_BUSINESS_ERROR"
        const val NDC_TECHNICAL_ERROR = "NDC_TECHNICAL_ERROR"
    }
    var title = MutableLiveData("")
        private set
    var reminderMsg = MutableLiveData("")
        private set

    fun updateErrorMessages(errorType: String) {
        // Only types containing NDC_BUSINESS_ERROR get the NDC title. NDC_TECHNICAL_ERROR,
        // CPP_ERROR_FULL_SCREEN and anything else get the payment error title.
        title.value = if(errorType.contains(NDC_BUSINESS_ERROR)) {
            MessageHandler.getMessage("cpp.fullPageNdcErrorTitle")
        } else {
            MessageHandler.getMessage("cpp.fullPagePaymentErrorTitle")
        }
        // The #locale# token in the message is replaced with the current locale code.
        val reminderText = MessageHandler.getMessage("temporaryPaymentpage.paymentFailFullPageTimeout.description")
            .replace("#locale#", AppUtils.getLocaleCode())

        reminderMsg.value = reminderText
    }

    fun navigateToMain(view: View) {
        // Starts MainActivity from the tapped view's context with no extra intent flags.
        val intent = Intent(view.context, MainActivity::class.java)
        view.context.startActivity(intent)
    }
}
