/*
 * Checks only that a password is not empty, returning the required-password error key or the empty
 * placeholder.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import com.jallenex.cxmobile.lrp_profile_aos.utils.EmptyPlaceholder
import com.jallenex.cxmobile.lrp_profile_aos.utils.InvalidResult
import com.jallenex.cxmobile.lrp_profile_aos.utils.Result2

fun validatePassword(password: String): Result2<String> = when {
    password.isEmpty() -> InvalidResult("ccsi.common.error.passwordRequired")
    else -> EmptyPlaceholder
}
