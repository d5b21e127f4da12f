/*
 * Finds a search term in item text and wraps each hit in <b> tags, both ignoring letter case.
 */
package com.jallenex.mobile.uicomponent.cxListBottomSheet.util

import java.util.regex.Pattern

class DefaultMatchAndBoldStrategy: IMatchAndBoldStringStrategy {

    override fun getSubstringPatternString(): String {
        return SUBSTRING_PATTERN_STRING
    }

    override fun boldTargetString(source: String, subString: String): String {
        // The term is quoted so regex characters match literally; e.g. source "Apple pie" with
        // term "p" gives "A<b>p</b><b>p</b>le <b>p</b>ie", each hit keeping the source's own case.
        val pattern = Pattern.compile(String.format(getSubstringPatternString(), Pattern.quote(subString)), Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(source)

        val sb= StringBuilder(source.length)
        var lastEnd=0
        while (matcher.find()){
            sb.append(source, lastEnd, matcher.start())
            sb.append("<b>")
                .append(matcher.group())
                .append("</b>")
            lastEnd = matcher.end()
        }
        // Copies the text after the last match, or the whole source when nothing matched.
        sb.append(source.substring(lastEnd))
        return sb.toString()
    }

    override fun matchTargetString(source: String, subString: String): Boolean {
        // Spaces are stripped from both strings first, so "new york" matches "NewYork".
        val pattern = Pattern.compile(Pattern.quote(subString.replace(" ".toRegex(), "")), Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(source.replace(" ".toRegex(), ""))
        return matcher.find()
    }

    companion object {
        const val SUBSTRING_PATTERN_STRING = "(?i)%s"
        const val WHITE_SPACE = " "
    }
}
