package com.jallenex.cxmobile.lrp.utils.extension

import com.jallenex.cxmobile.cxservicelrp.dataModel.common.LrpError
import com.jallenex.cxmobile.lrp.common.Result2
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The membership calls' error reporting: a failure's message is reported and every result still reaches the collector. */
class FlowErrorHandlingTest {

    @Test
    fun resultsPassOnAfterTheFailureIsReported() {
        val reported = mutableListOf<String>()
        val results = listOf(Result2.Loading, Result2.Failure(LrpError("E1", "Try again")), Result2.Success("ok"))
        val collected = runBlocking { flowOf(*results.toTypedArray()).apiException(onError = { reported += it }).toList() }
        assertEquals(listOf("Try again"), reported)
        assertEquals(results, collected)
    }
}
