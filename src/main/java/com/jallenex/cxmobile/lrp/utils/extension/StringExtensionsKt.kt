/*
 * String helpers that title-case words and compile a regex whose result comes back as an Outcome
 * holding either the Regex or a PatternSyntaxException.
 */
package com.jallenex.cxmobile.lrp.utils.extension

import com.jallenex.cxmobile.lrp.common.Outcome
import com.jallenex.cxmobile.lrp.utils.createRegex
import java.util.regex.PatternSyntaxException

/**
 * Lowercases each space-separated word, then capitalizes its first letter, so hELLO wORLD becomes
 * Hello World. Repeated spaces stay because they split into empty words. Null returns an empty
 * string.
 */
fun String?.toTitleCase(): String {
    return this?.split(" ")?.joinToString(" ") { word ->
        word.lowercase().replaceFirstChar { firstChar ->
            if (firstChar.isLowerCase()) {
                firstChar.titlecase()
            } else {
                firstChar.toString()
            }
        }
    } ?: ""
}

/**
 * Each pair of backslashes becomes a single backslash before the pattern is compiled.
 */
val String.toRegexOrError: Outcome<Regex, PatternSyntaxException> get() = Regex.createRegex(replace("\\\\", "\\"))
