/*
 * Builds the initial pins form state and the list of profiles on offer for one passenger index,
 * reading the shared trip booking from ApiCaller and the user info service. buildPassengerState
 * first refreshes the document-type filter in SolleBexLookup. It then seeds a base state with
 * position and booking flags and filters the shared profiles. An already active passenger is
 * restored from its own data, while any other passenger gets field visibility from its
 * requirements. The member programme and FFP flags are applied last, to non-infants only.
 */
package passenger.pins

import app.fare.model.PaxType
import app.passenger.InputPassengerInfo
import app.services.AppServiceLocator
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.PinsInputFieldState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.PinsProfileState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.PinsState
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import localization.LocalizedStrings
import sollebex.SolleBexLookup

internal class PinsStateBuilder {

    /**
     * Returns whether the type is known, the form state and the profile state; an index outside
     * the pax list gives false with the unfilled base state.
     */
    fun buildPassengerState(passengerIndex: Int): Triple<Boolean, PinsState, PinsProfileState> {
        val booking = ApiCaller.bookingContext.tripBooking
        val userInfoService = AppServiceLocator.getUserInfoService()
        // Prefill applies only to the first passenger, and only when sharing is enabled on the
        // user info service.
        val isProfilePrefilled = userInfoService?.isShareEnabled == true && passengerIndex == 0

        // Runs before the state is built, so document-type lookups for this form use the current
        // journey.
        refreshDocType()

        val displayPosition = toDisplayPosition(passengerIndex)
        val isDuplicate = isDuplicatePassenger(passengerIndex)
        val isRequired = isRequiredPassenger(passengerIndex)

        val initialState = PinsState(
            displayPosition = displayPosition,
            isUpdateModel = isRequired,
            hasUnfilledPassengersAhead = isDuplicate
        )

        val currentUserInfoService = AppServiceLocator.getUserInfoService()
        val profiles = if (currentUserInfoService?.isShareEnabled == true) {
            currentUserInfoService.flights.orEmpty()
        } else {
            emptyList()
        }
        // The first passenger sees every shared profile, while later passengers see only profiles
        // whose isMember is false.
        val filteredProfiles = profiles.filter { passengerIndex == 0 || !it.isMember }
        val profileState = PinsProfileState(filteredProfiles)

        val passengerInfo = booking.getPaxList().getOrNull(passengerIndex)
            ?: return Triple(false, initialState, profileState)
        // Active passengers restore their saved fields and their previously chosen profile index;
        // other passengers get only visibility flags and no selection.
        val (isKnownType, state, pinsProfileState) = if (passengerInfo.isInputActive()) {
            val baseState = initialState.fromPaxSource(passengerInfo)
            val stateAfterCleared =
                if (isProfilePrefilled && passengerInfo.requiresLoginMember()) baseState.clearedForm() else baseState
            val isKnownType = isKnownPaxType(passengerInfo)
            val recalledProfileState = profileState.copy(selectedIndex = passengerInfo.prefilledIndex)
            Triple(isKnownType, stateAfterCleared, recalledProfileState)
        } else {
            Triple(false, applyRequiredPax(initialState, passengerInfo), profileState)
        }
        // Infants never get a mandatory FFP number or the member programme, matching the order
        // used in PassengerStateUpdater.applyPassengerFlags.
        val recalledState = if (passengerInfo.requiresFfpNumber() && state.paxType != PaxType.infant) {
            state.copy(isFFPNumberMandatory = true)
        } else {
            state
        }
        val finalState = if (passengerInfo.requiresCxMember() && state.paxType != PaxType.infant) {
            recalledState.withCxProgram()
        } else {
            recalledState
        }
        return Triple(isKnownType, finalState, pinsProfileState)
    }

    /**
     * Returns false only for infants, including when the stored type matches a known PaxType.
     */
    fun isKnownPaxType(passengerInfo: InputPassengerInfo): Boolean =
        PaxType.fromType(passengerInfo.passenger.paxType) != PaxType.infant

    /**
     * A null passenger leaves the state unchanged; an unrecognised stored type falls back to
     * adult.
     */
    fun applyRequiredPax(
        currentState: PinsState,
        paxInfo: InputPassengerInfo?
    ): PinsState {
        if (paxInfo == null) return currentState

        val requiredInfo = paxInfo.travelerRequireInfo
        return currentState.copy(
            paxType = PaxType.fromType(paxInfo.passenger.paxType) ?: PaxType.adult,
            paxRefID = paxInfo.passenger.paxRefID,
            identifyDocumentField = PinsInputFieldState.identifyDocument.copy(requiredInfo?.identifyDocument == true),
            genderField = PinsInputFieldState.gender.copy(paxInfo.requiresGender()),
            documentTypeField = PinsInputFieldState.documentType.copy(paxInfo.requiresSolleBexTypeAndNumber()),
            documentNumberField = PinsInputFieldState.documentNumber.copy(paxInfo.requiresSolleBexTypeAndNumber()),
            documentNationalityField = PinsInputFieldState.documentNationality.copy(paxInfo.requiresSolleBexNationality()),
            documentIssueCountryField = PinsInputFieldState.documentIssueCountry.copy(paxInfo.requiresSolleBexIssueCountry()),
            dateOfBirthField = PinsInputFieldState.dateOfBirth.copy(
                canShow = paxInfo.requiresDateOfBirth(),
                args = listOf(
                    requiredInfo?.dateOfBirthStartDate.orEmpty(),
                    requiredInfo?.dateOfBirthEndDate.orEmpty()
                )
            ),
            documentExpiryDateField = PinsInputFieldState.documentExpiryDate.copy(paxInfo.requiresSolleBexExpiry()),
            accompanyingAdultField = PinsInputFieldState.accompanyingAdult.copy(paxInfo.isInfant()),
            isIdentifyDocumentRequired = requiredInfo?.identifyDocument == true
        )
    }

    /**
     * Converts the zero-based index to the one-based number shown to users; for example, index 0
     * gives 1.
     */
    fun toDisplayPosition(passengerIndex: Int): Int = passengerIndex + 1

    /**
     * Returns false when the index is outside the pax list; otherwise it reports whether that
     * passenger is saved.
     */
    fun isRequiredPassenger(passengerIndex: Int): Boolean {
        val passengerInfo = ApiCaller.bookingContext.tripBooking.getPaxList().getOrNull(passengerIndex) ?: return false
        return passengerInfo.isSaved()
    }

    // True when some later passenger has no counterpart among the active passengers.
    fun isDuplicatePassenger(passengerIndex: Int): Boolean {
        val booking = ApiCaller.bookingContext.tripBooking
        // Only passengers after this one are checked; for example, index 1 in a list of four
        // checks indices 2 and 3.
        val availablePax = booking.getPaxList().drop(passengerIndex + 1)
        return availablePax.any { pax ->
            booking.activePax.none { it.passenger.paxRefID == pax.passenger.paxRefID }
        }
    }

    fun refreshDocType() {
        // The filter is cleared first so that a filter from an earlier call never outlives a
        // booking without journeys.
        SolleBexLookup.clearFilteredDocumentTypes()
        val (origin, destination) = getFirstTravelerNames()
        // The filter is loaded only when the first journey has a non-empty origin or destination.
        // If reading the entries throws, the filter stays cleared.
        if (origin.isNotEmpty() || destination.isNotEmpty()) {
            try {
                val docTypes = LocalizedStrings.getEntries("tsp.mobile.docType")
                SolleBexLookup.setFilteredDocumentTypes(docTypes)
            } catch (_: Exception) {
                SolleBexLookup.clearFilteredDocumentTypes()
            }
        }
    }

    /**
     * Returns the first journey's origin and destination, or two empty strings when the booking
     * has no journeys.
     */
    fun getFirstTravelerNames(): Pair<String, String> {
        val trips = ApiCaller.bookingContext.tripBooking.journeys
        if (trips.isEmpty()) return Pair("", "")

        val firstTrip = trips.firstOrNull() ?: return Pair("", "")
        return Pair(firstTrip.origin, firstTrip.destination)
    }
}
