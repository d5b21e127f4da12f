/*
 * Runs the PingOne Protect risk-evaluation step with the app context and then advances the
 * journey. Any exception is logged and handed to onException.
 */
package com.jallenex.centricloginauth.journey

import org.braledex.android.auth.PingOneProtectEvaluationCallback
import org.braledex.android.auth.PingOneProtectEvaluationException
import org.braledex.android.auth.Logger

suspend fun CxJourneyHandler.evaluateRisk(callback: PingOneProtectEvaluationCallback) {
    try {
        callback.s(getApplicationContext())
        next()
    } catch (e: PingOneProtectEvaluationException) {
        Logger.error(
            "PingOneRiskEvaluationCallback",
            e,
            e.message
        )
        onException(e)
    } catch (e: Exception) {
        Logger.error(
            "PingOneRiskEvaluationCallback",
            e,
            e.message
        )
        onException(e)
    }
}
