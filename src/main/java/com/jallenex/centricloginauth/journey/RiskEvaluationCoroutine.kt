package com.jallenex.centricloginauth.journey

import org.braledex.android.auth.PingOneProtectEvaluationCallback
import org.braledex.android.auth.PingOneProtectEvaluationException
import org.braledex.android.auth.b2_2

suspend fun CxJourneyHandler.evaluateRisk(callback: PingOneProtectEvaluationCallback) {
    try {
        // The journey only advances if evaluation returns without throwing; any failure goes to
        // handleException instead.
        callback.s(getApplicationContext())
        next()
    } catch (e: PingOneProtectEvaluationException) {
        b2_2.i(
            "PingOneRiskEvaluationCallback",
            e,
            e.message
        )
        onException(e)
    } catch (e: Exception) {
        b2_2.i(
            "PingOneRiskEvaluationCallback",
            e,
            e.message
        )
        onException(e)
    }
}
