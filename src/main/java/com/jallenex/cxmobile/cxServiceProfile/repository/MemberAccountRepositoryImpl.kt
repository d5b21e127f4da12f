/*
 * Turns the callback-based LrpMemberAccountDetailProvider into a cold Flow. Each collection
 * creates a new provider, emits IdleState, suspends until the request calls back, and then emits
 * one Success or Error state. Failures are reduced to the first reported error's code and message.
 */
package com.jallenex.cxmobile.cxServiceProfile.repository

import android.content.Context
import app.api2.UiState
import com.jallenex.cxmobile.cxServiceProfile.dataModel.common.LrpProfileError
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailRequestDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailResponseDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object MemberAccountRepositoryImpl : ProfileRepository {
    /**
     * Index of the error passed on to the UI; any later errors are dropped.
     */
    private const val INIT_INDEX = 0
    /**
     * Fallback used when an error code or message is absent.
     */
    private const val NO_DATA = ""

    /**
     * The flow is built as UiState<Any> so that Success and Error share one builder; generics are
     * erased, so the final cast does not check elements at runtime.
     */
    override fun getProfile(
        context: Context,
        profileRequest: LrpMemberAccountDetailRequestDataModel,
        accessToken: String?,
        mockScenarios: String,
        isMockData: Boolean,
        forceRemote: Boolean
    ): Flow<UiState<LrpMemberAccountDetailResponseDataModel>> = flow<UiState<Any>> {
        emit(UiState.IdleState)
        // Suspends until the callback resumes; onEmpty (hideLoading) precedes the result, and a
        // null success resumes with an error state carrying an empty code and message.
        val profile = suspendCancellableCoroutine<UiState<Any>> { cont ->
            LrpMemberAccountDetailProvider(context).requestData(profileRequest,
                accessToken,
                object : LrpMemberAccountDetailProvider.Callback2 {
                    override fun onFailure(serviceFailedModel: ApiServiceFailure) {
                        val errorResponse = serviceFailedModel.coreRetrofitErrorModel
                        // With no errors list, or an empty one, this is null, which gives
                        // LrpProfileError("", "").
                        val profileError = errorResponse?.errors?.getOrNull(INIT_INDEX)
                        cont.resume(UiState.Error(LrpProfileError(profileError?.code ?: NO_DATA,profileError?.message ?: NO_DATA)))
                    }

                    // Nothing is resumed here; the coroutine keeps waiting for onSuccess or
                    // onFailure.
                    override fun onEmpty() {
                    }

                    override fun onSuccess(profileData: LrpMemberAccountDetailResponseDataModel?) {
                        cont.resume(profileData?.let { UiState.Success(it) } ?: UiState.Error(LrpProfileError(NO_DATA, NO_DATA)))
                    }
                },
                isMockData = isMockData, forceRemote = forceRemote)
        }
        // Emitted after IdleState, so a completed request yields exactly two states.
        emit(profile)
    } as Flow<UiState<LrpMemberAccountDetailResponseDataModel>>
}
