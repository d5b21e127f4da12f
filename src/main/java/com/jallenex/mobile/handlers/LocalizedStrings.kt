package com.jallenex.mobile.handlers

import config.ErrorCodeConfig

/**
 * The screens' access to the localization labels and selectors, backed by
 * [localization.LocalizedStrings].
 */
object LocalizedStrings {

    @JvmStatic
    fun get(key: String?): String = localization.LocalizedStrings.getLocalizedString(key)

    @JvmStatic
    fun getString(key: String?): String = localization.LocalizedStrings.getLocalizedString(key)

    @JvmStatic
    fun getText(key: String?): String = localization.LocalizedStrings.getLocalizedString(key)

    /**
     * Display label of the entry of [selectorKey] whose value is [value].
     */
    @JvmStatic
    fun getLabel(selectorKey: String?, value: String?): String =
        localization.LocalizedStrings.findValueMatching(selectorKey, value)

    @JvmStatic
    fun getListItemText(selectorKey: String?, value: String?): String =
        localization.LocalizedStrings.findValueMatching(selectorKey, value)

    /**
     * Value of the entry of [selectorKey] whose display label is [label].
     */
    @JvmStatic
    fun getCode(selectorKey: String?, label: String): String =
        localization.LocalizedStrings.findLabelByValue(selectorKey, label)

    /**
     * The values of the entries of [selectorKey].
     */
    @JvmStatic
    fun getStringList(selectorKey: String?): List<String> =
        localization.LocalizedStrings.getEntryLabels(selectorKey)

    /**
     * The entries of [selectorKey] as error code configurations.
     */
    @JvmStatic
    fun getItemList(selectorKey: String?): List<ErrorCodeConfig> =
        localization.LocalizedStrings.getEntries(selectorKey).map { ErrorCodeConfig(it.selectedValue, it.displayLabel) }
}
