package strings

import localization.LocalizedStrings

/** The text of this localisation key in the current language. */
fun String.getLocalizedString(): String = LocalizedStrings.getLocalizedString(this)
