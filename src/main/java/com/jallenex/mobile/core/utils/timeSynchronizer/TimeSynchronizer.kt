/*
 * Keeps a single lazily created, lock-guarded instance that estimates server time as the device
 * clock plus a stored offset. syncServerTime records the offset, and the getServerTime methods add
 * it to the current time. Until the first sync the offset is 0. startAutoSync schedules one
 * repeating task whose callback runs on the Timer's background thread.
 */
package com.jallenex.mobile.core.utils.timeSynchronizer

import android.content.Context
import com.orhanobut.logger.Logger
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Timer
import java.util.TimerTask

class TimeSynchronizer {
    companion object {
        private val TAG = TimeSynchronizer::class.java.simpleName
        private val instanceDelegate: Lazy<TimeSynchronizer> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { createInstance() }

        private fun createInstance(): TimeSynchronizer {
            return TimeSynchronizer()
        }

        @JvmStatic
        fun getInstance(): TimeSynchronizer {
            return instanceDelegate.value
        }
    }

    private val timer = Timer()
    private var autoSyncEnabled = false
    // offset of the server clock from the device clock, in milliseconds
    private var timeInterval: Long = 0

    fun startAutoSync(
        context: Context?,
        delay: Long,
        period: Long,
        syncInterface: SyncCallback?
    ) {
        // Only the first call schedules a task, and later calls ignore their arguments. If
        // schedule throws on a negative delay or a non-positive period, the flag stays false and a
        // retry is allowed.
        if (autoSyncEnabled) return
        timer.schedule(SyncTask(syncInterface), delay, period)
        autoSyncEnabled = true
    }

    fun getServerTimeMillis(): Long {
        return getServerTime().toInstant().toEpochMilli()
    }

    fun getServerTimeSeconds(): Long {
        return getServerTimeMillis() / 1000
    }

    fun getServerTime(): ZonedDateTime {
        val currentTimeStamp: ZonedDateTime =
            ZonedDateTime.now().plus(timeInterval, ChronoUnit.MILLIS)
        Logger.t(TAG).d("currentTimeStamp: $currentTimeStamp, timeInterval: $timeInterval")
        return currentTimeStamp
    }

    fun syncServerTime(serverTimeNow: Long) {
        // For example, a server time of 1,000,500 against a device time of 1,000,000 gives an
        // offset of 500. A later device time of 2,000,000 then reads as 2,000,500, which is 2,000
        // seconds.
        timeInterval = serverTimeNow - System.currentTimeMillis()
        Logger.t(TAG).d("serverTimeNow: $serverTimeNow, timeInterval: $timeInterval")
    }

    private class SyncTask(
        private val syncInterface: SyncCallback?
    ) : TimerTask() {

        override fun run() {
            syncInterface?.onSync()
        }
    }
}
