/*
 * Declares matching of a search term in item text, highlighting of it, and the pattern template
 * used.
 */
package com.jallenex.mobile.uicomponent.cxListBottomSheet.util

interface IMatchAndBoldStringStrategy {
    fun getSubstringPatternString(): String
    fun boldTargetString(source: String, subString: String): String
    fun matchTargetString(source: String, subString: String): Boolean
}
