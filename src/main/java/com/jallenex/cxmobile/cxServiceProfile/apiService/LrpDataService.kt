/*
 * Declares the callback-style contract for four profile requests. Each method takes an Android
 * Context, an API version and a ResultListener typed to its response model, returns nothing, and
 * hands its outcome to that listener. Callers choose the version string, and locale, token and
 * body are passed in only where a method declares them.
 */
package com.jallenex.cxmobile.cxServiceProfile.apiService

import android.content.Context
import app.api3.NetworkCallback
import com.jallenex.cxmobile.cxServiceProfile.dataModel.accountDetail.AccountDetailModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.cobrandCard.CobrandCardRequestDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.cobrandCard.CobrandCardResponseDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailRequestDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailResponseDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.travelProfile.LrpTravelProfileRequestDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.travelProfile.TravelProfile

interface LrpDataService {
    /**
     * The request body is non-null here, unlike the other bodies, so callers must build it before
     * calling.
     */
    fun getLrpTravelProfile(
        context: Context,
        apiVersion: String?,
        appLocale: String?,
        body: LrpTravelProfileRequestDataModel,
        listener: NetworkCallback.ResultListener<TravelProfile>
    )
    /**
     * The access token is supplied by the caller and the body may be null.
     */
    fun getLrpMemberAccountDetail(
        context: Context,
        apiVersion: String?,
        accessToken: String?,
        body: LrpMemberAccountDetailRequestDataModel?,
        listener: NetworkCallback.ResultListener<LrpMemberAccountDetailResponseDataModel>
    )
    
    /**
     * The listener comes before appName, so positional callers must keep that order.
     */
    fun getAccountDetail(
        context: Context,
        apiVersion: String?,
        appLocale: String?,
        listener: NetworkCallback.ResultListener<AccountDetailModel>,
        appName: String?
    )
    fun getCobrandCard(
        context: Context,
        apiVersion: String?,
        requestBody: CobrandCardRequestDataModel?,
        listener: NetworkCallback.ResultListener<CobrandCardResponseDataModel>
    )
}
