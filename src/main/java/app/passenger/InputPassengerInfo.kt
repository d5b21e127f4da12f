package app.passenger

import app.fare.model.PaxType
import app.pricing.TspTravelerRequireInfoV2
import com.samskivert.mustache.Mustache
import localization.LocalizedStrings
import modifiers.toTitleCase
import phone.TspOrderCreateRequestPaxV2
import validation.DateOfBirthField
import validation.FamilyNameField
import validation.FfpNumberField
import validation.FieldValidation
import validation.GenderField
import validation.GivenNameField
import validation.InfantNameField
import validation.NotBlankRule
import validation.PaxNameField
import validation.TitleField
import validation.SolleBexExpiryField
import validation.SolleBexIssueCountryField
import validation.SolleBexNationalityField
import validation.SolleBexNumberField
import validation.SolleBexTypeField

data class InputPassengerInfo(
	val prefilledIndex: Int? = null,
	val passenger: TspOrderCreateRequestPaxV2,
	val travelerRequireInfo: TspTravelerRequireInfoV2? = null,
	val solleBexNationalityLabel: String = ""
) {
	fun requiresCxMember(): Boolean = travelerRequireInfo?.cxMember == true
	fun requiresFfpNumber(): Boolean = travelerRequireInfo?.ffpNumber == true
	fun requiresLoginMember(): Boolean = travelerRequireInfo?.loginMember == true
	/**
	 * An unknown or missing pax type is treated as adult, the same fallback every field builder
	 * here uses, so an unrecognized type never gets infant rules.
	 */
	fun isInfant(): Boolean = (PaxType.fromType(passenger.paxType) ?: PaxType.adult) == PaxType.infant
	fun requiresDateOfBirth(): Boolean = travelerRequireInfo?.dateOfBirth == true
	fun requiresSolleBexExpiry(): Boolean = travelerRequireInfo?.travelerDocumentExpireDate == true
	fun requiresSolleBexNationality(): Boolean = travelerRequireInfo?.travelerDocumentNationality == true
	fun requiresGender(): Boolean = travelerRequireInfo?.gender == true
	fun requiresIdentifyDocument(): Boolean = travelerRequireInfo?.identifyDocument == true
	fun requiresSolleBexIssueCountry(): Boolean = travelerRequireInfo?.travelerDocumentIssueCountry == true
	fun requiresSolleBexTypeAndNumber(): Boolean = travelerRequireInfo?.travelerDocumentTypeAndNumber == true
	/**
	 * Identity documents are not part of this check; they are gated separately by
	 * requiresIdentifyDocument.
	 */
	fun requiresTravelDocument(): Boolean =
		requiresSolleBexTypeAndNumber()
			|| requiresSolleBexNationality()
			|| requiresSolleBexExpiry()
			|| requiresSolleBexIssueCountry()

	// ============================================================
	// Validators for individual fields
	// ============================================================

	fun dateOfBirthField(birthDate: String = ""): FieldValidation {
		// An explicit non-empty argument wins; an empty one falls back to the stored birth date,
		// so an empty string cannot be used to force validation of an empty value.
		val date = birthDate.ifEmpty { passenger.birthDate ?: "" }
		return DateOfBirthField(
			value = date,
			startDate = travelerRequireInfo?.dateOfBirthStartDate ?: "",
			endDate = travelerRequireInfo?.dateOfBirthEndDate ?: ""
		)
	}

	fun givenNameField(): FieldValidation = GivenNameField(passenger.givenName)

	fun documentNumberField(): FieldValidation = FieldValidation(
		passenger.identifyDocument?.documentID ?: "",
		listOf(NotBlankRule() to "")
	)

	fun ffpNumberField(): FieldValidation = FfpNumberField(
		value = passenger.loyalty?.loyaltyNumber ?: "",
		code = passenger.loyalty?.loyaltyCode ?: ""
	)

	fun titleField(): FieldValidation = TitleField(
		PaxType.fromType(passenger.paxType) ?: PaxType.adult,
		passenger.titleName
	)

	/**
	 * The name passed is surname and given name joined with no separator, e.g. "Lee" + "Anna"
	 * gives "LeeAnna".
	 */
	fun infantNameField(): FieldValidation = InfantNameField(
		passenger.surname + passenger.givenName,
		when (PaxType.fromType(passenger.paxType) ?: PaxType.adult) {
			// For an adult the field receives the adult's own ref id and for an infant the id of
			// the adult it travels with; other types get an empty string.
			PaxType.adult -> passenger.paxRefID ?: ""
			PaxType.infant -> passenger.accompanyingTravelerId ?: ""
			else -> ""
		} ?: "",
		PaxType.fromType(passenger.paxType) ?: PaxType.adult
	)

	fun paxNameField(): FieldValidation = PaxNameField(
		passenger.surname + passenger.givenName,
		PaxType.fromType(passenger.paxType) ?: PaxType.adult
	)

	fun familyNameField(): FieldValidation = FamilyNameField(passenger.surname)

	fun genderField(): FieldValidation = GenderField(
		passenger.gender ?: ""
	)

	fun solleBexExpiryField(): FieldValidation =
		SolleBexExpiryField(
			passenger.travelerDocument?.expiryDate ?: ""
		)

	fun solleBexIssueCountryField(): FieldValidation = SolleBexIssueCountryField(
		passenger.travelerDocument?.issuingCountryCode ?: ""
	)

	fun solleBexNationalityField(): FieldValidation = SolleBexNationalityField(
		passenger.travelerDocument?.nationality ?: ""
	)

	fun solleBexNumberField(): FieldValidation =
		SolleBexNumberField(
			passenger.travelerDocument?.documentID ?: "",
			passenger.travelerDocument?.documentType
		)

	fun solleBexTypeField(): FieldValidation =
		SolleBexTypeField(
			passenger.travelerDocument?.documentType ?: ""
		)

	fun formatName(showSuffix: Boolean = true): String {
		val text = StringBuilder()
		val firstName = passenger.givenName.toTitleCase()
		val lastName = passenger.surname.toTitleCase()
		// The template is compiled on every call. Missing keys render as empty, and the result is
		// trimmed so an empty first or last name leaves no stray spaces.
		val format = Mustache
			.compiler()
			.defaultValue("")
			.compile(LocalizedStrings["tsp.mobile.common.nameFormat"])
		text.append(
			format.execute(
				hashMapOf(
					"firstName" to firstName.trim(),
					"lastName" to lastName.trim()
				)
			).trim()
		)

		// With an unknown pax type the key is null, so the text inside the parentheses depends on
		// what LocalizedStrings returns for a null key.
		if (showSuffix) {
			text
				.append(" (")
				.append(
					LocalizedStrings[PaxType.fromType(passenger.paxType)?.textKey]
				)
				.append(')')
		}

		return text.toString()
	}

	/**
	 * Computes the input state of this passenger:
	 * - If all required fields are valid, returns `SAVED`.
	 * - If any field has text but at least one required field is invalid, returns `INPUT_SELECTION`.
	 * - Otherwise returns `NONE`.
	 */
	fun computeInputState(): Int {
		// Fields that are always required for each passenger (infant, name, etc.)
		val commonFields: List<FieldValidation> = listOf(
			titleField(),
			infantNameField(),
			paxNameField(),
			givenNameField(),
			familyNameField(),
			ffpNumberField(),
		)

		// Optional fields whose presence/validity depends on `requires...()` flags.
		// Each field is paired with its flag and kept only when the flag is enabled.
		val optionalFields: List<FieldValidation> = listOf(
			requiresGender() to genderField(),
			requiresDateOfBirth() to dateOfBirthField(),
			requiresSolleBexTypeAndNumber() to solleBexTypeField(),
			requiresSolleBexTypeAndNumber() to solleBexNumberField(),
			requiresSolleBexNationality() to solleBexNationalityField(),
			requiresSolleBexIssueCountry() to solleBexIssueCountryField(),
			requiresSolleBexExpiry() to solleBexExpiryField(),
			requiresIdentifyDocument() to documentNumberField(),
		).filter { it.first }.map { it.second }

		val isInfant = isInfant()

		// If every required field is valid => the passenger is fully populated/valid.
		if (allValid(isInfant, commonFields, optionalFields)) {
			return SAVED
		}
		// Else if at least one field has non-empty text => we consider the passenger is input-started.
		return if (hasAnyValue(isInfant, commonFields, optionalFields)) {
			INPUT_SELECTION
		} else {
			// Otherwise, the passenger is in a clean/empty state.
			NONE
		}
	}

	/**
	 * Holds the result of the last computeInputState call; it changes only through
	 * updateInputState, so edits to passenger data are not reflected until that is called again.
	 */
	private var inputState: Int = NONE

	/**
	 * Runs after every property initializer above, so inputState starts from the passenger as
	 * constructed rather than staying NONE. It must stay below the inputState declaration, or the
	 * assignment would be overwritten by that initializer.
	 */
	init {
		updateInputState()
	}

	// ============================================================
	// State helpers
	// ============================================================

	fun isInputActive(): Boolean = inputState == INPUT_SELECTION || inputState == SAVED

	fun isInputSelection(): Boolean = inputState == INPUT_SELECTION

	fun isSaved(): Boolean = inputState == SAVED

	/**
	 * Any non-empty value counts, valid or not, so a passenger with only a title entered is
	 * reported as INPUT_SELECTION.
	 */
	fun hasAnyValue(
		isInfant: Boolean,
		common: List<FieldValidation>,
		optional: List<FieldValidation>
	): Boolean {
		// Scan common required fields for any non-empty text.
		for (field in common) if (field.value.isNotEmpty()) return true
		// Scan optional fields for any non-empty text.
		for (field in optional) if (field.value.isNotEmpty()) return true
		// For infants, an associated adult traveler id counts as input presence.
		return isInfant && passenger.accompanyingTravelerId?.isNotEmpty() == true
	}

	/**
	 * Checks run in order and stop at the first failure; an infant without an accompanying
	 * traveler id fails before any field is validated.
	 */
	fun allValid(
		isInfant: Boolean,
		common: List<FieldValidation>,
		optional: List<FieldValidation>
	): Boolean {
		// Infants must always have an associated adult traveler id.
		if (isInfant && passenger.accompanyingTravelerId.isNullOrEmpty()) return false
		// All common fields must pass validation.
		for (field in common) if (!field.validateAll()) return false
		// All enabled optional fields must pass validation.
		for (field in optional) if (!field.validateAll()) return false
		return true
	}

	fun updateInputState() {
		inputState = computeInputState()
	}

	/**
	 * These values are compared by isInputActive and the other state helpers; changing them
	 * changes which states those helpers report.
	 */
	companion object {
		const val NONE = 0
		const val INPUT_SELECTION = 1
		const val SAVED = 2
	}
}
