package com.jallenex.mobile.travelCore.utils.longPolling

import android.app.Application
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Order and payment polling: a restart keeps polling although the run it replaced reports late. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PollingControllerTest {

    /** Runs each dispatched block only when the test says so, in order. */
    private class QueueDispatcher : CoroutineDispatcher() {
        val blocks = ArrayList<Runnable>()
        override fun dispatch(context: CoroutineContext, block: Runnable) { blocks.add(block) }
        fun runAll() { while (blocks.isNotEmpty()) blocks.removeAt(0).run() }
    }

    @Test
    fun restartWhileTheOldStatusCallRunsKeepsTheNewRunPolling() {
        val dispatcher = QueueDispatcher()
        val controller = PollingController(PollingConfig.DEFAULT, CoroutineScope(dispatcher), dispatcher)
        val oldCall = CompletableDeferred<PollingStatusResult>()
        // The old status call, cut off by the restart, reports Fail as a failed request does.
        controller.startPolling { try { oldCall.await() } catch (e: Exception) { PollingStatusResult(PollingStatus.Fail) } }
        dispatcher.runAll()
        controller.startPolling { PollingStatusResult(PollingStatus.InProgress) }
        dispatcher.runAll()
        assertEquals(PollingStatus.InProgress, controller.status.value)
        assertNull(controller.error.value)
        controller.stopAndReset()
    }
}
