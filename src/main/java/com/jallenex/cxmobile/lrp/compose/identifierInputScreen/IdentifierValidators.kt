/*
 * Holds the validation and click-tagging helpers for entering a phone number, email or membership
 * number. The three public Validator values wrap the private check functions below. Each check
 * returns ActivityViewModelWrapper(Unit) when the input passes, or an ErrorResult holding a string
 * key when it fails. checkActiveInputInvalid validates only the fields of the active method, and
 * tagForMethod sends that method's continue-button click actions.
 */
package com.jallenex.cxmobile.lrp.compose.identifierInputScreen

import com.jallenex.cxmobile.lrp.common.ActivityViewModelWrapper
import com.jallenex.cxmobile.lrp.common.ErrorResult
import com.jallenex.cxmobile.lrp.common.Outcome
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.utils.TaggingTracker
import com.jallenex.cxmobile.lrp.utils.TrackingHelper
import com.jallenex.cxmobile.lrp.utils.Validator
import app.form.OptionsFieldData
import app.form.TextFieldData
import app.pages.RetrievePasswordPage

val phoneNumberValidator: Validator<TextFieldData, String> = Validator(::validatePhoneNumber)

val emailValidator: Validator<TextFieldData, String> = Validator(::validateEmail)

val membershipNumberValidator: Validator<TextFieldData, String> = Validator(::validateMembershipNumber)

fun checkActiveInputInvalid(
    activeMethod: IdentifierMethod,
    regionCode: OptionsFieldData,
    phoneNumber: TextFieldData,
    email: TextFieldData,
    membershipNumber: TextFieldData
) = when (activeMethod) {
    // A true result means the input is invalid. The region code is checked first, and `||` skips
    // phone-number validation once the region code already fails.
    IdentifierMethod.PhoneNumber -> regionCode.validate() is ErrorResult || phoneNumber.validate() is ErrorResult
    IdentifierMethod.EmailAddress -> email.validate() is ErrorResult
    IdentifierMethod.MembershipNumber -> membershipNumber.validate() is ErrorResult
}

fun tagForMethod(taggingContext: TaggingContext, tagger: TaggingTracker, activeMethod: IdentifierMethod) {
    when (activeMethod) {
        IdentifierMethod.PhoneNumber -> TrackingHelper.trackClick(
            tagger,
            taggingContext,
            RetrievePasswordPage.mobileContinueButtonActions
        )

        IdentifierMethod.EmailAddress -> TrackingHelper.trackClick(
            tagger,
            taggingContext,
            RetrievePasswordPage.emailContinueButtonActions
        )

        IdentifierMethod.MembershipNumber -> TrackingHelper.trackClick(
            tagger,
            taggingContext,
            RetrievePasswordPage.memberNumberContinueButtonActions
        )
    }
}

private fun validatePhoneNumber(input: TextFieldData): Outcome<Unit, String> {
    // The ^…$ anchors force the whole input to match: a first digit from 1 to 9 followed by 3 to
    // 11 more digits, so 4 to 12 digits in total. For example, "1234" passes, while "123", "0123"
    // and "+1234" fail.
    return if (phoneNumberRegex.containsMatchIn(input.input)) {
        ActivityViewModelWrapper(Unit)
    } else {
        ErrorResult("NewSignIn.mobile.mobileInvalid")
    }
}

private fun validateEmail(input: TextFieldData): Outcome<Unit, String> {
    // Every rule must match, and the first rule that misses returns the error. Empty input fails
    // at the second rule because it needs at least one character.
    emailRegexes.forEach {
        if (!it.containsMatchIn(input.input)) {
            return ErrorResult("NewSignIn.email.emailInvalidError")
        }
    }
    return ActivityViewModelWrapper(Unit)
}

private fun validateMembershipNumber(input: TextFieldData): Outcome<Unit, String> {
    // Any non-empty string passes, including one made only of spaces.
    if (input.input.isNotEmpty()) {
        return ActivityViewModelWrapper(Unit)
    }
    return ErrorResult("newSignIn.membershipNumber.membershipInvalidError")
}

private val phoneNumberRegex = Regex("^[1-9][0-9]{3,11}$")

private val emailRegexes = listOf(
    Regex("^.{0,50}$"),
    Regex("^[A-Za-z0-9#@._-]+$"),
    Regex("^[^@]*@[^@]*$"),
    Regex("^((?!.*\\.\\.)(?=.*\\.[^.]{2,})(?!.*\\.\$)(?!.*\\..{1}\$)).+"),
    Regex("^(?!.*@\\.).+"), Regex("^((?!.*\\.\\.)((?!.*@@))).+"),
    Regex("^((?!^@)(?!.*@\$)).+\$")
)
