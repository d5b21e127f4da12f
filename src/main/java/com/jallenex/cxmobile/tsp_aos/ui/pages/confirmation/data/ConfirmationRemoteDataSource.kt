/*
 * Wraps callback-based ApiCaller requests in suspend functions that return a DataResult for the
 * confirmation page's booking confirmation, fare rules, survey and survey submission. The first
 * two calls hand ApiCaller a ContinuationListener and return whatever result its helper produces.
 * The survey calls suspend the coroutine themselves and pass a callback object that holds the
 * continuation. Each callback turns one outcome of the request into a success or error DataResult
 * and resumes the waiting coroutine with it.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.data

import android.content.Context

import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller.ActionListener
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller.ContinuationListener
import com.jallenex.cxmobile.tsp_aos.utils.DataResult

import core.error.APIServiceFailedModel
import app.boh.BohOrderConfirmationResponse
import fare.model.ShortFareRulesResponse
import app.survey.SurveySubmitRequestBody
import survey.model.TspSurveyResponse

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class ConfirmationRemoteDataSource {
    suspend fun loadConfirmationInfo(context: Context) : DataResult<BohOrderConfirmationResponse> {
        // The request payload is taken from ApiCaller's booking context at the moment this call is
        // made.
        return ApiCaller.fetchPayloadResult(context, ApiCaller.getBookingContext().getConfirmationPayload(), object : ContinuationListener<BohOrderConfirmationResponse> {
            override fun attachResultContinuation(continuation: CancellableContinuation<in DataResult<BohOrderConfirmationResponse>>) {
            }

            override fun onSuccess(t: BohOrderConfirmationResponse) {
            }

            override fun onError(error: APIServiceFailedModel) {
            }
        })
    }

    suspend fun loadPaymentInfo(context: Context) : DataResult<ShortFareRulesResponse> {
        // Only the listener is passed by name, so every other parameter of fetchShortFareRules
        // keeps its default value.
        return ApiCaller.fetchShortFareRules(context, listener = object: ContinuationListener<ShortFareRulesResponse> {
            override fun attachResultContinuation(continuation: CancellableContinuation<in DataResult<ShortFareRulesResponse>>) {
            }

            override fun onSuccess(t: ShortFareRulesResponse) {
            }

            override fun onError(error: APIServiceFailedModel) {
            }
        })
    }

    // Suspends until the callback delivers either a success or an error result
    suspend fun loadSurvey(context: Context, surveyName: String): DataResult<TspSurveyResponse> {
        return suspendCancellableCoroutine { cont ->
            ApiCaller.surveyRequest(
                context,
                surveyName,
                SurveyCallback(cont)
            )
        }
    }

    suspend fun submitRequest(
        context: Context,
        requestBody: SurveySubmitRequestBody
    ): DataResult<SurveySubmitRequestBody> {
        // The coroutine stays suspended until SubmitRequestCallback resumes it. No cancellation
        // handler is registered here, so cancelling the caller only stops the wait.
        return suspendCancellableCoroutine { cont ->
            ApiCaller.requestWithCallback(
                context,
                requestBody,
                SubmitRequestCallback(cont)
            )
        }
    }

    /**
     * A continuation may be resumed only once, so ApiCaller must call exactly one of these methods
     * per request; a second resume throws. A resume that arrives after the caller was cancelled is
     * dropped.
     */
    class SurveyCallback(private val continuation: CancellableContinuation<DataResult<TspSurveyResponse>>): ActionListener<TspSurveyResponse> {
        override fun onError(error: APIServiceFailedModel) {
            continuation.resume(DataResult.error(error))
        }

        override fun onSuccess(response: TspSurveyResponse) {
            continuation.resume(DataResult.success(response))
        }
    }

    /**
     * Works like SurveyCallback, but its success value is typed as SurveySubmitRequestBody, so the
     * result carries that class rather than a separate response type.
     */
    class SubmitRequestCallback(private val continuation: CancellableContinuation<DataResult<SurveySubmitRequestBody>>): ActionListener<SurveySubmitRequestBody> {
        override fun onError(error: APIServiceFailedModel) {
            continuation.resume(DataResult.error(error))
        }

        override fun onSuccess(response: SurveySubmitRequestBody) {
            continuation.resume(DataResult.success(response))
        }
    }
}
