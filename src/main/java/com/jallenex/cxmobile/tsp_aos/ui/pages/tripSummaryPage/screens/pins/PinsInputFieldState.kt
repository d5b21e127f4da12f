/*
 * Describes the display state of one input field on the pins page: its id, entered text and value,
 * validation state and message, and a title key with arguments. The companion keeps one preset
 * instance per known field, and each preset sets only field and titleKey. The presets are exposed
 * through read-only getters. Callers derive working states from a preset with copy and clear
 * feedback with reset.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins

/**
 * Defaults describe a shown, empty field with id 2, inputState 0 and no message or arguments.
 * Every property is a val, so a preset shared between callers only changes through copies.
 */
data class PinsInputFieldState(
    val canShow: Boolean = true,
    val field: Int = 2,
    val text: String = "",
    val value: String = "",
    val inputState: Int = 0,
    val message: String = "",
    val titleKey: String = "",
    val args: List<String> = emptyList()
) {
    /**
     * Field ids here are distinct but not in order, for example 22 for the document id and 20 for
     * the issue country. Look fields up by id, not by their place in this list.
     */
    companion object {
        private val TITLE = PinsInputFieldState(
            field = 3,
            titleKey = "tsp.mobile.pinsPage.field.title",
        )

        private val FAMILY_NAME = PinsInputFieldState(
            field = 4,
            titleKey = "tsp.mobile.pinsPage.field.familyName",
        )

        private val GIVEN_NAME = PinsInputFieldState(
            field = 5,
            titleKey = "tsp.mobile.pinsPage.field.givenName",
        )

        /**
         * This is the only preset whose title key sits under the promotion segment of the key
         * path.
         */
        private val IDENTIFY_DOCUMENT = PinsInputFieldState(
            field = 22,
            titleKey = "tsp.mobile.pinsPage.promotion.field.promotionDocumentId",
        )

        private val GENDER = PinsInputFieldState(
            field = 6,
            titleKey = "tsp.mobile.pinsPage.field.gender",
        )

        private val DATE_OF_BIRTH = PinsInputFieldState(
            field = 7,
            titleKey = "tsp.mobile.pinsPage.field.dateOfBirth",
        )

        private val DOCUMENT_TYPE = PinsInputFieldState(
            field = 8,
            titleKey = "tsp.mobile.pinsPage.field.solleBexType",
        )

        private val DOCUMENT_NUMBER = PinsInputFieldState(
            field = 9,
            titleKey = "tsp.mobile.pinsPage.field.solleBexNumber",
        )

        private val DOCUMENT_NATIONALITY = PinsInputFieldState(
            field = 10,
            titleKey = "tsp.mobile.pinsPage.field.solleBexNationality",
        )

        private val DOCUMENT_ISSUE_COUNTRY = PinsInputFieldState(
            field = 20,
            titleKey = "tsp.mobile.pinsPage.field.solleBexIssueCountry",
        )

        private val DOCUMENT_EXPIRY_DATE = PinsInputFieldState(
            field = 11,
            titleKey = "tsp.mobile.pinsPage.field.solleBexExpiryDate",
        )

        private val PROGRAM_NAME = PinsInputFieldState(
            field = 12,
            titleKey = "tsp.mobile.pinsPage.field.ffpName",
        )

        private val MEMBERSHIP_NUMBER = PinsInputFieldState(
            field = 13,
            titleKey = "tsp.mobile.pinsPage.field.ffpNumber",
        )

        private val ACCOMPANYING_ADULT = PinsInputFieldState(
            field = 14,
            titleKey = "tsp.mobile.pinsPage.field.accompanyingAdult",
        )

        private val PROFILE = PinsInputFieldState(
            field = 15,
            titleKey = "tsp.mobile.pinsPage.field.profile",
        )

        /**
         * Each getter returns the same stored instance on every call, not a fresh copy.
         */
        val title: PinsInputFieldState get() {
            return TITLE
        }

        val familyName: PinsInputFieldState get() {
            return FAMILY_NAME
        }

        val givenName: PinsInputFieldState get() {
            return GIVEN_NAME
        }

        val identifyDocument: PinsInputFieldState get() {
            return IDENTIFY_DOCUMENT
        }

        val gender: PinsInputFieldState get() {
            return GENDER
        }

        val dateOfBirth: PinsInputFieldState get() {
            return DATE_OF_BIRTH
        }

        val documentType: PinsInputFieldState get() {
            return DOCUMENT_TYPE
        }

        val documentNumber: PinsInputFieldState get() {
            return DOCUMENT_NUMBER
        }

        val documentNationality: PinsInputFieldState get() {
            return DOCUMENT_NATIONALITY
        }

        val documentIssueCountry: PinsInputFieldState get() {
            return DOCUMENT_ISSUE_COUNTRY
        }

        val documentExpiryDate: PinsInputFieldState get() {
            return DOCUMENT_EXPIRY_DATE
        }

        val programName: PinsInputFieldState get() {
            return PROGRAM_NAME
        }

        val membershipNumber: PinsInputFieldState get() {
            return MEMBERSHIP_NUMBER
        }

        val accompanyingAdult: PinsInputFieldState get() {
            return ACCOMPANYING_ADULT
        }

        val profile: PinsInputFieldState get() {
            return PROFILE
        }
    }

    /**
     * Clears only the validation feedback and keeps text, value, field, titleKey, args and
     * canShow. Example: a state with inputState 1 and message "Required" becomes inputState 0 with
     * an empty message, and its typed text stays.
     */
    fun reset(): PinsInputFieldState {
        return copy(
            inputState = 0,
            message = ""
        )
    }
}
