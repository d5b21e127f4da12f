package com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.domain

import android.content.Context

import booking.ExtendSessionState
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils.SessionTimeoutManager
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import core.error.APIServiceFailedModel
import app.tsp.session.SessionExtendResponse

class SessionTimeoutHandler {

    sealed class SessionAction {
        data object None : SessionAction()
        data object DismissDialog : SessionAction()
    }

    /**
     * Only state 0 starts a new extend request. State 1 already has one in flight, so this returns
     * None to avoid a duplicate call. State 2 is already extended, so the dialog is dismissed.
     */
    suspend fun startSessionCheck(
        context: Context
    ): SessionAction {
        val sessionState = ApiCaller.getBookingContext().extendSession()
        // 0: not extending, 1: extension in progress, 2: extended
        return when (sessionState.extendSessionState) {
            // A throw from the check resets the state to 0, so a later check can start again.
            0 -> try { checkSessionState(context, sessionState) } catch (e: Throwable) { sessionState.setSessionState(0); throw e }
            1 -> SessionAction.None
            2 -> SessionAction.DismissDialog
            else -> SessionAction.None
        }
    }

    /**
     * Sets state 1 before the network call so concurrent checks see it as in progress. Every
     * return path resets it to 0 or 2; startSessionCheck resets it to 0 when this throws.
     */
    private suspend fun checkSessionState(
        context: Context,
        sessionState: ExtendSessionState
    ): SessionAction {
        sessionState.setSessionState(1)
        val result = ApiCaller.fetchSessionResult(context)
        if (result.isSuccess) {
            val response = (result.value as? SessionExtendResponse)
                ?: error("TspResponseResult: Expected success value but cast failed")
            val timeoutValue = SessionTimeoutManager.getTimeoutValue(
                SessionTimeoutManager.SessionType.ANCILLARY_SESSION
            )
            // A timeout value of -1 from the manager makes this return without extending, even
            // when the server reports success.
            if (timeoutValue == -1) {
                sessionState.setSessionState(0)
                return SessionAction.None
            }

            if (response.isSuccess) {
                // On success the state is set to 2, so later checks dismiss immediately. The
                // ancillary timeout state is updated to 4.
                sessionState.setSessionState(2)
                SessionTimeoutManager.updateTimeoutState(
                    SessionTimeoutManager.SessionType.ANCILLARY_SESSION,
                    4
                )
                return SessionAction.DismissDialog
            }
            sessionState.setSessionState(0)
            return SessionAction.None
        }
        // A failed result must carry APIServiceFailedModel. Anything else throws.
        if (result.value !is APIServiceFailedModel) {
            error("TspResponseResult: Expected failure value but cast failed")
        }
        sessionState.setSessionState(0)
        return SessionAction.None
    }

    /**
     * Member extension so the state writes in this class read as a single call.
     */
    fun ExtendSessionState.setSessionState(newState: Int) {
        extendSessionState = newState
    }
}
