package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.infoButtonCard

sealed interface InputState {
    val displayTextKey: String

    data class ContactInputState(override val displayTextKey: String) : InputState{
        companion object {
            val INCOMPLETE = ContactInputState("tsp.mobile.tripSummaryPage.passengerContactButton.contactIncompleteMessage")
            val COMPLETE = ContactInputState("tsp.mobile.tripSummaryPage.passengerContactButton.completeMessage")
            val MISSING = ContactInputState("tsp.mobile.tripSummaryPage.passengerContactButton.missingMessage")
            /**
             * Shares its key with MISSING, so as data class instances MISSING == NOT_ENOUGH is
             * true; a `when` or equality check cannot tell them apart.
             */
            val NOT_ENOUGH = ContactInputState("tsp.mobile.tripSummaryPage.passengerContactButton.missingMessage")
        }
    }

    /**
     * Equality depends only on displayTextKey. COMPLETE uses the same key as the contact COMPLETE,
     * but the two are still unequal because their classes differ.
     */
    data class PassengerInputState(override val displayTextKey: String) : InputState{
        companion object {
            val FFP_NAME_MISMATCH = PassengerInputState("tsp.mobile.tripSummaryPage.ffpNameMismatch")
            val INCOMPLETE = PassengerInputState("tsp.mobile.tripSummaryPage.passengerContactButton.passengerIncompleteMessage")
            val COMPLETE = PassengerInputState("tsp.mobile.tripSummaryPage.passengerContactButton.completeMessage")
            val MISSING = PassengerInputState("tsp.mobile.tripSummaryPage.passengerContactButton.missingMessage")
            /**
             * Same key as MISSING, so MISSING == NOT_ENOUGH here too; comparisons cannot separate
             * the two.
             */
            val NOT_ENOUGH = PassengerInputState("tsp.mobile.tripSummaryPage.passengerContactButton.missingMessage")
        }
    }
}
