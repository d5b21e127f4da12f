/*
 * Describes one contact input field: its type, title key, current text, tip and error texts, and
 * two numeric settings. The companion builds four preset fields, told apart by type 0 to 3, which
 * ContactInformationState uses as its starting field values.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact

import localization.LocalizedStrings

/**
 * titleKey stays a localization key, while tips and errorMessage hold strings already resolved by
 * LocalizedStrings, so the title is left for the caller to resolve.
 */
data class ContactInputTextFieldState(
    val type: Int,
    val titleKey: String = "",
    val text: String = "",
    val tips: String = "",
    val errorMessage: String = "",
    val inputType: Int = 1,
    val inputState: Int = 0
) {
    companion object {
        /**
         * These presets call LocalizedStrings only once, when the companion object is first
         * initialized, so the error and tip texts keep whatever values were returned at that
         * moment.
         */
        private val INIT_PROFILE = ContactInputTextFieldState(
            type = 0,
            titleKey = "tsp.mobile.tripSummary.contactInfo.profileDropDownTitle",
            errorMessage = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummary.contactInfo.profileRequiredError"),
            inputType = 1,
            inputState = 0,
        )

        private val INIT_REGION_CODE = ContactInputTextFieldState(
            type = 1,
            titleKey = "tsp.mobile.tripSummary.contactInfo.countryCodeDropDownTitle",
            errorMessage = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummary.contactInfo.countryCodeRequiredError"),
            inputType = 1,
            inputState = 0,
        )

        /**
         * Only the phone and email presets set tips, and they use inputType values other than the
         * 1 used by both dropdown presets.
         */
        private val INIT_PHONE = ContactInputTextFieldState(
            type = 2,
            titleKey = "tsp.mobile.tripSummary.contactInfo.phoneInputTitle",
            tips = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummary.contactInfo.phoneTipsoContent"),
            errorMessage = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummary.contactInfo.phoneInputError"),
            inputType = 3,
            inputState = 0,
        )

        private val INIT_EMAIL = ContactInputTextFieldState(
            type = 3,
            titleKey = "tsp.mobile.tripSummary.contactInfo.emailInputTitle",
            tips = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummary.contactInfo.emailTipsContent"),
            errorMessage = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummary.contactInfo.emailInputError"),
            inputType = 32,
            inputState = 0,
        )

        /**
         * Each getter returns the same stored preset every time, so a field with entered text has
         * to be made with copy() rather than by changing the preset.
         */
        val defaultProfile: ContactInputTextFieldState get() = INIT_PROFILE
        val defaultRegionCode: ContactInputTextFieldState get() = INIT_REGION_CODE
        val defaultPhone: ContactInputTextFieldState get() = INIT_PHONE
        val defaultEmail: ContactInputTextFieldState get() = INIT_EMAIL
    }
}
