/*
 * Holds the whole state of the contact-information step: the passengers, phone data, the chosen
 * passenger index, four input-field states, and flags for prefill, edit and verification status.
 * Every property is a val, so any change yields a new instance through copy().
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact

import app.passenger.InputPassengerInfo
import phone.TspPhoneV2

/**
 * selectedPassengerIndex defaults to null, meaning no index is set, and each flag defaults to
 * false.
 */
data class ContactInformationState(
    val passengers: List<InputPassengerInfo> = emptyList(),
    val phone: TspPhoneV2 = TspPhoneV2(),
    val selectedPassengerIndex: Int? = null,
    val inputProfile: ContactInputTextFieldState = ContactInputTextFieldState.defaultProfile,
    val inputRegionCode: ContactInputTextFieldState = ContactInputTextFieldState.defaultRegionCode,
    val inputPhone: ContactInputTextFieldState = ContactInputTextFieldState.defaultPhone,
    val inputEmail: ContactInputTextFieldState = ContactInputTextFieldState.defaultEmail,
    val isMiniPNRCreated: Boolean = false,
    val isPhonePrefilled: Boolean = false,
    val isEmailPrefilled: Boolean = false,
    val unmaskedPhoneNumber: String = "",
    val unmaskedEmail: String = "",
    val phoneHasBeenEdited: Boolean = false,
    val emailHasBeenEdited: Boolean = false,
    val needOtpVerify: Boolean = false,
) {
    companion object {
        /**
         * Built once and returned by every read of empty, so all callers share the same instance.
         */
        private val INIT = ContactInformationState()
        val empty: ContactInformationState get() = INIT
    }
}
