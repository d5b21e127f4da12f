/*
 * Reports an uncaught throwable to CrashReporter, prints it and logs its stack trace under this
 * class's simple name, then hands the same thread and exception to the default handler captured at
 * construction.
 */
package com.jallenex.mobile.handlers

import com.orhanobut.logger.Logger
import app.crashreport.CrashReporter

class CrashHandler : Thread.UncaughtExceptionHandler {
    private val defaultHandler: Thread.UncaughtExceptionHandler

    init {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler() as Thread.UncaughtExceptionHandler
    }

    override fun uncaughtException(thread: Thread, exception: Throwable) {
        CrashReporter.logError(exception = exception)
        exception.printStackTrace()
        Logger.t(CrashHandler::class.java.simpleName).e(exception.stackTraceToString())
        // Forwarding comes last, so the earlier handler runs only after reporting and logging.
        defaultHandler.uncaughtException(thread, exception)
    }
}
