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

            // Lower-case accessors used by the trip summary builder, checker and view model. Each
            // returns one of the shared instances above, so identity checks against them hold.
            val notEnough: ContactInputState get() = NOT_ENOUGH
            val missing: ContactInputState get() = MISSING
            fun missing(): ContactInputState = MISSING
            fun incomplete(): ContactInputState = INCOMPLETE
            fun complete(): ContactInputState = COMPLETE
            // A saved contact is shown as complete.
            fun saved(): ContactInputState = COMPLETE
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

            // Lower-case accessors used by the trip summary builder, checker and view model. Each
            // returns one of the shared instances above, so identity checks against them hold.
            val notEnough: PassengerInputState get() = NOT_ENOUGH
            val missing: PassengerInputState get() = MISSING
            fun missing(): PassengerInputState = MISSING
            fun incomplete(): PassengerInputState = INCOMPLETE
            fun complete(): PassengerInputState = COMPLETE
            fun ffpNameMismatch(): PassengerInputState = FFP_NAME_MISMATCH
            // A saved passenger is shown as complete.
            fun saved(): PassengerInputState = COMPLETE
        }
    }
}
