/*
 * Defines the date-of-birth rule: a value passes only when a date is selected, and otherwise
 * yields an ErrorResult carrying a string key.
 */
package com.jallenex.cxmobile.lrp.compose.dobInputScreen

import com.jallenex.cxmobile.lrp.common.ActivityViewModelWrapper
import com.jallenex.cxmobile.lrp.common.ErrorResult
import app.form.DateFieldData
import com.jallenex.cxmobile.lrp.utils.Validator

val dobValidator: Validator<DateFieldData, String> = Validator { dob ->
    val isValid = dob.selection != null
    if (isValid) {
        ActivityViewModelWrapper(Unit)
    } else {
        ErrorResult("newSignIn.forgotPassword.enterDOB.field.error")
    }
}
