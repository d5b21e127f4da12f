package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import localization.LocalizedStrings

/**
 * Sign-in by membership number: a saved number (with the member's display name) or a typed one,
 * and the error flags the continue button checks before the request is sent.
 */
class MembershipSignInViewModel(application: Application) : BaseMembershipViewModel(application) {

    val isLoading = MutableLiveData(false)

    /** False while a saved membership number is shown instead of the input field. */
    val isManualInput = MutableLiveData(true)

    val savedMembershipNumber = MutableLiveData<String?>()

    val displayName = MutableLiveData<String>()

    /** The field's error state, which the form's binding reads as errorState. */
    val isMembershipNumberError = errorState

    val isValidationError = MutableLiveData(false)

    // Members of the unverified-mobile form.
    val isNameVisible = MutableLiveData(false)

    val showMembershipNumber = MutableLiveData(true)

    val membershipNumber = MutableLiveData<String?>()

    val userName = MutableLiveData<String>()

    val unverifiedMobileText = MutableLiveData<String>()

    val membershipError = MutableLiveData(false)

    /** Any non-empty number passes; an empty one sets the membership-number error and its message. */
    fun validateMembershipNumber(textField: CXLrpTextField) {
        val isEmpty = textField.getTextFieldInputText().isEmpty()
        isMembershipNumberError.value = isEmpty
        errorMessage.value =
            if (isEmpty) LocalizedStrings.getLocalizedString(MEMBERSHIP_INVALID_ERROR_KEY) else ""
    }

    /** The unverified-mobile form's check: an empty number is a membership error. */
    fun validateMembership(textField: CXLrpTextField) {
        val isEmpty = textField.getTextFieldInputText().isEmpty()
        membershipError.value = isEmpty
        errorMessage.value =
            if (isEmpty) LocalizedStrings.getLocalizedString(MEMBERSHIP_INVALID_ERROR_KEY) else ""
    }

    companion object {
        private const val MEMBERSHIP_INVALID_ERROR_KEY = "newSignIn.membershipNumber.membershipInvalidError"
    }
}
