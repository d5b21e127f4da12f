/*
 * Drives a consent step for a stored booking. It fills a CXConsentViewModel with message texts
 * chosen by consent type, sends the user's consent for one booking to the server, and reports the
 * outcome through submitConsentResult. Filling the dialog and submitting are independent: callers
 * fill the dialog, then call submitConsent with the booking's compound key and observe the
 * LiveData. On success the nested callback clears the booking's consent type and saves the booking
 * before posting true.
 */
package com.jallenex.mobile.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import api.MmbApi
import app.auth.flow.AgeCategory
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.handlers.ServiceErrorHandler
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel
import com.jallenex.mobile.olss.bookingService.dataModel.olci.SubmitCnConsentRequestDataModel
import com.jallenex.mobile.olss.bookingService.dataModel.olci.SubmitCnConsentResponseDataModel
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.helper.MmbHubHelper
import com.jallenex.mobile.olss.interfaces.ApiCallback
import com.jallenex.mobile.uicomponent.cxConsent.CXConsentViewModel
import com.jallenex.mobile.uicomponent.cxConsent.ConsentCheckItem
import com.jallenex.mobile.utils.AppUtils
import com.jallenex.mobile.utils.toPassengerTypeName
import com.jallenex.mobile.utils.RetrofitFactory
import retrofit2.Response
import java.util.Objects

class CnConsentManager {

    /**
     * Starts false. True is posted only after the server accepts the consent and the booking is
     * saved, and false is posted on each failure path shown here. postValue is used because
     * results arrive from the network callback, and it hands the value to the main thread.
     */
    val submitConsentResult = MutableLiveData(false)

    /**
     * The four base items are rebuilt after the list is cleared, so calling this again does not
     * duplicate them. Each item text goes through requireNonNull, so a missing message throws
     * NullPointerException.
     */
    fun populateConsentDialog(cxConsentViewModel: CXConsentViewModel, consentType: String) {
        cxConsentViewModel.isHeaderCloseIcon = false
        cxConsentViewModel.isOnBackShowConsentDialog = false
        cxConsentViewModel.consentHeader = MessageHandler.getMessage("newBooking.CNConsentHeader")
        cxConsentViewModel.consentDescription = MessageHandler.getMessage("newBooking.CNConsentDescription")
        cxConsentViewModel.consentList.clear()
        cxConsentViewModel.consentList.add(
            ConsentCheckItem(
                consentDescription = Objects.requireNonNull(MessageHandler.getMessage("newBooking.CNConsentOne")),
            )
        )
        cxConsentViewModel.consentList.add(
            ConsentCheckItem(
                consentDescription = Objects.requireNonNull(MessageHandler.getMessage("newBooking.CNConsentTwo")),
            )
        )
        cxConsentViewModel.consentList.add(
            ConsentCheckItem(
                consentDescription = Objects.requireNonNull(MessageHandler.getMessage("newBooking.CNConsentThree")),
            )
        )
        cxConsentViewModel.consentList.add(
            ConsentCheckItem(
                consentDescription = Objects.requireNonNull(MessageHandler.getMessage("newBooking.CNConsentFour")),
            )
        )
        cxConsentViewModel.isOnBackShowConsentDialog = false
        // For example, the minor type ends with five items in the list, and any other type keeps
        // four.
        if (consentType == AgeCategory.CN_MINOR.toPassengerTypeName()) {
            cxConsentViewModel.consentList.add(
                ConsentCheckItem(
                    consentDescription = Objects.requireNonNull(MessageHandler.getMessage("newBooking.CNConsentMinorYes")),
                )
            )
        }

        cxConsentViewModel.consentCTA = MessageHandler.getMessage("newBooking.CNConsentCTA")
        cxConsentViewModel.inLineErrorMsg = MessageHandler.getMessage("newBooking.CNConsentError")
        // Instead of a fifth base item, the unknown type gets the minor question with two radio
        // options and a single extra check item.
        if (consentType == AgeCategory.CN_UNKNOWN.toPassengerTypeName()) {
            cxConsentViewModel.isConsentNeedRadioBtnPart = true
            val cxVMExtraPartContent = cxConsentViewModel.extraPartContent
            // This is the same list object that extraPartContent holds, so the clear and add below
            // change the view model directly.
            val extraConsentCheckItemList = cxConsentViewModel.extraPartContent.extraConsentCheckItem
            cxVMExtraPartContent.needDivider = true
            cxVMExtraPartContent.extraConsentHeaderContent =
                MessageHandler.getMessage("newBooking.CNConsentMinorQuestion")
            // A fresh list replaces the old options, so repeated calls leave exactly two.
            cxVMExtraPartContent.radioButtonOption = ArrayList()
            cxVMExtraPartContent.radioButtonOption.add(MessageHandler.getMessage("newBooking.CNConsentMinorYesRadioButton"))
            cxVMExtraPartContent.radioButtonOption.add(MessageHandler.getMessage("newBooking.CNConsentMinorNoRadioButton"))
            extraConsentCheckItemList.clear()
            extraConsentCheckItemList.add(
                ConsentCheckItem(
                    consentDescription = Objects.requireNonNull(MessageHandler.getMessage("newBooking.CNConsentMinorYes")),
                )
            )
        }
    }

    /**
     * Delegates entirely to AppUtils.logout, passing false as the second argument.
     */
    fun resetConsentState(context: Context) {
        AppUtils.logout(context, false)
    }

    /**
     * The booking is looked up by its compound key. A null bookingReference fails requireNonNull
     * and, like any other exception while the call is being built, posts false instead of sending
     * the request.
     */
    fun submitConsent(bookingCompoundKey: String, haveMinorPax: Boolean, context: Context) {
        try {
            val mMMBHubHelper = MmbHubHelper(context)
            val curBooking = mMMBHubHelper.getBookingByCompoundKey(bookingCompoundKey)
            val reqObject =
                SubmitCnConsentRequestDataModel(Objects.requireNonNull(curBooking.bookingReference), haveMinorPax)
            // Each submission builds a new Retrofit client carrying the auth headers from
            // RetrofitFactory.
            val retrofit = RetrofitFactory.createOlssRetrofit()
            val apiService = RetrofitFactory.addHeadersToRetrofit(
                retrofit,
                RetrofitFactory.getAuthHeaders()
            )
                .create(MmbApi::class.java)
            val call = apiService.submitCnConsent(
                "v1",
                AppUtils.getLocaleCode(),
                curBooking.bookingToken,
                reqObject
            )
            // enqueue returns at once, and the result is posted later from CnConsentCallback. The
            // callback gets the same MmbHubHelper, so it saves through the helper that loaded the
            // booking.
            call.enqueue(ApiCallback(
                CnConsentCallback(
                    curBooking,
                    mMMBHubHelper,
                    this,
                    context
                )
            ))
        } catch (e: Exception) {
            // Only synchronous errors while preparing the call land here; the outcome of the
            // request itself comes through the callback.
            submitConsentResult.postValue(false)
        }
    }

    /**
     * Keeps the loaded booking and its helper so a success can update and store that same booking;
     * the manager reference is where results are posted.
     */
    private class CnConsentCallback(private val curBooking: MmbBookingModel,
                                    private val mmbDataHelper: MmbHubHelper,
                                    private val cnConsentManager: CnConsentManager,
                                    private val context: Context
    ) :
        ApiCallback.Listener<SubmitCnConsentResponseDataModel> {

        override fun onStart() {

        }

        /**
         * The type is cleared to the NONE name and saved before true is posted, so anything that
         * reacts to true and rereads the booking finds the cleared type.
         */
        override fun onSuccess(response: Response<SubmitCnConsentResponseDataModel>) {
            curBooking.showConsentType = AgeCategory.NONE.toPassengerTypeName()
            mmbDataHelper.mMMBBookingDataManager.saveBooking(curBooking)
            cnConsentManager.submitConsentResult.postValue(true)
        }

        /**
         * Only this path passes the errors to ServiceErrorHandler, with -1 as the first argument;
         * the other failure paths just post false.
         */
        override fun onError(errors: RetrofitErrorModel) {
            ServiceErrorHandler.handleErrorModel(-1, context, errors)
            cnConsentManager.submitConsentResult.postValue(false)
        }

        override fun onUnsuccessful(response: Response<SubmitCnConsentResponseDataModel>) {
            cnConsentManager.submitConsentResult.postValue(false)
        }

        override fun onFailure(t: Throwable) {
            cnConsentManager.submitConsentResult.postValue(false)
        }

    }

}
