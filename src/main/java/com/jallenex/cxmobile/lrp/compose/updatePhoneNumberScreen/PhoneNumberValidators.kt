/*
 * Defines the validators for the region code and mobile number fields. Each one turns a field's
 * state into either an ErrorResult holding a message key or ActivityViewModelWrapper(Unit), which
 * the view model treats as a pass.
 */
package com.jallenex.cxmobile.lrp.compose.updatePhoneNumberScreen

import app.form.OptionsFieldData
import app.form.TextFieldData
import com.jallenex.cxmobile.lrp.common.ActivityViewModelWrapper
import com.jallenex.cxmobile.lrp.common.ErrorResult
import com.jallenex.cxmobile.lrp.utils.Validator

val regionCodeValidator: Validator<OptionsFieldData, String> = Validator { field ->
    val selectedIndex = field
        .selectedIndex
    when {
        // A null selectedIndex means no option is chosen. Any index passes, and this check does
        // not compare it with the size of the options list.
        selectedIndex == null -> ErrorResult("profile.common.form.requiredField")
        else -> ActivityViewModelWrapper(Unit)
    }
}

// A leading non-zero digit followed by 3 to 11 further digits
private val phoneNumberRegex = Regex("""^[1-9][0-9]{3,11}$""")

val phoneNumberValidator: Validator<TextFieldData, String> = Validator { fieldData ->
    val phoneNumber = fieldData
        .input
    when {
        phoneNumber.isEmpty() -> ErrorResult("profile.common.form.requiredField")
        // Because the regex is anchored with ^ and $, the whole input must match. For example,
        // "1234" passes, while "123", "0123" and "12a4" fail.
        !phoneNumberRegex.containsMatchIn(phoneNumber) -> ErrorResult("profile.common.form.mobileNumber.inputFieldMobileMaxlengthValidation")
        else -> ActivityViewModelWrapper(Unit)
    }
}
