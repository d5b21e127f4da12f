/*
 * Fills one booking passenger from a chosen saved profile and turns the result into a new pins
 * form state. updatePassenger reads the passenger from the trip booking held by ApiCaller and
 * prepares the profile's document and loyalty data through SolleBexLookup. It then copies the
 * profile onto a copy of the passenger with applyProfile, keeping only the fields that passenger's
 * requirements ask for. Finally it rebuilds the form state from that copy and applies the login,
 * member and FFP flags. The shown code never writes the copy back to the booking; only the
 * returned state carries the change.
 */
package passenger.pins

import app.booking.state.normalizeWhitespace
import app.fare.model.PaxType
import app.passenger.InputPassengerInfo
import app.passenger.ProfileInfoModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.PinsState
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import phone.IdentityDocs
import phone.Loyalty
import sollebex.SolleBexLookup
import validation.FieldValidation

internal class PassengerStateUpdater {

    /**
     * Returns null when passengerIndex has no passenger in the booking's pax list; otherwise
     * returns the state rebuilt from the profile-filled copy.
     */
    fun updatePassenger(
        state: PinsState,
        passengerIndex: Int,
        profileIndex: Int,
        profileInfo: ProfileInfoModel
    ): PinsState? {
        val booking = ApiCaller.bookingContext.tripBooking
        val travelerDocumentData = buildTravelerDocumentData(profileInfo)

        val currentPaxInfo = booking.getPaxList().getOrNull(passengerIndex) ?: return null
        val newLoyalty = buildLoyalty(profileInfo)
        val displayName = resolveDisplayName(currentPaxInfo, state)
        // The validator is built from the profile's birth date, so applyProfile can drop a date
        // that fails the passenger's checks.
        val dobValidator = currentPaxInfo.dateOfBirthField(profileInfo.dateOfBirth)

        val loyalty = applyProfile(
            paxInfo = currentPaxInfo,
            profileIndex = profileIndex,
            pinsProfile = profileInfo,
            nationalityLabel = travelerDocumentData.nationalityLabel,
            dobValidator = dobValidator,
            newLoyalty = newLoyalty,
            displayName = displayName,
            solleBex = travelerDocumentData.document
        )
        // The variable is the updated passenger, not a loyalty object; the form state is derived
        // from all of its fields.
        val fromPaxSource = state.fromPaxSource(loyalty)
        // Flags are read from the passenger as it was before the profile was applied.
        return applyPassengerFlags(currentPaxInfo, fromPaxSource)
    }

    /**
     * With no document on the profile, both fields keep their defaults: an empty label and a null
     * document.
     */
    fun buildTravelerDocumentData(pinsProfile: ProfileInfoModel): TravelerDocumentData {
        val solleBex = pinsProfile.travelerDocument ?: return TravelerDocumentData()
        val nationalityCode = solleBex.nationality.orEmpty()
        val nationalityName = SolleBexLookup.getNationalityName(nationalityCode)

        return TravelerDocumentData(
            nationalityLabel = if (nationalityName.isNotEmpty()) {
                SolleBexLookup.getNationalityLabel(nationalityCode)
            } else {
                ""
            },
            document = solleBex.copy(
                documentType = solleBex.documentType
                    .takeIf { SolleBexLookup.getDocumentTypeName(it).isNotEmpty() }
                    .orEmpty(),
                nationality = nationalityName
            )
        )
    }

    /**
     * Returns null when the profile has no loyalty, which lets applyProfile clear any earlier
     * loyalty.
     */
    fun buildLoyalty(pinsProfile: ProfileInfoModel): Loyalty? {
        val loyalty = pinsProfile.loyalty ?: return null
        // A null or empty code falls back to "CX". For example, code "" becomes "CX", and that is
        // then kept only if a programme name exists for it, else it becomes empty.
        val loyaltyName = loyalty.loyaltyCode
            ?.takeIf { it.isNotEmpty() }
            ?: "CX"
        return Loyalty(
            loyaltyCode = loyaltyName
                .takeIf { SolleBexLookup.getProgrammeName(it).isNotEmpty() }
                .orEmpty(),
            loyaltyNumber = loyalty.loyaltyNumber
        )
    }

    /**
     * Only infants get a value: the id already on the passenger wins, and the form's
     * accompanying-adult field is the fallback.
     */
    fun resolveDisplayName(currentPaxInfo: InputPassengerInfo, state: PinsState): String? =
        if (currentPaxInfo.passenger.paxType == PaxType.infant.type) {
            currentPaxInfo.passenger.accompanyingTravelerId ?: state.accompanyingAdultField.value
        } else {
            null
        }

    fun applyProfile(
        paxInfo: InputPassengerInfo,
        profileIndex: Int,
        pinsProfile: ProfileInfoModel,
        nationalityLabel: String,
        dobValidator: FieldValidation,
        newLoyalty: Loyalty?,
        displayName: String?,
        solleBex: IdentityDocs?
    ): InputPassengerInfo {

        val familyName = normalizeWhitespace(pinsProfile.familyName)
        val givenName = normalizeWhitespace(pinsProfile.givenName)

        // prefilledIndex records which profile was applied; PinsStateBuilder reads it back to
        // restore the selected profile.
        return paxInfo.copy(
            prefilledIndex = profileIndex,
            solleBexNationalityLabel = if (paxInfo.requiresSolleBexNationality()) nationalityLabel else "",
            passenger = paxInfo.passenger.copy(
                birthDate = if (paxInfo.requiresDateOfBirth() && dobValidator.validateAll()) {
                    pinsProfile.dateOfBirth
                } else {
                    null
                },
                gender = if (paxInfo.requiresGender()) pinsProfile.gender else null,
                givenName = givenName,
                surname = familyName,
                travelerDocument = filterTravelerDoc(solleBex, paxInfo),
                loyalty = newLoyalty,
                titleName = pinsProfile.title,
                accompanyingTravelerId = displayName
            )
        )
    }

    /**
     * Returns null when no identity document is required or none was supplied; otherwise each
     * field the passenger does not require is blanked.
     */
    fun filterTravelerDoc(
        solleBex: IdentityDocs?,
        pInfo: InputPassengerInfo
    ): IdentityDocs? {
        return if (pInfo.requiresIdentifyDocument() && solleBex != null) {
            solleBex.copy(
                documentType = if (pInfo.requiresSolleBexTypeAndNumber()) solleBex.documentType else ""
            ).copy(
                documentID = if (pInfo.requiresSolleBexTypeAndNumber()) solleBex.documentID else ""
            ).copy(
                issuingCountryCode = if (pInfo.requiresSolleBexIssueCountry()) {
                    solleBex.issuingCountryCode
                } else {
                    null
                }
            ).copy(
                expiryDate = if (pInfo.requiresSolleBexExpiry()) solleBex.expiryDate else null
            ).copy(
                nationality = if (pInfo.requiresSolleBexNationality()) solleBex.nationality else null
            )
        } else {
            null
        }
    }

    /**
     * The order matters: the form is cleared first for login-member passengers, infants stop
     * there, and other passengers then get the member programme and the mandatory FFP flag.
     */
    fun applyPassengerFlags(paxInfo: InputPassengerInfo, state: PinsState): PinsState {
        val clearedState = if (paxInfo.requiresLoginMember()) state.clearedForm() else state
        if (clearedState.paxType == PaxType.infant) {
            return clearedState
        }

        val stateWithFlags = if (paxInfo.requiresCxMember()) clearedState.withCxProgram() else clearedState

        return if (paxInfo.requiresFfpNumber()) stateWithFlags.copy(isFFPNumberMandatory = true) else stateWithFlags
    }

    /**
     * Pairs the display label for the nationality with the prepared document, so a missing
     * document yields both defaults together.
     */
    data class TravelerDocumentData(
        val nationalityLabel: String = "",
        val document: IdentityDocs? = null
    )
}
