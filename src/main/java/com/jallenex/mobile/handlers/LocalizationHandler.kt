package com.jallenex.mobile.handlers

/**
 * Label lookups for screens and bindings, backed by [localization.LocalizedStrings].
 */
object LocalizationHandler {

    @JvmStatic
    fun getString(key: String?): String = localization.LocalizedStrings.getLocalizedString(key)

    /**
     * The label of [key] with its format specifiers filled from [args]; the plain label when it
     * does not take them.
     */
    @JvmStatic
    fun getStringWithArgs(key: String?, vararg args: Any?): String =
        localization.getFormattedLocalizedString(key, *args)
}
