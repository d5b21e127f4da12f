/*
 * The outcome of a sign-in call. Success carries the account detail response, which may itself be
 * null, and Failure carries the ApiServiceFailure.
 */
package com.jallenex.cxmobile.lrp.utils

import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailResponseDataModel
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure

sealed class SignInResult {
    data class Success(val data: LrpMemberAccountDetailResponseDataModel?) : SignInResult()
    data class Failure(val error: ApiServiceFailure) : SignInResult()
}
