package com.jallenex.cxmobile.lrp.utils

import com.jallenex.cxmobile.lrp.common.Failure
import com.jallenex.cxmobile.lrp.common.Outcome
import com.jallenex.cxmobile.lrp.common.Success
import java.util.regex.PatternSyntaxException

fun Regex.Companion.createRegex(string: String): Outcome<Regex, PatternSyntaxException> {
    return try {
        Success(Regex(string))
    } catch (e: PatternSyntaxException) {
        Failure(e)
    }
}
