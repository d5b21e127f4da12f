/*
 * Copies the signed-in member's first profile entry into the first passenger slot and its contact
 * details, when user info is available and sharing is on. The profile is first reduced to values
 * the local lookups recognise. Nationality becomes a display name and label, and document type,
 * dialing code and loyalty programme are cleared when unknown. Each passenger field is then kept
 * or dropped according to what the slot requires, and phone and email are stored marked as
 * prefilled. If the service, profile or passenger slot is missing, the call ends without changes.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain

import state.normalizeWhitespace
import app.passenger.InputPassengerInfo
import app.passenger.ProfileInfoModel
import app.services.AppServiceLocator
import booking.TripBooking
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import localization.LocalizedStrings
import phone.EmailInput
import phone.IdentityDocs
import phone.InputSource
import phone.Loyalty
import phone.TspPhoneV2
import sollebex.SolleBexLookup
import app.passenger.InputContactInfo

/**
 * Prefills the first traveler (index 0) from the logged-in member's profile info,
 * when the member has sharing enabled.
 */
internal class TravelerPrefill {
    fun prefillFromMember() {
        val memberInfo = AppServiceLocator.getUserInfoService()?.takeIf { it.isShareEnabled }
        val pInfo = memberInfo?.flights?.firstOrNull() ?: return
        val tripBooking = ApiCaller.getBookingContext().tripBooking
        val slotPax = tripBooking.getPaxList().firstOrNull() ?: return

        val (travelerDoc, nationalityLabel) = buildMemberDocument(pInfo)
        val validCountryCode = validCountryCode(pInfo.countryCode)
        val loyalty = buildLoyalty(pInfo)

        // The passenger is written before the contact; the contact uses the paxRefID read from the
        // slot before it was updated.
        applyPassenger(tripBooking, slotPax, pInfo, travelerDoc, nationalityLabel, loyalty)

        val paxRefID = slotPax.passenger.paxRefID
        applyContact(tripBooking, paxRefID, validCountryCode, pInfo)
    }

    private fun buildMemberDocument(pInfo: ProfileInfoModel): Pair<IdentityDocs?, String> {
        // Without a document the pair is (null, ""), so no document is prefilled and the
        // nationality label stays empty.
        val doc = pInfo.travelerDocument ?: return null to ""
        val nationalityCode = doc.nationality
        // The returned document holds the display name in nationality, not the code. The label is
        // built only when that name is non-empty.
        val nationalityDisplayName = nationalityCode?.let { SolleBexLookup.getNationalityName(it) }
        val nationalityLabel = if (nationalityDisplayName.isNullOrEmpty()) "" else SolleBexLookup.getNationalityLabel(nationalityCode ?: "")
        // A document type with no known name is blanked to "" rather than dropped.
        val validDocType = if (SolleBexLookup.getDocumentTypeName(doc.documentType).isNotEmpty()) doc.documentType else ""
        return doc.copy(
            nationality = nationalityDisplayName,
            documentType = validDocType,
        ) to nationalityLabel
    }

    /**
     * Keeps the code only if the localized country code list has a matching entry; null or unknown
     * becomes "".
     */
    private fun validCountryCode(countryCode: String?): String =
        if (countryCode?.let { LocalizedStrings.findValueMatching("ibe.frmIbePassengerDetails.countryCode", it).isNotEmpty() } == true) {
            countryCode
        } else {
            ""
        }

    private fun buildLoyalty(pInfo: ProfileInfoModel): Loyalty {
        // if no programme code is known, default to CX.
        val codeToUse = pInfo.loyalty?.loyaltyCode?.takeIf { it.isNotEmpty() } ?: "CX"
        val validProgrammeCode = if (SolleBexLookup.getProgrammeName(codeToUse).isNotEmpty()) codeToUse else null
        return Loyalty(loyaltyCode = validProgrammeCode, loyaltyNumber = pInfo.loyalty?.loyaltyNumber)
    }

    /**
     * Here pInfo is the passenger slot and info is the member profile.
     */
    private fun applyPassenger(
        itineraryContext: TripBooking,
        pInfo: InputPassengerInfo,
        info: ProfileInfoModel,
        travelerDoc: IdentityDocs?,
        nationalityLabel: String,
        loyalty: Loyalty,
    ) {
        val dateOfBirthValidationResult = pInfo.dateOfBirthField(info.dateOfBirth)

        val updatedPax = pInfo.passenger.copy(
            birthDate = if (!pInfo.requiresDateOfBirth() || !dateOfBirthValidationResult.validateAll()) null else info.dateOfBirth,
            gender = if (pInfo.requiresGender()) info.gender else null,
            givenName = info.givenName.normalizeWhitespace(),
            surname = info.familyName.normalizeWhitespace(),
            titleName = info.title,
            loyalty = loyalty,
            travelerDocument = buildIdentityDocs(pInfo, travelerDoc),
        )

        // The updated copy is written back at index 0, with the nationality label only when the
        // slot requires nationality.
        itineraryContext.linkInfantToAdult(
            index = 0,
            currentPax = pInfo.copy(
                passenger = updatedPax,
                solleBexNationalityLabel = if (pInfo.requiresSolleBexNationality()) nationalityLabel else "",
            ),
        )
    }

    private fun buildIdentityDocs(pInfo: InputPassengerInfo, travelerDoc: IdentityDocs?): IdentityDocs? {
        if (!pInfo.requiresTravelDocument()) return null
        travelerDoc ?: return null

        // ID and type become "" when not required or missing, while expiry, issuing country and
        // nationality become null.
        return travelerDoc.copy(
            documentID = valueIf(pInfo.requiresSolleBexTypeAndNumber(), travelerDoc.documentID),
            documentType = valueIf(pInfo.requiresSolleBexTypeAndNumber(), travelerDoc.documentType),
            expiryDate = if (pInfo.requiresSolleBexExpiry()) travelerDoc.expiryDate else null,
            issuingCountryCode = if (pInfo.requiresSolleBexIssueCountry()) travelerDoc.issuingCountryCode else null,
            nationality = if (pInfo.requiresSolleBexNationality()) travelerDoc.nationality else null,
        )
    }

    private fun valueIf(condition: Boolean, value: String?): String =
        if (condition && value != null) value else ""

    private fun applyContact(
        itineraryContext: TripBooking,
        paxRefID: String,
        validCountryCode: String,
        memberInfo: ProfileInfoModel,
    ) {
        val contactInfo = InputContactInfo(paxRefID = paxRefID)
        // Phone and email are both tagged with the PREFILLED input source value, and the dialing
        // code may be "" from validCountryCode.
        val tspPhone = TspPhoneV2(
            countryDialingCode = validCountryCode,
            phoneNumber = memberInfo.phoneNumber,
            inputSource = InputSource.PREFILLED.value,
        )
        val tspEmail = EmailInput(
            address = memberInfo.email,
            inputSource = InputSource.PREFILLED.value,
        )
        itineraryContext.updateContactDetails(contactInfo, tspPhone, tspEmail)
    }
}
