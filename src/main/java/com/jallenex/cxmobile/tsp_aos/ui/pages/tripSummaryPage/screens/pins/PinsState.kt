/*
 * Holds the editable Pins form for one passenger as immutable field states and converts between
 * that form and the booking's passenger records. fromPaxSource reads an InputPassengerInfo and the
 * shared ApiCaller.bookingContext.tripBooking. It builds each field with a helper that sets its
 * text (what is displayed), its value (the raw code) and its canShow flag. toPaxDetails goes the
 * other way and turns the fields back into a TspOrderCreateRequestPaxV2. Every change returns a
 * new copy, so callers must keep the returned state; promotion messages read the same shared
 * booking context.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins

import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import app.fare.model.PaxType
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import localization.localized
import localization.localizedOptions
import app.passenger.InputPassengerInfo
import phone.IdentityDocs
import phone.IdentityDocument
import phone.Loyalty
import phone.TspOrderCreateRequestPaxV2
import sollebex.SolleBexLookup

/**
 * Each field defaults to its matching PinsInputFieldState preset, so a fresh state is an adult
 * with an empty reference ID and the preset visibility for every field.
 */
data class PinsState(
    val paxType: PaxType = PaxType.adult,
    val paxRefID: String = "",
    val displayName: String = "",
    val displayPosition: Int = 0,
    val isUpdateModel: Boolean = false,
    val hasUnfilledPassengersAhead: Boolean = false,
    val titleField: PinsInputFieldState = PinsInputFieldState.title,
    val familyNameField: PinsInputFieldState = PinsInputFieldState.familyName,
    val givenNameField: PinsInputFieldState = PinsInputFieldState.givenName,
    val identifyDocumentField: PinsInputFieldState = PinsInputFieldState.identifyDocument,
    val genderField: PinsInputFieldState = PinsInputFieldState.gender,
    val documentTypeField: PinsInputFieldState = PinsInputFieldState.documentType,
    val documentNumberField: PinsInputFieldState = PinsInputFieldState.documentNumber,
    val documentNationalityField: PinsInputFieldState = PinsInputFieldState.documentNationality,
    val documentIssueCountryField: PinsInputFieldState = PinsInputFieldState.documentIssueCountry,
    val programNameField: PinsInputFieldState = PinsInputFieldState.programName,
    val membershipNumberField: PinsInputFieldState = PinsInputFieldState.membershipNumber,
    val dateOfBirthField: PinsInputFieldState = PinsInputFieldState.dateOfBirth,
    val documentExpiryDateField: PinsInputFieldState = PinsInputFieldState.documentExpiryDate,
    val accompanyingAdultField: PinsInputFieldState = PinsInputFieldState.accompanyingAdult,
    val profileField: PinsInputFieldState = PinsInputFieldState.profile,
    val isFFPNumberMandatory: Boolean = false,
    val isMiniPNRCreated: Boolean = false,
    val isIdentifyDocumentRequired: Boolean = false
) {
    val isAdult: Boolean get() = paxType == PaxType.adult

    val isChild: Boolean get() = paxType == PaxType.infant

    val isInfant: Boolean get() = paxType == PaxType.infant

    // An existing passenger being updated can always proceed; a new one can proceed only when no
    // earlier passenger is still unfilled.
    val canProceed: Boolean get() = isUpdateModel || !hasUnfilledPassengersAhead

    // Passenger-type checks for the policy reminder tips.
    fun hasYoungAdult(): Boolean = paxType == PaxType.youngAdult

    fun hasInfant(): Boolean = paxType == PaxType.infant

    // Per-field accessors read by the Pins input composables.
    fun getDocumentNumberState(): PinsInputFieldState = documentNumberField

    fun getGivenNameState(): PinsInputFieldState = givenNameField

    fun getFamilyNameState(): PinsInputFieldState = familyNameField

    fun getIdentifyTypeState(): PinsInputFieldState = identifyDocumentField

    fun getMembershipState(): PinsInputFieldState = membershipNumberField

    // Tip text shown under the identify-document field while it has focus.
    fun getIdentifyNumber(): String = promotionTipsContent()

    // The travel-document section is shown while any of its fields is shown.
    fun shouldShowDocumentSection(): Boolean =
        documentTypeField.canShow || documentNumberField.canShow || documentNationalityField.canShow ||
            documentIssueCountryField.canShow || documentExpiryDateField.canShow

    // Maps the numeric field identifiers used by callers to their field states. The identifiers
    // are not contiguous, so 1, 2, 16–19 and 21 also return null. For example, 20 gives the
    // issue-country field and 22 gives the identify-document field.
    fun getFieldByIndex(field: Int): PinsInputFieldState? = when (field) {
        3 -> titleField
        4 -> familyNameField
        5 -> givenNameField
        6 -> genderField
        7 -> dateOfBirthField
        8 -> documentTypeField
        9 -> documentNumberField
        10 -> documentNationalityField
        11 -> documentExpiryDateField
        12 -> programNameField
        13 -> membershipNumberField
        14 -> accompanyingAdultField
        15 -> profileField
        20 -> documentIssueCountryField
        22 -> identifyDocumentField
        else -> null
    }

    // Inverse of getFieldByIndex: returns a copy with the field for this identifier replaced.
    // Identifiers getFieldByIndex does not know leave the state unchanged.
    fun withField(field: Int, fieldState: PinsInputFieldState): PinsState = when (field) {
        3 -> copy(titleField = fieldState)
        4 -> copy(familyNameField = fieldState)
        5 -> copy(givenNameField = fieldState)
        6 -> copy(genderField = fieldState)
        7 -> copy(dateOfBirthField = fieldState)
        8 -> copy(documentTypeField = fieldState)
        9 -> copy(documentNumberField = fieldState)
        10 -> copy(documentNationalityField = fieldState)
        11 -> copy(documentExpiryDateField = fieldState)
        12 -> copy(programNameField = fieldState)
        13 -> copy(membershipNumberField = fieldState)
        14 -> copy(accompanyingAdultField = fieldState)
        15 -> copy(profileField = fieldState)
        20 -> copy(documentIssueCountryField = fieldState)
        22 -> copy(identifyDocumentField = fieldState)
        else -> this
    }

    // Parses mDate with inputFormat and reformats it with outputFormat, both in Locale.US, and
    // passes the result through a Calendar. A ParseException or a null parse result gives an empty
    // string instead of throwing. SimpleDateFormat is lenient by default, so out-of-range parts
    // roll over instead of failing.
    fun formatDateString(mDate: String, inputFormat: String, outputFormat: String): String {
        return try {
            val cal = Calendar.getInstance()
            cal.time = SimpleDateFormat(inputFormat, Locale.US).parse(mDate) ?: return ""
            SimpleDateFormat(outputFormat, Locale.US).format(cal.time) ?: ""
        } catch (e: ParseException) {
            ""
        }
    }

    // The three promotion getters differ only in the key template they pass to
    // resolvePromotionMessage, so all of them are empty under the same conditions.
    fun promotionDocumentError(): String {
        return resolvePromotionMessage("tsp.mobile.pinsPage.error.promotionDocument.{{promotionCode}}")
    }

    fun promotionRowTips(): String {
        return resolvePromotionMessage("tsp.mobile.pinsPage.promotion.rowTips.{{promotionCode}}")
    }

    fun promotionTipsContent(): String {
        return resolvePromotionMessage("tsp.mobile.pinsPage.promotion.tipsContent.{{promotionCode}}")
    }

    // Returns an empty string unless an identify document is required and the booking's valid
    // promotion has a non-blank code. Otherwise the code replaces the placeholder before
    // localizing; for example, code ABC turns the row-tips template into
    // tsp.mobile.pinsPage.promotion.rowTips.ABC.
    fun resolvePromotionMessage(keyTemplate: String): String {
        if (!isIdentifyDocumentRequired) return ""
        val promotionCode = ApiCaller.bookingContext.tripBooking.validPromotion
            ?.code
            ?.takeIf { it.isNotBlank() }
            ?: return ""
        return keyTemplate.replace("{{promotionCode}}", promotionCode).localized()
    }

    // Builds from this instance with copy, so displayName, displayPosition, isUpdateModel,
    // hasUnfilledPassengersAhead, isFFPNumberMandatory and isMiniPNRCreated keep their current
    // values. Every other field is rebuilt from requiredPax and the shared booking.
    fun fromPaxSource(requiredPax: InputPassengerInfo): PinsState {
        val orderData = ApiCaller.bookingContext.tripBooking
        val dataPax = requiredPax.passenger

        // A pax type that PaxType.fromType does not recognise falls back to adult, which also
        // decides the title options offered.
        val paxType = PaxType.fromType(dataPax.paxType) ?: PaxType.adult
        val isIdentifyFieldRequired = requiredPax.requiresIdentifyDocument()
        val paxRefID = dataPax.paxRefID

        val titleState = buildTitleField(paxType, dataPax.titleName)

        val familyNameState = PinsInputFieldState.familyName.copy(text = dataPax.surname)

        val givenNameState = PinsInputFieldState.givenName.copy(text = dataPax.givenName)

        // A stored identify-document ID is carried into the form only when the passenger requires
        // one; otherwise the field starts empty and hidden.
        val identifyDocumentText = if (isIdentifyFieldRequired) {
            dataPax.identifyDocument?.documentID ?: ""
        } else {
            ""
        }
        val identifyDocumentState = PinsInputFieldState.identifyDocument.copy(
            canShow = isIdentifyFieldRequired,
            text = identifyDocumentText
        )

        // Each remaining field comes from a helper that starts from that field's preset and reads
        // requiredPax; the left-hand name is the field that receives the result.
        val genderState = buildGivenNameField(requiredPax)
        val documentTypeState = buildDocumentTypeField(requiredPax)
        val documentNumberState = buildGenderField(requiredPax)
        val documentNationalityState = buildDocumentNumberField(requiredPax)
        val documentIssueCountryState = buildDocumentNationalityField(requiredPax)
        val programNameState = buildFamilyNameField(requiredPax)
        val membershipNumberState = buildMembershipNumberField(requiredPax)
        val dateOfBirthState = buildDateOfBirthField(requiredPax)
        val documentExpiryDateState = buildDocumentExpiryField(requiredPax)
        val accompanyingAdultState = buildFfpNumberField(requiredPax)
        // The profile picker is shown only when the booking reports isConfigured().
        val profileState = buildProfileField(requiredPax, orderData.isConfigured())

        return copy(
            paxType = paxType,
            paxRefID = paxRefID,
            titleField = titleState,
            familyNameField = familyNameState,
            givenNameField = givenNameState,
            identifyDocumentField = identifyDocumentState,
            genderField = genderState,
            documentTypeField = documentTypeState,
            documentNumberField = documentNumberState,
            documentNationalityField = documentNationalityState,
            documentIssueCountryField = documentIssueCountryState,
            programNameField = programNameState,
            membershipNumberField = membershipNumberState,
            dateOfBirthField = dateOfBirthState,
            documentExpiryDateField = documentExpiryDateState,
            accompanyingAdultField = accompanyingAdultState,
            profileField = profileState,
            isIdentifyDocumentRequired = isIdentifyFieldRequired
        )
    }

    // text is the localized label of the option whose code equals titleName, and value keeps the
    // raw code. If no option matches, text is empty but value still holds titleName.
    fun buildTitleField(paxType: PaxType, titleName: String): PinsInputFieldState {
        // Looks up the display label of the selected title among the options for this passenger type
        val titleText = paxType.titleSelectorKey.localizedOptions()
            .firstOrNull { it.code == titleName }
            ?.label ?: ""
        return PinsInputFieldState.title.copy(
            text = titleText,
            value = titleName
        )
    }

    // Builds the gender field: value is the raw gender code (empty when null) and text is its name
    // from SolleBexLookup. It is shown only when requiresGender() is true.
    fun buildGivenNameField(requiredPax: InputPassengerInfo): PinsInputFieldState {
        val gender = requiredPax.passenger.gender ?: ""
        return PinsInputFieldState.gender.copy(
            canShow = requiredPax.requiresGender(),
            text = SolleBexLookup.getGenderName(gender),
            value = gender
        )
    }

    // Only text is set from the loyalty number, so the membership field keeps the preset's
    // visibility.
    fun buildMembershipNumberField(requiredPax: InputPassengerInfo): PinsInputFieldState {
        return PinsInputFieldState.membershipNumber.copy(
            text = requiredPax.passenger.loyalty?.loyaltyNumber ?: ""
        )
    }

    // Builds the document-type field, shown when requiresSolleBexTypeAndNumber() is true, with the
    // raw type as value and its looked-up name as text.
    fun buildDocumentTypeField(requiredPax: InputPassengerInfo): PinsInputFieldState {
        val documentType = requiredPax.passenger.travelerDocument?.documentType ?: ""
        return PinsInputFieldState.documentType.copy(
            canShow = requiredPax.requiresSolleBexTypeAndNumber(),
            text = SolleBexLookup.getDocumentTypeName(documentType),
            value = documentType
        )
    }

    // Builds the document-number field and shows it under the same requirement as the document
    // type, so the two always appear together. Only text is filled, because toPaxDetails sends
    // this field's text.
    fun buildGenderField(requiredPax: InputPassengerInfo): PinsInputFieldState {
        return PinsInputFieldState.documentNumber.copy(
            canShow = requiredPax.requiresSolleBexTypeAndNumber(),
            text = requiredPax.passenger.travelerDocument?.documentID ?: ""
        )
    }

    // Builds the nationality field. Its label comes from requiredPax.solleBexNationalityLabel
    // rather than from a lookup, while value is the travel document's nationality code.
    fun buildDocumentNumberField(requiredPax: InputPassengerInfo): PinsInputFieldState {
        val docNationality = requiredPax.passenger.travelerDocument?.nationality ?: ""
        return PinsInputFieldState.documentNationality.copy(
            canShow = requiredPax.requiresSolleBexNationality(),
            text = requiredPax.solleBexNationalityLabel,
            value = docNationality
        )
    }

    // Builds the issue-country field from the travel document's issuingCountryCode, shown when
    // requiresSolleBexIssueCountry() is true.
    fun buildDocumentNationalityField(requiredPax: InputPassengerInfo): PinsInputFieldState {
        val issuingCountry = requiredPax.passenger.travelerDocument?.issuingCountryCode ?: ""
        return PinsInputFieldState.documentIssueCountry.copy(
            canShow = requiredPax.requiresSolleBexIssueCountry(),
            text = SolleBexLookup.getIssuingCountryName(issuingCountry),
            value = issuingCountry
        )
    }

    // text shows the expiry date as dd/MM/yyyy via formatIsoDate, while value keeps the original
    // yyyy-MM-dd string that toPaxDetails sends back.
    fun buildDocumentExpiryField(requiredPax: InputPassengerInfo): PinsInputFieldState {
        val expiryDate = requiredPax.passenger.travelerDocument?.expiryDate ?: ""
        return PinsInputFieldState.documentExpiryDate.copy(
            canShow = requiredPax.requiresSolleBexExpiry(),
            text = formatIsoDate(expiryDate),
            value = expiryDate
        )
    }

    // args carry the allowed birth-date range as start then end, each empty when
    // travelerRequireInfo is null. text is the reformatted date and value the original.
    fun buildDateOfBirthField(requiredPax: InputPassengerInfo): PinsInputFieldState {
        val dob = requiredPax.passenger.birthDate ?: ""
        return PinsInputFieldState.dateOfBirth.copy(
            canShow = requiredPax.requiresDateOfBirth(),
            text = formatIsoDate(dob),
            value = dob,
            args = listOf(
                requiredPax.travelerRequireInfo?.dateOfBirthStartDate ?: "",
                requiredPax.travelerRequireInfo?.dateOfBirthEndDate ?: ""
            )
        )
    }

    // Builds the accompanying-adult field, shown only for infants. Its text is the name of the
    // passenger matched by accompanyingTravelerId, and its value is that ID.
    fun buildFfpNumberField(requiredPax: InputPassengerInfo): PinsInputFieldState {
        return PinsInputFieldState.accompanyingAdult.copy(
            canShow = requiredPax.isInfant(),
            text = findPaxNameBySequence(requiredPax),
            value = requiredPax.passenger.accompanyingTravelerId ?: ""
        )
    }

    // value is the prefilled profile index as a string, "-1" when none is set. For example, index
    // 2 gives "2", with text from formatName(false).
    fun buildProfileField(requiredPax: InputPassengerInfo, canShowProfileList: Boolean): PinsInputFieldState {
        return PinsInputFieldState.profile.copy(
            canShow = canShowProfileList,
            text = if (requiredPax.prefilledIndex != null) requiredPax.formatName(false) else "",
            value = (requiredPax.prefilledIndex ?: -1).toString()
        )
    }

    // Builds the programme field from the loyalty code: value is the raw code and text its name
    // from SolleBexLookup. Visibility stays as in the preset.
    fun buildFamilyNameField(requiredPax: InputPassengerInfo): PinsInputFieldState {
        val programmeCode = requiredPax.passenger.loyalty?.loyaltyCode ?: ""
        return PinsInputFieldState.programName.copy(
            text = SolleBexLookup.getProgrammeName(programmeCode),
            value = programmeCode
        )
    }

    // Selects programme code CX, with text looked up by the same code, and sets the field's
    // inputState to 3.
    fun withCxProgram(): PinsState {
        return copy(
            programNameField = programNameField.copy(
                text = SolleBexLookup.getProgrammeName("CX"),
                value = "CX",
                inputState = 3
            )
        )
    }

    // Only inputState changes, to 3, on the title, name, programme, membership and profile fields.
    // Texts, values and every other field stay as they are.
    fun clearedForm(): PinsState {
        return copy(
            titleField = titleField.copy(inputState = 3),
            familyNameField = familyNameField.copy(inputState = 3),
            givenNameField = givenNameField.copy(inputState = 3),
            programNameField = programNameField.copy(inputState = 3),
            membershipNumberField = membershipNumberField.copy(inputState = 3),
            profileField = profileField.copy(inputState = 3)
        )
    }

    // True when any travel-document field is visible, whatever its content; this gives the same
    // result as shouldShowDocumentSection.
    fun hasDirtyDocumentFields(): Boolean {
        return documentTypeField.canShow ||
            documentNumberField.canShow ||
            documentNationalityField.canShow ||
            documentIssueCountryField.canShow ||
            documentExpiryDateField.canShow
    }

    // Reverses fromPaxSource. Coded fields send value and typed fields send text, and optional
    // parts are omitted when empty.
    fun toPaxDetails(): TspOrderCreateRequestPaxV2 {
        // Position 0 holds the programme code and position 1 the membership number. Loyalty is
        // built when either is non-empty, so code CX with an empty number gives Loyalty("CX", "").
        val loyalty = listOf(programNameField.value, membershipNumberField.text)
            .takeIf { it.any { value -> value.isNotEmpty() } }
            ?.let { Loyalty(loyaltyCode = it.getOrElse(0) { "" }, loyaltyNumber = it.getOrElse(1) { "" }) }

        // The identity document is sent only for non-blank text, so whitespace alone is treated as
        // absent.
        val identifyDocument = identifyDocumentField.text.takeIf { it.isNotBlank() }?.let {
            IdentityDocument(documentID = it)
        }

        // Positions are 0 number, 1 type, 2 expiry, 3 nationality and 4 issue country. The
        // document is built if any of them is non-empty. The number and type are then sent as they
        // are, even when empty, while the expiry, nationality and issue country become null when
        // empty.
        val document = listOf(
            documentNumberField.text,
            documentTypeField.value,
            documentExpiryDateField.value,
            documentNationalityField.value,
            documentIssueCountryField.value
        ).takeIf { values -> values.any { it.isNotEmpty() } }?.let { values ->
            IdentityDocs(
                documentID = values.getOrElse(0) { "" },
                documentType = values.getOrElse(1) { "" },
                issuingCountryCode = values.getOrElse(4) { "" }.ifEmpty { null },
                expiryDate = values.getOrElse(2) { "" }.ifEmpty { null },
                nationality = values.getOrElse(3) { "" }.ifEmpty { null }
            )
        }

        // The birth date, gender and accompanying traveller become null when empty, but the names
        // and title are sent as they stand, even when empty.
        return TspOrderCreateRequestPaxV2(
            birthDate = dateOfBirthField.value.ifEmpty { null },
            gender = genderField.value.ifEmpty { null },
            givenName = givenNameField.text,
            surname = familyNameField.text,
            travelerDocument = document,
            loyalty = loyalty,
            titleName = titleField.value,
            paxRefID = paxRefID,
            paxType = paxType.type,
            accompanyingTravelerId = accompanyingAdultField.value.ifEmpty { null },
            identifyDocument = identifyDocument
        )
    }

    // Resolves the display name of the passenger an infant travels with
    fun findPaxNameBySequence(requiredPax: InputPassengerInfo): String {
        // Only an infant with a non-empty accompanyingTravelerId is looked up; every other case
        // gives an empty string.
        val accompanyingTravelerId = requiredPax.passenger.accompanyingTravelerId
        if (requiredPax.passenger.paxType == PaxType.infant.type && !accompanyingTravelerId.isNullOrEmpty()) {
            // Searches the booking's activePax for a matching paxRefID and returns that
            // passenger's formatted name, or an empty string when none matches.
            return ApiCaller.bookingContext.tripBooking.activePax.firstOrNull {
                it.passenger.paxRefID == accompanyingTravelerId
            }?.formatName() ?: ""
        }
        return ""
    }

    // A blank date returns an empty string without parsing; otherwise it is converted from
    // yyyy-MM-dd to dd/MM/yyyy, and an unparsable date also gives an empty string.
    fun formatIsoDate(date: String): String {
        return if (date.isBlank()) {
            ""
        } else {
            formatDateString(date, "yyyy-MM-dd", "dd/MM/yyyy")
        }
    }

    // Returns every visible field in a fixed order, whether or not it holds content; canShow alone
    // decides membership.
    fun getDirtyFields(): List<PinsInputFieldState> {
        return listOf(
            titleField,
            familyNameField,
            givenNameField,
            identifyDocumentField,
            genderField,
            dateOfBirthField,
            documentTypeField,
            documentNumberField,
            documentNationalityField,
            documentIssueCountryField,
            documentExpiryDateField,
            programNameField,
            membershipNumberField,
            accompanyingAdultField,
            profileField
        ).filter { it.canShow }
    }
}
