/*
 * Compiles a pattern string into an Outcome instead of throwing. A success is wrapped in
 * ActivityViewModelWrapper and a PatternSyntaxException in ErrorResult.
 */
package com.jallenex.cxmobile.lrp.utils

import com.jallenex.cxmobile.lrp.common.ErrorResult
import com.jallenex.cxmobile.lrp.common.Outcome
import com.jallenex.cxmobile.lrp.common.ActivityViewModelWrapper
import java.util.regex.PatternSyntaxException

fun Regex.Companion.createRegex(string: String): Outcome<Regex, PatternSyntaxException> {
    return try {
        ActivityViewModelWrapper(Regex(string))
    } catch (e: PatternSyntaxException) {
        ErrorResult(e)
    }
}
