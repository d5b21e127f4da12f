/*
 * Declares how callers obtain a member account profile as a Flow of UiState, leaving the request
 * mechanism to the implementation.
 */
package com.jallenex.cxmobile.cxServiceProfile.repository

import android.content.Context
import app.api2.UiState
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailRequestDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailResponseDataModel
import kotlinx.coroutines.flow.Flow

interface ProfileRepository {

    /**
     * Callers may omit isMockData and forceRemote; both default to false, and an override inherits
     * these defaults.
     */
    fun getProfile(
        context: Context,
        profileRequest: LrpMemberAccountDetailRequestDataModel,
        accessToken: String?,
        mockScenarios: String,
        isMockData: Boolean = false,
        forceRemote: Boolean = false
    ): Flow<UiState<LrpMemberAccountDetailResponseDataModel>>

}
