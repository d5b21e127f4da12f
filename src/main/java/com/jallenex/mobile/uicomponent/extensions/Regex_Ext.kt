package com.jallenex.mobile.uicomponent.extensions

private const val WITH_DELIMITER = "((?<=%1\$s)|(?=%1\$s))"

/**
 * Splits this char sequence to a list of strings around matches of this regular expression and
 * keeps the delimiting matches.
 *
 * @return list of strings around matched input.
 */
fun Regex.splitWithDelimiter(input: CharSequence): List<String> {
    // Lookbehind and lookahead match empty positions around each delimiter, so delimiters stay as
    // separate list entries. For example, splitting "a,b" on "," gives "a", ",", "b".
    return Regex(String.format(WITH_DELIMITER, pattern)).split(input)
}
