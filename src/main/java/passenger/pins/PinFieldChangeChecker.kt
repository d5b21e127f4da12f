/*
 * Decides whether a pins form field differs from the value stored in the selected saved profile.
 * The field number picks the profile value to compare. For typed fields, the current text of that
 * input replaces the drop-down value passed in. Before returning, it also rewrites the passenger
 * at the given index in the shared trip booking.
 */
package passenger.pins

import app.passenger.ProfileInfoModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.PinsProfileState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.PinsState
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller

class PinFieldChangeChecker {
    fun isFieldChanged(
        passengerIndex: Int,
        field: Int,
        dropDownValue: String,
        state: PinsState?,
        profileState: PinsProfileState?,
    ): Boolean {
        val profileInfoModel: ProfileInfoModel? = profileState?.selectedItem
        // Without a form state, a profile state or a selected profile, the field counts as
        // unchanged and the booking is left untouched.
        if (state == null || profileState == null || profileInfoModel == null) return false

        // Some fields are compared against the text of another input field instead of the drop-down value
        var comparedValue = dropDownValue
        // Missing traveler document or loyalty data compares as an empty string, so an empty input
        // on those fields counts as unchanged. An unknown field compares the drop-down value with
        // itself, so it is never reported as changed.
        val profileValue = when (field) {
            3 -> profileInfoModel.title
            4 -> {
                comparedValue = state.familyNameField.text
                profileInfoModel.familyName
            }
            5 -> {
                comparedValue = state.givenNameField.text
                profileInfoModel.givenName
            }
            6 -> profileInfoModel.gender
            7 -> profileInfoModel.dateOfBirth
            8 -> profileInfoModel.travelerDocument?.documentType ?: ""
            9 -> {
                comparedValue = state.documentNumberField.text
                profileInfoModel.travelerDocument?.documentID ?: ""
            }
            10 -> profileInfoModel.travelerDocument?.nationality ?: ""
            11 -> profileInfoModel.travelerDocument?.expiryDate ?: ""
            20 -> profileInfoModel.travelerDocument?.issuingCountryCode ?: ""
            12 -> profileInfoModel.loyalty?.loyaltyCode ?: ""
            13 -> {
                comparedValue = state.membershipNumberField.text
                profileInfoModel.loyalty?.loyaltyNumber ?: ""
            }
            else -> dropDownValue
        }

        // Clears the accompanying adult of the passenger at this index
        val tripBooking = ApiCaller.bookingContext.tripBooking
        val paxInfo = tripBooking.getPaxList().getOrNull(passengerIndex)
        // This runs whenever the index is in range, whatever the comparison result. The
        // nationality label is kept as it is, and only accompanyingTravelerId is set to null
        // before the copy goes to linkInfantToAdult.
        paxInfo?.let { pax ->
            pax.solleBexNationalityLabel.run {
                pax.copy(
                    solleBexNationalityLabel = this,
                    passenger = pax.passenger.copy(accompanyingTravelerId = null)
                )
            }.also { updatedPax ->
                tripBooking.linkInfantToAdult(passengerIndex, updatedPax)
            }
        }

        return profileValue != comparedValue
    }
}
