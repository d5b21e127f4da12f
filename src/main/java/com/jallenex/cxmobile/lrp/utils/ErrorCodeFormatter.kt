package com.jallenex.cxmobile.lrp.utils

private val ERROR_CODE_PLACEHOLDER_REGEX =
    Regex("""\{\{\s*error\s*code\s*\}\}""", RegexOption.IGNORE_CASE)

/**
 * Replaces the {{Error Code}} placeholder (case-insensitive, inner whitespace allowed)
 * with the given [errorCode], or with an empty string when it is null.
 */
fun String.fillErrorCode(errorCode: Any?): String {
    // A null errorCode removes the placeholder; every occurrence is replaced, e.g. "Code: {{ ERROR
    // CODE }}" with 42 gives "Code: 42".
    return ERROR_CODE_PLACEHOLDER_REGEX.replace(this, errorCode?.toString() ?: "")
}

object ErrorCodeFormatter {
    fun fillErrorCode(message: String, errorCode: Any?): String = message.fillErrorCode(errorCode)
}
