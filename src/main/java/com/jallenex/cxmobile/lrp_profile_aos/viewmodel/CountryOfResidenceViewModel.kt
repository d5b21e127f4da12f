/*
 * Holds the country-of-residence choice for a profile edit step and submits it to the profile
 * service. The visible value is residenceLabel, which is a display label. It is seeded from flow
 * data by matching the stored value, changed by picking from a dialog list, and mapped back to a
 * stored value at submit by matching the label. regionErrorState flags a missing choice on blur or
 * on validation. Submission drives the shared ProfileFlowViewModel's full-screen loading and
 * status events, and on success writes the new value into its flow data before calling completion.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import android.app.AlertDialog
import android.app.Application
import android.text.Editable
import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.MutableLiveData
import app.api2.ApiUrls
import app.api3.NetworkCallback
import app.event.ConsumableEvent
import app.form.RequestIdProvider
import app.form.StatusMessage2
import app.login.SessionStore
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.cxmobile.cxServiceProfile.apiService.LrpDataServiceImpl
import com.jallenex.cxmobile.cxServiceProfile.dataModel.accountDetail.UpdateCountryOfResidenceRequest
import com.jallenex.cxmobile.cxServiceProfile.dataModel.accountDetail.UpdateCountryOfResidenceResponse
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp_profile_aos.model.ProfileFlowData
import com.jallenex.cxmobile.lrp_profile_aos.utils.ErrorMessageHelper
import com.jallenex.cxmobile.lrp_profile_aos.utils.ErrorMessageHelper.getFirstErrorMessage
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.uicomponent.interfaces.DropdownListener
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import localization.LocalizedStrings
import retrofit2.Response

class CountryOfResidenceViewModel(application: Application) : BaseProfileViewModel(application) {

    /**
     * Each entry pairs a displayLabel shown to the user with a selectedValue sent to the service.
     * The list order is the dialog order, so a dialog index maps straight back to an entry.
     */
    private val countryList = LocalizedStrings.getEntries("profile.regionResidence.countryOfRez")

    val residenceLabel = MutableLiveData("")

    val dropdownListener = object : DropdownListener<CxLrpDropDown> {
        override fun onDropdownClick(dropdownView: CxLrpDropDown?) {
            super.onDropdownClick(dropdownView)
            val items = countryList.map { it.displayLabel }
            dropdownView?.clearFocus()
            dropdownView?.let {
                AlertDialog.Builder(it.context).apply {
                    // which is the tapped row's position in items, and so the same as the
                    // countryList index.
                    setAdapter(ArrayAdapter(it.context, R.layout.item_title_spinner_dropdown, items)) { _, which ->
                        onCountrySelected(this@CountryOfResidenceViewModel, which)
                    }
                    create()
                    show()
                }
            }
        }

        override fun onEndIconClick(dropdownView: CxLrpDropDown?, view: View?) {
            super.onEndIconClick(dropdownView, view)
        }

        override fun onFocusChange(dropdownView: CxLrpDropDown?, hasFocus: Boolean) {
            super.onFocusChange(dropdownView, hasFocus)
            // Losing focus with blank text sets error 2, while gaining focus always clears the
            // error.
            if (!hasFocus) {
                if (dropdownView?.getTextFieldInputText().isNullOrBlank()) {
                    regionErrorState.value = 2
                } else {
                    regionErrorState.value = 0
                }
            } else {
                regionErrorState.value = 0
            }
        }

        override fun afterTextChanged(dropdownView: CxLrpDropDown?, s: Editable?) {
            super.afterTextChanged(dropdownView, s)
        }

        private fun onCountrySelected(viewModel: CountryOfResidenceViewModel, index: Int) {
            // An out-of-range index sets the label to null, which validateRegion treats as empty.
            viewModel.residenceLabel.value = countryList.getOrNull(index)?.displayLabel
        }
    }

    // 0 means no error, 2 means no region selected
    val regionErrorState = MutableLiveData(0)

    fun loadResidenceLabel(profileFlowModel: ProfileFlowData) {
        // When nothing matches, for example a stored code that is absent from the localized list,
        // the label becomes null.
        residenceLabel.value = countryList.firstOrNull {
            it.selectedValue == profileFlowModel.regionOfResidence
        }?.displayLabel
    }

    fun submitCountryOfResidence(flowActionViewModel: ProfileFlowViewModel, completion: () -> Unit) {
        flowActionViewModel.fullScreenLoadingLiveData.value = true

        // Matching is by display label, so a null or unknown label sends an empty
        // countryOfResidence.
        val selectedCountry = countryList.firstOrNull {
            it.displayLabel == residenceLabel.value
        }
        
        val countryRequestModel = UpdateCountryOfResidenceRequest(
            applicationName = RequestIdProvider.newRequestId(),
            correlationId = ApiUrls.getPushApiUrl(getApplication()),
            memberIdOrUsername = SessionStore.getMemberId(getApplication()),
            countryOfResidence = selectedCountry?.selectedValue.orEmpty(),
        )

        LrpDataServiceImpl.updateCountryOfResidence(
            getApplication(),
            LrpDataServiceImpl.getLrpProfileServiceApiVersion(),
            SessionHandler.getCurrentToken()?.value.orEmpty(),
            countryRequestModel,
            object : NetworkCallback.ResultListener<UpdateCountryOfResidenceResponse> {
                // Loading is turned off in onSuccess and onError instead, so this empty hook
                // leaves the overlay to them.
                override fun hideLoading() {}

                override fun onSuccess(response: Response<UpdateCountryOfResidenceResponse>) {
                    flowActionViewModel.fullScreenLoadingLiveData.value = false
                    // Flow data changes only after the service confirms, so a failed call leaves
                    // the previous region in place.
                    flowActionViewModel.flowData.regionOfResidence = selectedCountry?.selectedValue.orEmpty()
                    val statusMessage = StatusMessage2(
                        LocalizedStrings.getLocalizedString("profile.common.form.snackbar.defaultSuccess").orEmpty(),
                        StatusMessageType.SUCCESS
                    )
                    flowActionViewModel.showStatusEvent.value = ConsumableEvent(statusMessage)
                    completion.invoke()
                }

                override fun onError(serviceFailedModel: ApiServiceFailure) {
                    flowActionViewModel.fullScreenLoadingLiveData.value = false
                    // The first server error message is passed through withDefaultMessage. On this
                    // path completion is never invoked.
                    val errorMessage = ErrorMessageHelper.withDefaultMessage(
                        serviceFailedModel.coreRetrofitErrorModel?.getFirstErrorMessage()
                    )

                    val statusMessage = StatusMessage2(
                        errorMessage,
                        StatusMessageType.ERROR
                    )
                    flowActionViewModel.showStatusEvent.value = ConsumableEvent(statusMessage)
                }
            }
        )
    }

    fun validateRegion(): Boolean {
        // Returns false and sets error 2 when no label is chosen. It never clears an error that is
        // already set.
        val isEmpty = residenceLabel.value.isNullOrEmpty()
        if (isEmpty) {
            regionErrorState.value = 2
        }
        return !isEmpty
    }
}
