/*
 * Fetches membership benefit data for a tier as a suspend call, returning a Result2 of the
 * response or an ApiServiceFailure produced by SafeApiCall.safeApiCall. fetchMembershipBenefit
 * does the work. The V1 and V2 helpers only fix the version string to "v1" or "v2" and forward
 * their arguments. Each fetch builds a new MembershipBenefitService on the secondary benefit URL
 * with a TokenRefreshInterceptor.
 */
package com.jallenex.cxmobile.cxServiceProfile.apiService

import android.content.Context
import app.api.MembershipBenefitService
import app.api2.ApiUrls
import app.network3.ServiceFactory
import com.jallenex.centricloginauth.interceptor.TokenRefreshInterceptor
import com.jallenex.cxmobile.cxServiceProfile.dataModel.membershipBenefit.MembershipBenefitResponse
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.Result2
import com.jallenex.mobile.core.utils.SafeApiCall

object MembershipBenefitApi {
    const val MEMBERSHIP_BENEFIT_API_VERSION_V1 = "v1"
    const val MEMBERSHIP_BENEFIT_API_VERSION_V2 = "v2"

    @JvmStatic
    fun createMembershipBenefitService(context: Context): MembershipBenefitService {
        return ServiceFactory.createService(
            context,
            ApiUrls.getBenefitApiUrlSecondary(context),
            MembershipBenefitService::class.java
        ).addInterceptor(TokenRefreshInterceptor(context)).build()
    }

    /**
     * Arguments are passed to the service by name, so the parameter order here need not match the
     * service method's order.
     */
    suspend fun fetchMembershipBenefit(
        context: Context,
        apiVersion: String,
        locale: String,
        tierCode: String,
        traceId: String
    ): Result2<MembershipBenefitResponse, ApiServiceFailure> {
        return SafeApiCall.safeApiCall(context) {
            createMembershipBenefitService(context).getMembershipBenefit(
                apiVersion = apiVersion,
                locale = locale,
                tierCode = tierCode,
                traceId = traceId
            )
        }
    }

    /**
     * Takes tierCode, traceId and locale in a different order from fetchMembershipBenefit, which
     * expects locale before tierCode; the forwarding call reorders them.
     */
    suspend fun fetchMembershipBenefitV1(
        context: Context,
        tierCode: String,
        traceId: String,
        locale: String
    ): Result2<MembershipBenefitResponse, ApiServiceFailure> {
        return fetchMembershipBenefit(context, MEMBERSHIP_BENEFIT_API_VERSION_V1, locale, tierCode, traceId)
    }

    suspend fun fetchMembershipBenefitV2(
        context: Context,
        tierCode: String,
        traceId: String,
        locale: String
    ): Result2<MembershipBenefitResponse, ApiServiceFailure> {
        return fetchMembershipBenefit(context, MEMBERSHIP_BENEFIT_API_VERSION_V2, locale, tierCode, traceId)
    }
}
