package com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.layer.ui

import core.error.APIServiceFailedModel
import survey.model.TspSurveyResponse
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Stores the first question and session token of the response, then resumes the waiting coroutine. */
class ResumeOnResponseCallback(
    private val continuation: CancellableContinuation<Unit>,
) : ApiCaller.ActionListener<TspSurveyResponse> {

    override fun onSuccess(response: TspSurveyResponse) {
        // Only the first question is kept; a null or empty question list leaves the stored
        // question unchanged.
        response.questions?.firstOrNull()?.let { firstQuestion ->
            ApiCaller.bookingContext.setQuestion(firstQuestion)
        }

        // An empty session token is skipped so that a token already held in the booking context is
        // not overwritten.
        if (response.sessionToken.isNotEmpty()) {
            ApiCaller.bookingContext.setSessionToken(response.sessionToken)
        }
        // The isActive check keeps a cancelled or already resumed continuation from being resumed
        // a second time.
        if (continuation.isActive) continuation.resume(Unit)
    }

    override fun onError(error: APIServiceFailedModel) {
        // Errors resume the waiting coroutine just as success does, so the caller never hangs;
        // nothing is stored on failure.
        if (continuation.isActive) continuation.resume(Unit)
    }
}
