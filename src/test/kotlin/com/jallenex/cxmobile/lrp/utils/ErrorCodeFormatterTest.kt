package com.jallenex.cxmobile.lrp.utils

import org.junit.Assert.assertEquals
import org.junit.Test

/** Sign-in error texts carry the service's error code in their {{Error Code}} placeholder. */
class ErrorCodeFormatterTest {

    @Test
    fun everyPlaceholderSpellingTakesTheCodeAndNoCodeLeavesItEmpty() {
        assertEquals("Failed (CLS_1) - CLS_1", "Failed ({{Error Code}}) - {{ error  CODE }}".fillErrorCode("CLS_1"))
        assertEquals("Failed ()", "Failed ({{Error Code}})".fillErrorCode(null))
        assertEquals("Code 42", "Code {{errorcode}}".fillErrorCode(42))
    }
}
