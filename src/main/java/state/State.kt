package state

import modifiers.toTitleCase as titleCase

/** Trims the text and turns every run of whitespace into one space; null gives "". */
fun String?.normalizeWhitespace(): String = this?.trim()?.replace(Regex("\\s+"), " ").orEmpty()

/** Each word starts upper case, the rest lower case. */
fun toTitleCase(text: String?): String = text.titleCase()
