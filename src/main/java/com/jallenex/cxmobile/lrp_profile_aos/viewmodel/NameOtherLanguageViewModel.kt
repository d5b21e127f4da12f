package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import android.app.AlertDialog
import android.app.Application
import android.text.Editable
import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.account.AccountDetailsApi
import app.api3.NetworkCallback
import app.event.ConsumableEvent
import app.form.RequestIdProvider
import app.form.StatusMessage2
import app.login.SessionStore
import app.travel.model.SelectorModel
import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.request.LocalLanguageCustomerInfo
import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.request.UpdateLocalLanguageRequest
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp_profile_aos.model.ProfileFlowData
import com.jallenex.cxmobile.lrp_profile_aos.utils.ErrorMessageHelper
import com.jallenex.cxmobile.lrp_profile_aos.utils.ErrorMessageHelper.getFirstErrorMessage
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.uicomponent.interfaces.DropdownListener
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import localization.LocalizedStrings
import retrofit2.Response
import unnamed.UpdateLocalLanguageResponse

/**
 * The name-in-other-language page: the language of the name, the family and given name written in
 * it, and the title in that language. The two dropdowns share one listener and are told apart by
 * their tags ("NameInOtherLanguage" and "UserTitle"). Field states: 0 is the default state, 2 the
 * error state, as on the other profile forms.
 */
class NameOtherLanguageViewModel(application: Application) : BaseProfileViewModel(application) {

    private val languageList: List<SelectorModel> = LocalizedStrings.getEntries(LANGUAGE_SELECTOR_KEY)
    private val titleList: List<SelectorModel> = LocalizedStrings.getEntries(TITLE_SELECTOR_KEY)

    private val userTitleInputText = MutableLiveData("")
    private val userTitleState = MutableLiveData(0)
    private val nameInOtherLanguageState = MutableLiveData(0)
    private val surnameIsError = MutableLiveData(false)
    private val surnameErrorMsg = MutableLiveData("")
    private val givenNameIsError = MutableLiveData(false)
    private val givenNameErrorMsg = MutableLiveData("")

    // The title dropdown shows once a language has been picked.
    private val showUserTitle = MutableLiveData(false)

    private var selectedLanguage: SelectorModel? = null
    private var selectedTitle: SelectorModel? = null
    private var familyName = ""
    private var givenName = ""

    fun getUserTitleInputText(): LiveData<String> = userTitleInputText
    fun getUserTitleState(): LiveData<Int> = userTitleState
    fun getNameInOtherLanguageState(): LiveData<Int> = nameInOtherLanguageState
    fun getSurnameIsError(): LiveData<Boolean> = surnameIsError
    fun getSurnameErrorMsg(): LiveData<String> = surnameErrorMsg
    fun getGivenNameIsError(): LiveData<Boolean> = givenNameIsError
    fun getGivenNameErrorMsg(): LiveData<String> = givenNameErrorMsg
    fun getShowUserTitle(): LiveData<Boolean> = showUserTitle

    private val userTitleInputListener = object : DropdownListener<CxLrpDropDown> {
        override fun onDropdownClick(dropdownView: CxLrpDropDown?) {
            dropdownView?.clearFocus()
            val isLanguage = dropdownView?.tag == TAG_LANGUAGE
            val entries = if (isLanguage) languageList else titleList
            dropdownView?.let { view ->
                AlertDialog.Builder(view.context).apply {
                    setAdapter(ArrayAdapter(view.context, R.layout.item_title_spinner_dropdown, entries.map { it.displayLabel })) { _, which ->
                        val entry = entries.getOrNull(which) ?: return@setAdapter
                        if (isLanguage) {
                            selectedLanguage = entry
                            view.setTextFieldInputText(entry.displayLabel)
                            nameInOtherLanguageState.value = 0
                            showUserTitle.value = true
                        } else {
                            selectedTitle = entry
                            userTitleInputText.value = entry.displayLabel
                            userTitleState.value = 0
                        }
                    }
                    create()
                    show()
                }
            }
        }

        override fun onFocusChange(dropdownView: CxLrpDropDown?, hasFocus: Boolean) {
            // Leaving a dropdown with nothing picked shows its error state; focus clears it.
            val empty = dropdownView?.getTextFieldInputText().isNullOrBlank()
            val state = if (!hasFocus && empty) 2 else 0
            if (dropdownView?.tag == TAG_LANGUAGE) nameInOtherLanguageState.value = state else userTitleState.value = state
        }
    }

    private val familyNameInputListener = object : TextFieldListener<CXLrpTextField> {
        override fun afterTextChanged(textField: CXLrpTextField, editable: Editable?) {
            familyName = editable?.toString().orEmpty().trim()
        }

        override fun onFocusChange(textField: CXLrpTextField?, hasFocus: Boolean) {
            if (hasFocus) surnameIsError.value = false else validateFamilyName()
        }

        override fun onEndIconClick(textField: CXLrpTextField?, v: View?) {}
    }

    private val givenNameInputListener = object : TextFieldListener<CXLrpTextField> {
        override fun afterTextChanged(textField: CXLrpTextField, editable: Editable?) {
            givenName = editable?.toString().orEmpty().trim()
        }

        override fun onFocusChange(textField: CXLrpTextField?, hasFocus: Boolean) {
            if (hasFocus) givenNameIsError.value = false else validateGivenName()
        }

        override fun onEndIconClick(textField: CXLrpTextField?, v: View?) {}
    }

    fun getUserTitleInputListener(): DropdownListener<CxLrpDropDown> = userTitleInputListener
    fun getFamilyNameInputListener(): TextFieldListener<CXLrpTextField> = familyNameInputListener
    fun getGivenNameInputListener(): TextFieldListener<CXLrpTextField> = givenNameInputListener

    private fun validateFamilyName(): Boolean {
        val valid = familyName.isNotEmpty()
        surnameIsError.value = !valid
        surnameErrorMsg.value = if (valid) "" else LocalizedStrings.getLocalizedString(REQUIRED_FIELD_KEY).orEmpty()
        return valid
    }

    private fun validateGivenName(): Boolean {
        val valid = givenName.isNotEmpty()
        givenNameIsError.value = !valid
        givenNameErrorMsg.value = if (valid) "" else LocalizedStrings.getLocalizedString(REQUIRED_FIELD_KEY).orEmpty()
        return valid
    }

    /** Checks every field, marking each one that is missing; true only when all are filled. */
    fun checkInputValid(): Boolean {
        val languageValid = selectedLanguage != null
        nameInOtherLanguageState.value = if (languageValid) 0 else 2
        val titleValid = selectedTitle != null
        userTitleState.value = if (titleValid) 0 else 2
        val familyValid = validateFamilyName()
        val givenValid = validateGivenName()
        return languageValid && titleValid && familyValid && givenValid
    }

    /**
     * Sends the name in the picked language. Loading covers the request; [onSuccess] runs only
     * when the server accepts the name, and a failure shows the server's first error message.
     */
    fun saveUserNameInOtherLanguage(
        flowData: ProfileFlowData,
        fullScreenLoading: MutableLiveData<Boolean>,
        showStatusEvent: MutableLiveData<ConsumableEvent<StatusMessage2>>,
        onSuccess: () -> Unit
    ) {
        fullScreenLoading.value = true
        val request = UpdateLocalLanguageRequest(
            applicationName = RequestIdProvider.getRequestId(),
            memberNumber = SessionStore.getMemberId(getApplication()),
            preferredLanguage = null,
            localLanguageCustomerInfo = LocalLanguageCustomerInfo(
                localLanguageTitle = selectedTitle?.selectedValue.orEmpty(),
                localLanguageSurname = familyName,
                localLanguageGivenName = givenName,
                localLanguage = selectedLanguage?.selectedValue.orEmpty(),
                localLanguageNamingConvension = NAMING_CONVENTION
            )
        )
        AccountDetailsApi.updateLocalLanguage(
            getApplication(), request, "v1",
            listener = object : NetworkCallback.ResultListener<UpdateLocalLanguageResponse> {
                override fun hideLoading() {}

                override fun onSuccess(response: Response<UpdateLocalLanguageResponse>) {
                    fullScreenLoading.value = false
                    showStatusEvent.value = ConsumableEvent(
                        StatusMessage2(
                            LocalizedStrings.getLocalizedString("profile.common.form.snackbar.defaultSuccess").orEmpty(),
                            StatusMessageType.SUCCESS
                        )
                    )
                    onSuccess()
                }

                override fun onError(serviceFailedModel: ApiServiceFailure) {
                    fullScreenLoading.value = false
                    val errorMessage = ErrorMessageHelper.withDefaultMessage(
                        serviceFailedModel.coreRetrofitErrorModel?.getFirstErrorMessage()
                    )
                    showStatusEvent.value = ConsumableEvent(StatusMessage2(errorMessage, StatusMessageType.ERROR))
                }
            }
        )
    }

    /**
     * Puts the saved name into the flow data the way the personal info page shows it: family name
     * then given name, with the title after a space (the "FG" convention).
     */
    fun onNameSaved(flowActionViewModel: ProfileFlowViewModel) {
        with(flowActionViewModel.flowData) {
            regionOfOtherName = selectedLanguage?.selectedValue.orEmpty()
            custUsername = familyName + givenName + " " + selectedTitle?.selectedValue.orEmpty()
        }
    }

    companion object {
        private const val TAG_LANGUAGE = "NameInOtherLanguage"
        private const val LANGUAGE_SELECTOR_KEY = "profile.common.form.nameOtherLanguageSelector"
        private const val TITLE_SELECTOR_KEY = "common.titleSelector"
        private const val REQUIRED_FIELD_KEY = "profile.common.form.requiredField"

        // The form asks for the family name first, so the name is sent family name first.
        private const val NAMING_CONVENTION = "FG"
    }
}
