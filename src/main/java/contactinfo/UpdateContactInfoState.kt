/*
 * Holds the immutable state of a screen for updating passenger contact details. Every property has
 * a default, so the no-argument constructor yields a blank starting state, and changes are made by
 * producing new copies.
 */
package contactinfo

import app.passenger.InputPassengerInfo
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact.ContactInputTextFieldState
import phone.TspPhoneV2

data class UpdateContactInfoState(
    val passengers: List<InputPassengerInfo> = emptyList(),
    val phone: TspPhoneV2 = TspPhoneV2(),
    val selectedPassengerIndex: Int? = null,
    val inputProfile: ContactInputTextFieldState = ContactInputTextFieldState.defaultProfile,
    val inputRegionCode: ContactInputTextFieldState = ContactInputTextFieldState.defaultRegionCode,
    val inputPhone: ContactInputTextFieldState = ContactInputTextFieldState.defaultPhone,
    val inputEmail: ContactInputTextFieldState = ContactInputTextFieldState.defaultEmail,
    val shouldShowErrorMessage: Boolean = false,
    val paxRefId: String = "",
    val errorMessage: String = "",
    val isInitInputPhone: Boolean = false,
    val isInitInputEmail: Boolean = false,
    val isSplitOnlyChild: Boolean = false,
    val splitChildPaxRefId: String = "",

) {

    companion object {
        /**
         * Built once, when the companion object is initialised.
         */
        private val INIT = UpdateContactInfoState()

        /**
         * Returns the same shared instance on every call; since all properties are val, callers
         * derive changed states with copy() rather than altering it.
         */
        fun getInitial(): UpdateContactInfoState {
            return INIT
        }

    }
}
