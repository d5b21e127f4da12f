package translation

import localization.LocalizedStrings

/** The text of the localisation [key] in the current language. */
fun translate(key: String?): String = LocalizedStrings.getLocalizedString(key)
