package passenger.pins

import app.fare.model.PaxType
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.PinsState
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import localization.LocalizedStrings
import validation.AccompanyingAdultField
import validation.DateOfBirthField
import validation.FamilyNameField
import validation.FfpNameField
import validation.FfpNumberField
import validation.GenderField
import validation.GivenNameField
import validation.InfantNameField
import validation.PaxNameField
import validation.TitleField
import validation.SolleBexExpiryField
import validation.SolleBexIssueCountryField
import validation.SolleBexNationalityField
import validation.SolleBexNumberField
import validation.SolleBexTypeField
import validation.ValidatedTextField

/**
 * Provides field-specific validation for Pins input fields.
 *
 * Each field constant is dispatched to its own validation helper.
 */
class PinsFieldValidator {

    /**
     * Shared context for the validation helpers.
     *
     * @property field    The field constant currently being validated.
     * @property state    The full [PinsState] snapshot at call time.
     * @property focusCheck When true, blank values are still passed to the field check.
     * @property errors   Accumulator for validation results.
     */
    internal data class ValidationContext(
        val field: Int,
        val state: PinsState,
        val focusCheck: Boolean,
        val errors: MutableList<Triple<Int, Int, String>>
    ) {
        /**
         * Family (4) and given (5) names always reach their check even when blank, so checkName
         * can report a pair-wide match or duplicate before the blank rule applies.
         */
        fun checkAndInvoke(value: String, action: (String) -> Unit) {
            val isNameField = field == 4 || field == 5
            // A blank value on any other field adds a code-0 entry with an empty message and skips
            // the field check, unless this is a focus check.
            if (value.isBlank() && !isNameField && !focusCheck) {
                addBlankError()
                return
            }
            action(value)
        }

        /**
         * Service unavailability takes precedence over validity, so every result becomes 3 while
         * bookingContext reports the service as unavailable, whatever the validator said.
         */
        fun resultCodeFor(isValid: Boolean): Int = when {
            ApiCaller.bookingContext.serviceState.isUnavailable -> 3
            isValid -> 0
            else -> 2
        }

        fun addBlankError() {
            errors.add(Triple(field, 0, ""))
        }
    }

    fun validateField(
        field: Int,
        state: PinsState,
        isFocusCheck: Boolean = false
    ): MutableList<Triple<Int, Int, String>> {
        // A fresh list per call; recursive calls for other fields return their own lists, which
        // the caller appends.
        val errors = mutableListOf<Triple<Int, Int, String>>()
        val ctx = ValidationContext(field, state, isFocusCheck, errors)
        // Field constants not listed here produce an empty list.
        when (field) {
            4, 5 -> validateNameFields(ctx)
            3 -> validateTitle(ctx)
            10 -> validateNationality(ctx)
            6 -> validateGender(ctx)
            22 -> validateIdentifyDocument(ctx)
            20 -> validateIssueCountry(ctx)
            8 -> validateDocumentType(ctx)
            9 -> validateDocumentNumber(ctx)
            11 -> validateExpiryDate(ctx)
            7 -> validateDateOfBirth(ctx)
            14 -> validateAccompanyingAdult(ctx)
            15 -> validateProfile(ctx)
            13 -> validateFfpNumberRequired(ctx)
            12 -> validateFfpNameRequired(ctx)
        }
        return errors
    }

    // Whether the passenger is an adult or a child.
    private fun hasFocusedField(state: PinsState): Boolean {
        return state.isAdult || state.isChild
    }

    // Returns the (current, other) name pair for the family (4) or given (5) name field.
    private fun namePairFor(field: Int, state: PinsState): Pair<String, String> = when (field) {
        4 -> state.familyNameField.text to state.givenNameField.text
        5 -> state.givenNameField.text to state.familyNameField.text
        else -> "" to ""
    }

    // Validates the title field.
    private fun validateTitle(ctx: ValidationContext) {
        ctx.checkAndInvoke(ctx.state.titleField.value) { value -> checkTitle(ctx, value) }
    }

    // Validates the family or given name field.
    private fun validateNameFields(ctx: ValidationContext) {
        val (nameValue, otherNameValue) = namePairFor(ctx.field, ctx.state)
        ctx.checkAndInvoke(nameValue) { value -> checkName(otherNameValue, ctx, value) }
    }

    // Validates the nationality field.
    private fun validateNationality(ctx: ValidationContext) {
        ctx.checkAndInvoke(ctx.state.documentNationalityField.value) { value -> checkNationality(ctx, value) }
    }

    // Validates the gender field.
    private fun validateGender(ctx: ValidationContext) {
        ctx.checkAndInvoke(ctx.state.genderField.value) { value -> checkGender(ctx, value) }
    }

    // Validates the identity document field.
    private fun validateIdentifyDocument(ctx: ValidationContext) {
        ctx.checkAndInvoke(ctx.state.identifyDocumentField.text) { value -> checkIdentifyDocument(ctx, value) }
    }

    // Validates the document issue country field.
    private fun validateIssueCountry(ctx: ValidationContext) {
        ctx.checkAndInvoke(ctx.state.documentIssueCountryField.value) { value -> checkIssueCountry(ctx, value) }
    }

    // Validates the document type field.
    private fun validateDocumentType(ctx: ValidationContext) {
        ctx.checkAndInvoke(ctx.state.documentTypeField.value) { value -> checkDocumentType(ctx, value) }
    }

    // Validates the document number field.
    private fun validateDocumentNumber(ctx: ValidationContext) {
        ctx.checkAndInvoke(ctx.state.documentNumberField.text) { value -> checkDocumentNumber(ctx, value) }
    }

    // Validates the document expiry date field.
    private fun validateExpiryDate(ctx: ValidationContext) {
        ctx.checkAndInvoke(ctx.state.documentExpiryDateField.value) { value -> checkExpiryDate(ctx, value) }
    }

    // Validates the date of birth field.
    private fun validateDateOfBirth(ctx: ValidationContext) {
        ctx.checkAndInvoke(ctx.state.dateOfBirthField.value) { value -> checkDateOfBirth(ctx, value) }
    }

    // Validates the accompanying adult field.
    private fun validateAccompanyingAdult(ctx: ValidationContext) {
        ctx.checkAndInvoke(ctx.state.accompanyingAdultField.value) { value -> checkAccompanyingAdult(ctx, value) }
    }

    // Validates the profile field.
    private fun validateProfile(ctx: ValidationContext) {
        ctx.checkAndInvoke(ctx.state.profileField.value) { value -> checkProfile(ctx, value) }
    }

    // Reports a warning when the FFP name is mandatory but blank, otherwise validates it.
    private fun validateFfpNameRequired(ctx: ValidationContext) {
        if (ctx.state.isFFPNumberMandatory && ctx.state.programNameField.value.isBlank()) {
            ctx.errors.add(Triple(ctx.field, 2, LocalizedStrings.getLocalizedString("tsp.mobile.pinsPage.error.ffpName")))
        } else {
            ctx.checkAndInvoke(ctx.state.programNameField.value) { value -> validateFfpName(ctx, value) }
        }
    }

    // Validates the FFP name and, when an FFP name is present, the FFP number (13) as well.
    private fun validateFfpName(ctx: ValidationContext, value: String) {
        // When the service is unavailable this adds code 3 directly and skips both the name check
        // and the number re-check.
        if (ApiCaller.bookingContext.serviceState.isUnavailable) {
            ctx.errors.add(Triple(ctx.field, 3, ""))
        } else if (ctx.state.membershipNumberField.text.isNotBlank()) {
            val validator = FfpNameField(value)
            ctx.errors.add(Triple(ctx.field, ctx.resultCodeFor(validator.validateAll()), validator.notifyMessage.orEmpty()))

            val hasProfileFirstName = ctx.state.programNameField.value.isNotBlank()
            if (hasProfileFirstName) {
                // The FFP number (13) is re-validated here with the same focusCheck flag, so its
                // entries are appended to the name's own result.
                ctx.errors.addAll(validateField(13, ctx.state, ctx.focusCheck))
            }
        } else {
            val hasProfileFirstName = ctx.state.programNameField.value.isNotBlank()
            if (hasProfileFirstName) {
                ctx.errors.addAll(validateField(13, ctx.state, ctx.focusCheck))
            }
        }
    }

    // Reports a warning when the FFP number is mandatory but blank, otherwise validates it.
    private fun validateFfpNumberRequired(ctx: ValidationContext) {
        if (ctx.state.isFFPNumberMandatory && ctx.state.membershipNumberField.text.isBlank()) {
            ctx.errors.add(Triple(ctx.field, 2, LocalizedStrings.getLocalizedString("tsp.mobile.pinsPage.error.ffpNumberRequired")))
        } else {
            ctx.checkAndInvoke(ctx.state.membershipNumberField.text) { value -> validateFfpNumber(ctx, value) }
        }
    }

    // Validates the FFP number.
    // Checks: service unavailable, name mismatch, blank value, then the number against the FFP name.
    private fun validateFfpNumber(ctx: ValidationContext, value: String) {
        if (ApiCaller.bookingContext.serviceState.isUnavailable) {
            ctx.errors.add(Triple(ctx.field, 3, ""))
        } else if (ApiCaller.bookingContext.passengerRefIds().contains(ctx.state.paxRefID) && ApiCaller.bookingContext.isNameCheckEnabled()) {
            val warningMessage = LocalizedStrings.getLocalizedString("tsp.mobile.pinsPage.ffpNameMismatch")
            ctx.errors.add(Triple(ctx.field, 2, warningMessage))
        } else if (value.isBlank()) {
            // A blank number reports against the FFP name field (12), not this field, with code 0.
            ctx.errors.add(Triple(12, 0, ""))
        } else {
            val hasProfileFirstName = ctx.state.programNameField.value.isNotBlank()
            if (hasProfileFirstName) {
                val firstName = ctx.state.programNameField.value
                val validator = FfpNumberField(value, firstName)
                ctx.errors.add(Triple(ctx.field, ctx.resultCodeFor(validator.validateAll()), validator.notifyMessage.orEmpty()))
            } else {
                // Without an FFP name, validate the FFP name field (12) instead
                ctx.errors.addAll(validateField(12, ctx.state, true))
            }
        }
    }

    // Checks the document issue country value.
    private fun checkIssueCountry(ctx: ValidationContext, value: String) {
        val validator = SolleBexIssueCountryField(value)
        ctx.errors.add(Triple(ctx.field, ctx.resultCodeFor(validator.validateAll()), validator.notifyMessage.orEmpty()))
    }

    // Checks the document type value.
    private fun checkDocumentType(ctx: ValidationContext, value: String) {
        val validator = SolleBexTypeField(value)
        ctx.errors.add(Triple(ctx.field, ctx.resultCodeFor(validator.validateAll()), validator.notifyMessage.orEmpty()))
    }

    // Checks the document number value against the selected document type.
    private fun checkDocumentNumber(ctx: ValidationContext, value: String) {
        val validator = SolleBexNumberField(value, ctx.state.documentTypeField.value)
        ctx.errors.add(Triple(ctx.field, ctx.resultCodeFor(validator.validateAll()), validator.notifyMessage.orEmpty()))
    }

    // Checks the document expiry date value.
    private fun checkExpiryDate(ctx: ValidationContext, value: String) {
        val validator = SolleBexExpiryField(value)
        ctx.errors.add(Triple(ctx.field, ctx.resultCodeFor(validator.validateAll()), validator.notifyMessage.orEmpty()))
    }

    // Checks the date of birth value with the first two field arguments.
    private fun checkDateOfBirth(ctx: ValidationContext, value: String) {
        // Missing args default to empty strings, so a dateOfBirthField with fewer than two args
        // still builds a validator.
        val day = ctx.state.dateOfBirthField.args.getOrNull(0) ?: ""
        val month = ctx.state.dateOfBirthField.args.getOrNull(1) ?: ""
        val validator = DateOfBirthField(value, day, month)
        ctx.errors.add(Triple(ctx.field, ctx.resultCodeFor(validator.validateAll()), validator.notifyMessage.orEmpty()))
    }

    // Checks the gender value.
    private fun checkGender(ctx: ValidationContext, value: String) {
        val validator = GenderField(value)
        ctx.errors.add(Triple(ctx.field, ctx.resultCodeFor(validator.validateAll()), validator.notifyMessage.orEmpty()))
    }

    // Checks the identity document value.
    private fun checkIdentifyDocument(ctx: ValidationContext, value: String) {
        val validator = ValidatedTextField(value, fieldErrorMessage = ctx.state.promotionDocumentError())
        ctx.errors.add(Triple(ctx.field, ctx.resultCodeFor(validator.validateAll()), validator.notifyMessage.orEmpty()))
    }

    // Checks the nationality value.
    private fun checkNationality(ctx: ValidationContext, value: String) {
        val validator = SolleBexNationalityField(value)
        ctx.errors.add(Triple(ctx.field, ctx.resultCodeFor(validator.validateAll()), validator.notifyMessage.orEmpty()))
    }

    // Checks the title value for the passenger type.
    private fun checkTitle(ctx: ValidationContext, value: String) {
        val validator = TitleField(ctx.state.paxType, value)
        ctx.errors.add(Triple(ctx.field, ctx.resultCodeFor(validator.validateAll()), validator.notifyMessage.orEmpty()))
    }

    // Reports a passing result for any value.
    private fun checkProfile(ctx: ValidationContext, @Suppress("UNUSED_PARAMETER") value: String) {
        // Always passing (0), or 3 when the service is unavailable; a blank profile value still
        // gets the code-0 blank entry from checkAndInvoke outside focus checks.
        ctx.errors.add(Triple(ctx.field, ctx.resultCodeFor(true), ""))
    }

    // Validates family/given name.
    private fun checkName(otherNameValue: String, ctx: ValidationContext, value: String) {
        // Names are concatenated with no separator, e.g. "CHAN" + "TAI MAN" gives "CHANTAI MAN";
        // the given-name check passes them in the other order.
        val fullname = value + otherNameValue
        when {
            // Match and duplicate checks only report when the validator's isValid is false; then
            // both name fields get a warning and the field-specific check is skipped.
            hasFocusedField(ctx.state) && checkNameMatch(ctx, fullname) -> return
            checkNameDuplicate(ctx, fullname) -> return
            // Only reachable for names, because checkAndInvoke lets blank names through; non-focus
            // blanks get the code-0 entry.
            value.isBlank() && !ctx.focusCheck -> ctx.addBlankError()
            else -> addFieldError(ctx, value)
        }
    }

    // Checks the full name against the passenger's own reference (adult) or accompanying adult (child).
    private fun checkNameMatch(ctx: ValidationContext, fullname: String): Boolean {
        val paxRefId = when {
            ctx.state.isAdult -> ctx.state.paxRefID
            // For a child, the accompanying adult's value is passed as the reference id instead of
            // the passenger's own paxRefID.
            ctx.state.isChild -> ctx.state.accompanyingAdultField.value
            else -> ""
        }
        val validator = InfantNameField(fullname, paxRefId, ctx.state.paxType)
        if (!validator.isValid()) {
            addPairErrors(ctx.errors, validator.notifyMessage.orEmpty())
            return true
        }
        return false
    }

    // Validates name duplicate against other PAXes.
    private fun checkNameDuplicate(ctx: ValidationContext, fullname: String): Boolean {
        val validator = PaxNameField(fullname, ctx.state.paxType)
        if (!validator.isValid()) {
            addPairErrors(ctx.errors, validator.notifyMessage.orEmpty())
            return true
        }
        return false
    }

    // Adds the given message as a warning to both name fields (4 and 5).
    private fun addPairErrors(errors: MutableList<Triple<Int, Int, String>>, message: String) {
        errors.add(Triple(4, 2, message))
        errors.add(Triple(5, 2, message))
    }

    // Adds a basic field-specific error message when no other validation rule matches.
    private fun addFieldError(ctx: ValidationContext, value: String) {
        val validator = when (ctx.field) {
            4 -> FamilyNameField(value)
            5 -> GivenNameField(value)
            else -> null
        }
        // For a field other than 4 or 5 the validator is null, and null != false is true, so the
        // result is reported as passing with an empty message.
        ctx.errors.add(Triple(ctx.field, ctx.resultCodeFor(validator?.validateAll() != false), validator?.notifyMessage.orEmpty()))
    }

    // Validates the accompanying adult and re-checks both name fields against it.
    private fun checkAccompanyingAdult(ctx: ValidationContext, value: String) {
        // Only applies to this passenger type
        if (ctx.state.paxType != PaxType.youngAdult) {
            // For every other passenger type no entry is added for this field at all, not even a
            // passing one.
            return
        }

        val fullname = ctx.state.familyNameField.text + ctx.state.givenNameField.text
        // When the name pair matches the accompanying adult, both name fields get the warning;
        // otherwise both names are re-validated in full, and the adult field's own result is added
        // after either.
        var infantNameFieldValidator = InfantNameField(fullname, value, ctx.state.paxType)
        if (!infantNameFieldValidator.isValid()) {
            ctx.errors.add(Triple(4, 2, infantNameFieldValidator.notifyMessage.orEmpty()))
            ctx.errors.add(Triple(5, 2, infantNameFieldValidator.notifyMessage.orEmpty()))
        } else {
            ctx.errors.addAll(validateField(4, ctx.state, ctx.focusCheck))
            ctx.errors.addAll(validateField(5, ctx.state, ctx.focusCheck))
        }

        val validator = AccompanyingAdultField(value)
        ctx.errors.add(Triple(ctx.field, ctx.resultCodeFor(validator.validateAll()), validator.notifyMessage.orEmpty()))
    }
}
