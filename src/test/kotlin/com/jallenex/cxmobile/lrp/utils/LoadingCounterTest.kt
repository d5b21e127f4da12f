package com.jallenex.cxmobile.lrp.utils

import org.junit.Assert.assertEquals
import org.junit.Test

/** The sign-in screens' loading overlay: overlapping requests share one indicator that hides when the last one ends. */
class LoadingCounterTest {

    private val shown = mutableListOf<String>()
    private val counter = LoadingCounter(object : LoadingCounter.LoadingDelegate {
        override fun showLoading() { shown += "show" }
        override fun hideLoading() { shown += "hide" }
    })

    @Test
    fun indicatorHidesOnlyAfterTheLastOverlappingRequestEnds() {
        val signIn = counter.startSession()
        val profile = counter.startSession()
        signIn.startLoading()
        profile.startLoading()
        signIn.stopLoading()
        assertEquals(listOf("show", "show"), shown)
        profile.close()
        assertEquals(listOf("show", "show", "hide"), shown)
    }

    @Test
    fun aSessionCountsOnceAndIsInertAfterClosing() {
        val session = counter.startSession()
        session.startLoading()
        session.startLoading()
        session.stopLoading()
        session.stopLoading()
        session.close()
        session.startLoading()
        assertEquals(listOf("show", "hide"), shown)
    }
}
