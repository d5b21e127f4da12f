package localization

/*
 * Extension forms of the label lookups: the receiver is the localization key.
 */

fun String.getLocalizedString(): String = LocalizedStrings.getLocalizedString(this)

fun String.getLocalisedString(): String = LocalizedStrings.getLocalizedString(this)

fun String.localized(): String = LocalizedStrings.getLocalizedString(this)

fun String.localizedString(): String = LocalizedStrings.getLocalizedString(this)

fun String.toStringLocalized(): String = LocalizedStrings.getLocalizedString(this)

val String.l10n: String
    get() = LocalizedStrings.getLocalizedString(this)

/**
 * The receiver is a selector key: the display label of its entry whose value is [value].
 */
fun String.getKeyValue(value: String?): String = LocalizedStrings.findValueMatching(this, value)

/**
 * The receiver is a selector key: its entries as code (the selected value) and label pairs.
 */
fun String.localizedOptions(): List<LocalizedOption> =
    LocalizedStrings.getEntries(this).map { LocalizedOption(it.selectedValue, it.displayLabel) }

data class LocalizedOption(val code: String, val label: String)
