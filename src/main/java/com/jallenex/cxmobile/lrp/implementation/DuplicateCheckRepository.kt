/*
 * Wraps the callback-based duplicate check on EnrolmentApi in a cold Flow that emits Loading and
 * then one final Success or Failure. checkDuplicate collects that flow and passes each emitted
 * result to the callback given to the constructor, so the callback sees Loading first and the
 * outcome second. Nothing is requested until something collects the flow, and each collection
 * sends a new request.
 */
package com.jallenex.cxmobile.lrp.implementation

import android.content.Context
import com.jallenex.cxmobile.cxservicelrp.dataModel.Enrolment.reponse.DuplicateCheckResponse
import com.jallenex.cxmobile.cxservicelrp.dataModel.Enrolment.request.DuplicateCheckRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.common.LrpError
import com.jallenex.cxmobile.lrp.common.Result2
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import api.account.EnrolmentApi
import app.api3.NetworkCallback
import retrofit2.Response
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class DuplicateCheckRepository(
    private val onDuplicateCheckResult: (Result2<DuplicateCheckResponse>) -> Unit
) {

    fun getDuplicateCheckFlow(
        context: Context,
        duplicateCheckRequest: DuplicateCheckRequest
    ): Flow<Result2<Any?>> = flow {
        // Loading is emitted before the request starts, so collectors can show progress while the
        // flow is suspended below.
        emit(Result2.Loading)
        // The flow suspends here until onSuccess or onError resumes the continuation, which turns
        // the listener callback into a single value that can be emitted.
        val result: Result2<Any?> =
            suspendCancellableCoroutine { continuation ->
                EnrolmentApi.checkDuplicate(
                    context = context,
                    requestBody = duplicateCheckRequest,
                    apiVersion = "v1",
                    xMockScenarios = "",
                    listener = object :
                        NetworkCallback.ResultListener<DuplicateCheckResponse> {

                        override fun onSuccess(response: Response<DuplicateCheckResponse>) {
                            // body() can be null, so Success may carry null; that is one reason
                            // the flow is typed Result2<Any?>.
                            continuation.resume(
                                Result2.Success(
                                    response.body()
                                )
                            )
                        }

                        override fun hideLoading() {
                        }

                        override fun onError(serviceFailedModel: ApiServiceFailure) {
                            // Only the first error in the list is used; a missing model, a missing
                            // list or an empty list all give null here.
                            val cxServiceError =
                                serviceFailedModel.coreRetrofitErrorModel?.errors?.getOrNull(0)
                            // A missing code or message becomes an empty string, so LrpError
                            // always gets two non-null values.
                            val errorCode = cxServiceError?.code ?: ""
                            val errorMessage = cxServiceError?.message ?: ""
                            continuation.resume(
                                Result2.Failure(
                                    LrpError(
                                        errorCode,
                                        errorMessage
                                    )
                                )
                            )
                        }
                    }
                )
            }
        emit(result)
    }

    suspend fun checkDuplicate(
        context: Context,
        duplicateCheckRequest: DuplicateCheckRequest
    ) {
        // The cast is not checked at runtime, so handleResult receives whatever the flow emits,
        // including Loading.
        @Suppress("UNCHECKED_CAST")
        (getDuplicateCheckFlow(context, duplicateCheckRequest) as Flow<Result2<DuplicateCheckResponse>>)
            .collectLatest { result ->
                handleResult(result)
            }
    }

    private fun handleResult(result: Result2<DuplicateCheckResponse>) {
        onDuplicateCheckResult(result)
    }
}
