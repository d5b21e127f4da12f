/*
 * Models every change to the contact form as an action and reduces it into a new immutable
 * ContactInformationState. reduce picks the reducer for the action's subtype, and each reducer
 * returns a copy of the old state. Any field type it does not handle returns the old state
 * unchanged. Phone and email each keep two values, the text shown in the field and an unmasked
 * value, together with prefilled and edited flags. Under one-factor authentication a prefilled
 * contact is shown masked, emptied on focus and masked again on blur if still blank and unedited,
 * so the text reducers must keep the unmasked value in step with what the user types. Selecting a
 * region index rebuilds profile, phone and email from the chosen passenger.
 */
package app.otp

import app.passenger.ContactInfoValidationState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact.ContactInformationState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact.ContactInputTextFieldState
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.LoginAuthHelper
import com.jallenex.cxmobile.tsp_aos.utils.SensitiveDataMasker
import phone.TspPhoneV2

sealed interface ContactAction {
    class SelectRegionIndex(val index: Int) : ContactAction

    data class UpdateOtpVerificationResult(val needOtpVerify: Boolean): ContactAction

    data class UpdateCTAButtonText(val isMiniPNRCreated: Boolean): ContactAction

    class UpdateRegionCode(val code: String, val labelText: String): ContactAction

    data class UpdateRegionCodeSilently(val code: String, val labelText: String): ContactAction

    /**
     * type is one of the INPUT_TYPE constants; only phone and email text are acted on by
     * reduceInputField, so other types leave the state unchanged.
     */
    class UpdateInputText(val type: Int, val text: String): ContactAction

    /**
     * inputState is copied as-is into the addressed field's inputState; its meaning is defined by
     * the field state, not here.
     */
    class UpdateInputState(val type: Int, val inputState: Int): ContactAction

    data class OnFieldFocused(val type: Int): ContactAction

    data class OnFieldUnfocused(val type: Int): ContactAction

    /**
     * A null validationState leaves the form untouched.
     */
    class ValidationStateChanged(val validationState: ContactInfoValidationState?): ContactAction

    /**
     * phoneText becomes the visible text, while phone.phoneNumber becomes the unmasked number, so
     * the two may differ.
     */
    data class SyncVerifiedOtpPhone(
        val phone: TspPhoneV2,
        val regionLabelText: String,
        val phoneText: String,
        val phoneHasBeenEdited: Boolean
    ) : ContactAction

    /**
     * Only the inputState of the addressed field is replaced; text stays as it was, and a type
     * outside 0..3 returns oldState.
     */
    fun reduceInputState(action: UpdateInputState, oldState: ContactInformationState): ContactInformationState {
        return when (action.type) {
            INPUT_TYPE_PROFILE -> {
                oldState.copy(inputProfile = oldState.inputProfile.copy(inputState = action.inputState))
            }
            INPUT_TYPE_COUNTRY_CODE -> {
                oldState.copy(inputRegionCode = oldState.inputRegionCode.copy(inputState = action.inputState))
            }
            INPUT_TYPE_PHONE -> {
                oldState.copy(inputPhone = oldState.inputPhone.copy(inputState = action.inputState))
            }
            INPUT_TYPE_EMAIL -> {
                oldState.copy(inputEmail = oldState.inputEmail.copy(inputState = action.inputState))
            }

            else -> oldState
        }
    }

    companion object {
        const val INPUT_TYPE_PROFILE = 0
        const val INPUT_TYPE_COUNTRY_CODE = 1
        const val INPUT_TYPE_PHONE = 2
        const val INPUT_TYPE_EMAIL = 3
    }

    /**
     * when is used as an expression over a sealed interface, so it must stay exhaustive and any
     * new ContactAction subtype needs a branch here to compile.
     */
    fun reduce(oldState: ContactInformationState): ContactInformationState {
        return when (this) {
            is SelectRegionIndex -> {
                reduceRegionSelected(
                    this,
                    oldState
                )
            }
            is UpdateInputText -> {
                reduceInputField(
                    this,
                    oldState
                )
            }
            is UpdateCTAButtonText -> oldState.copy(isMiniPNRCreated = this.isMiniPNRCreated)
            is OnFieldUnfocused -> {
                reduceFieldUnfocused(
                    this,
                    oldState
                )
            }
            is OnFieldFocused -> {
                reduceFieldFocused(
                    this,
                    oldState
                )
            }
            is UpdateRegionCodeSilently -> {
                reduceRegionCodeSilently(
                    this,
                    oldState
                )
            }
            is UpdateRegionCode -> {
                reduceRegionCode(
                    this,
                    oldState
                )
            }
            is UpdateOtpVerificationResult -> oldState.copy(needOtpVerify = needOtpVerify)
            is UpdateInputState -> {
                reduceInputState(
                    this,
                    oldState
                )
            }
            is ValidationStateChanged -> {
                reduceValidationState(
                    this,
                    oldState
                )
            }
            is SyncVerifiedOtpPhone -> reduceSyncVerifiedPhone(
                this,
                oldState
            )
        }
    }

    /**
     * isPhonePrefilled is cleared, so the focus and blur masking in clearPhoneError and
     * showEmptyPhoneError stops acting on the phone field after a sync.
     */
    fun reduceSyncVerifiedPhone(
        action: SyncVerifiedOtpPhone,
        oldState: ContactInformationState
    ): ContactInformationState {
        return oldState.copy(
            phone = action.phone,
            inputRegionCode = oldState.inputRegionCode.copy(text = action.regionLabelText),
            inputPhone = oldState.inputPhone.copy(text = action.phoneText),
            isPhonePrefilled = false,
            unmaskedPhoneNumber = action.phone.phoneNumber,
            phoneHasBeenEdited = action.phoneHasBeenEdited
        )
    }

    fun reduceValidationState(
        action: ValidationStateChanged,
        oldState: ContactInformationState
    ): ContactInformationState {
        // All four field inputStates are taken from the validation result in a single copy, so
        // none can go stale relative to the others.
        return action.validationState?. run { oldState.copy(
            inputProfile = oldState.inputProfile.copy(inputState = personDropDown),
            inputRegionCode = oldState.inputRegionCode.copy(inputState = regionCodeDropDown),
            inputPhone = oldState.inputPhone.copy(inputState = phoneNumberInput),
            inputEmail = oldState.inputEmail.copy(inputState = emailInput)
        ) } ?: oldState
    }

    fun reduceFieldFocused(
        action: OnFieldFocused,
        oldState: ContactInformationState
    ): ContactInformationState {
        // Only phone and email react to focus; profile and country-code focus return oldState.
        return when (action.type){
            INPUT_TYPE_PHONE -> clearPhoneError(oldState)
            INPUT_TYPE_EMAIL -> clearEmailError(oldState)
            else -> oldState
        }
    }

    fun reduceFieldUnfocused(action: OnFieldUnfocused,
                                     oldState: ContactInformationState): ContactInformationState {
        return when (action.type){
            INPUT_TYPE_PHONE -> showEmptyPhoneError(oldState)
            INPUT_TYPE_EMAIL -> showEmptyEmailError(oldState)
            else -> oldState
        }
    }

    /**
     * Puts the masked prefilled number back when the user leaves the field blank. For example,
     * focus empties the field, the user types nothing, and blur writes the masked
     * unmaskedPhoneNumber as the text. Any non-blank text, or an earlier edit, leaves the field as
     * typed.
     */
    fun showEmptyPhoneError(oldState: ContactInformationState): ContactInformationState {
        return if (LoginAuthHelper.isOneFactorAuth &&
            oldState.isPhonePrefilled &&
            !oldState.phoneHasBeenEdited &&
            oldState.inputPhone.text.isBlank()) {
            val masked = SensitiveDataMasker.maskPhoneNumber(
                oldState.unmaskedPhoneNumber
            )
            oldState.copy(
                inputPhone = oldState.inputPhone.copy(text = masked)
            )
        } else {
            oldState
        }
    }

    /**
     * Empties only the visible phone text; the real number stays in unmaskedPhoneNumber, so blur
     * can restore its masked form.
     */
    fun clearPhoneError(oldState: ContactInformationState): ContactInformationState {
        return if (
            LoginAuthHelper.isOneFactorAuth &&
            oldState.isPhonePrefilled &&
            !oldState.phoneHasBeenEdited
        ) {
            oldState.copy(
                inputPhone = oldState.inputPhone.copy(text = "")
            )
        } else {
            oldState
        }
    }

    /**
     * Mirrors clearPhoneError for email, using the email prefilled and edited flags.
     */
    fun clearEmailError(oldState: ContactInformationState): ContactInformationState {
        return if (
            LoginAuthHelper.isOneFactorAuth &&
            oldState.isEmailPrefilled &&
            !oldState.emailHasBeenEdited
        ) {
            oldState.copy(
                inputEmail = oldState.inputEmail.copy(
                    text = ""
                )
            )
        } else {
            oldState
        }
    }

    /**
     * Mirrors showEmptyPhoneError for email, masking unmaskedEmail back into a blank, unedited,
     * prefilled field.
     */
    fun showEmptyEmailError(oldState: ContactInformationState): ContactInformationState {
        return if (LoginAuthHelper.isOneFactorAuth &&
            oldState.isEmailPrefilled &&
            !oldState.emailHasBeenEdited &&
            oldState.inputEmail.text.isBlank()) {
            val masked = SensitiveDataMasker.maskEmail(oldState.unmaskedEmail)
            oldState.copy(
                inputEmail = oldState.inputEmail.copy(
                    text = masked
                )
            )
        } else {
            oldState
        }
    }

    fun reduceInputTextChanged(
        action: UpdateInputText,
        oldState: ContactInformationState
    ): ContactInformationState {
        // Text counts as an edit only if it is non-blank and not itself a masked value, so masked
        // text written back into the field never marks the phone as edited.
        val hasEdited = action.text.isNotBlank() &&
            !SensitiveDataMasker.isMaskedContact(action.text)
        // Blank text before any edit keeps the prefilled number, because focus emptying the field
        // is not a deletion. Blank text after an edit yields "" and honours the user's clearing.
        // For example, typing "5" gives editedPhone "5", and erasing it afterwards gives "".
        val editedPhone = if (hasEdited || (oldState.phoneHasBeenEdited && action.text.isBlank())) {
            action.text
        } else {
            oldState.unmaskedPhoneNumber
        }
        return oldState.copy(
            phone = oldState.phone.copy(phoneNumber = editedPhone),
            inputPhone = oldState.inputPhone.copy(text = action.text),
            unmaskedPhoneNumber = editedPhone,
            phoneHasBeenEdited = oldState.phoneHasBeenEdited || hasEdited
        )
    }

    fun reduceInputTextValidated(
        action: UpdateInputText,
        oldState: ContactInformationState
    ): ContactInformationState {
        // Uses the same edit test as the phone reducer.
        val hasEdited = action.text.isNotBlank() &&
            !SensitiveDataMasker.isMaskedContact(action.text)
        // Unlike phone, blank text never clears the unmasked value. If an email edited to "a@b" is
        // then erased, unmaskedEmail stays "a@b".
        val editedEmail = if (hasEdited) action.text else oldState.unmaskedEmail
        return oldState.copy(
           inputEmail = oldState.inputEmail.copy(text = action.text),
            unmaskedEmail = editedEmail,
            emailHasBeenEdited = oldState.emailHasBeenEdited || hasEdited
        )
    }

    fun reduceInputField(
        action: UpdateInputText,
        oldState: ContactInformationState
    ): ContactInformationState {
        // Phone and email have separate reducers because their unmasked values follow different
        // rules for blank input.
        return when (action.type) {
            INPUT_TYPE_PHONE -> {
                reduceInputTextChanged(
                    action,
                    oldState
                )
            }
            INPUT_TYPE_EMAIL -> {
                reduceInputTextValidated(action, oldState)
            }
            else -> oldState
        }
    }

    /**
     * Updates both the dialing code stored on the phone and the label shown in the region field.
     */
    fun reduceRegionCode(
        action: UpdateRegionCode,
        oldState: ContactInformationState
    ): ContactInformationState {
        return oldState.copy(
            phone = oldState.phone.copy(countryDialingCode = action.code),
            inputRegionCode = oldState.inputRegionCode.copy(text = action.labelText)
        )
    }

    /**
     * Produces exactly the same state change as reduceRegionCode; the two actions differ only in
     * type.
     */
    fun reduceRegionCodeSilently(
        action: UpdateRegionCodeSilently,
        oldState: ContactInformationState
    ): ContactInformationState {
        return oldState.copy(
            phone = oldState.phone.copy(countryDialingCode = action.code),
            inputRegionCode = oldState.inputRegionCode.copy(text = action.labelText)
        )
    }

    fun reduceRegionSelected(
        action: SelectRegionIndex,
        oldState: ContactInformationState
    ): ContactInformationState {
        // getOrNull turns an out-of-range index into a null passenger, so every field falls back
        // to current values, yet selectedPassengerIndex is still set to that index.
        val passenger = oldState.passengers.getOrNull(action.index)

        val displayPhone = passenger?.passenger?.phone?.phoneNumber
        val displayEmail = passenger?.passenger?.email?.address
        val basePhone =
            pickDisplayText(displayPhone, oldState.inputPhone, oldState.inputProfile)
        val baseEmail =
            pickDisplayText(displayEmail, oldState.inputEmail, oldState.inputProfile)

        // The permanent edit flags come from the shared booking context, not from this state;
        // missing contact info counts as not edited.
        val inputContactInfo = ApiCaller.bookingContext.contactHolder().inputContactInfo()
        val phoneHasBeenEdited = inputContactInfo?.phoneHasBeenPermanentlyEdited == true
        val emailHasBeenEdited = inputContactInfo?.emailHasBeenPermanentlyEdited == true
        // A value counts as prefilled only when there is non-blank text and the user has not
        // permanently edited it.
        val isPhonePrefilled = basePhone.isNotBlank() && !phoneHasBeenEdited
        val isEmailPrefilled = baseEmail.isNotBlank() && !emailHasBeenEdited

        // Prefilled values are shown masked under one-factor authentication
        val phone = if (
            !phoneHasBeenEdited &&
            LoginAuthHelper.isOneFactorAuth &&
            isPhonePrefilled
        ) {
            // The field shows the masked form, while basePhone is kept below as
            // unmaskedPhoneNumber so the real number survives masking.
            SensitiveDataMasker.maskPhoneNumber(basePhone)
        } else {
            basePhone
        }
        val email = if (
            !emailHasBeenEdited &&
            LoginAuthHelper.isOneFactorAuth &&
            isEmailPrefilled
        ) {
            SensitiveDataMasker.maskEmail(baseEmail)
        } else {
            baseEmail
        }

        // Keeps the current profile text when no passenger exists at the index.
        val profile = passenger?.formatName() ?: oldState.inputProfile.text
        return oldState.copy(
            phone = passenger?.passenger?.phone ?: oldState.phone,
            selectedPassengerIndex = action.index,
            inputProfile = oldState.inputProfile.copy(text = profile),
            inputPhone = oldState.inputPhone.copy(text = phone),
            inputEmail = oldState.inputEmail.copy(text = email),
            isPhonePrefilled = isPhonePrefilled,
            isEmailPrefilled = isEmailPrefilled,
            unmaskedPhoneNumber = basePhone,
            unmaskedEmail = baseEmail,
            phoneHasBeenEdited = false,
            emailHasBeenEdited = false
        )
    }

    // Uses the passenger's value; falls back to the current field text only when no profile is chosen
    fun pickDisplayText(
        passengerText: String?,
        currentText: ContactInputTextFieldState,
        currentProfile: ContactInputTextFieldState
    ): String {
        // Examples: passengerText null with profile "Ann Lee" gives "", clearing the previous
        // passenger's value; null with an empty profile gives the current field text; "123" always
        // gives "123".
        return if (passengerText.isNullOrEmpty() && currentProfile.text.isNotEmpty()) {
            ""
        } else if (passengerText.isNullOrEmpty()) {
            currentText.text
        } else {
            passengerText
        }
    }
}
