/*
 * Wraps the benefit API's digital voucher endpoints as suspend functions. Each function builds a
 * fresh DigitalVoucherService through createService and runs one call inside
 * SafeApiCall.safeApiCall, which yields a Result2 of the response type or ApiServiceFailure. The
 * summary variants differ only in the version segment they send, and each stamps the response's
 * Date header onto the body as serviceTime. Share, cancel-share and claim all use v1. Every call
 * prefixes the caller's raw access token with "Bearer ".
 */
package com.jallenex.cxmobile.cxServiceProfile.apiService

import android.content.Context
import api.DigitalVoucherService
import app.api2.ApiUrls
import app.network3.ServiceFactory
import com.jallenex.centricloginauth.interceptor.TokenRefreshInterceptor
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.CancelShareVoucherRequest
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.CancelShareVoucherResponse
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.ClaimVoucherRequest
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.ClaimVoucherResponse
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.DigitalVoucherSummaryResponse
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.ShareVoucherRequest
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.ShareVoucherResponse
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.Result2
import com.jallenex.mobile.core.utils.SafeApiCall

object DigitalVoucherApi {

    /**
     * Version path values: v1 serves share, cancel-share and claim, while v2 to v4 each back one
     * summary variant.
     */
    private const val DIGITAL_VOUCHER_API_VERSION_V1 = "v1"
    private const val DIGITAL_VOUCHER_API_VERSION_V2 = "v2"
    private const val DIGITAL_VOUCHER_API_VERSION_V3 = "v3"
    private const val DIGITAL_VOUCHER_API_VERSION_V4 = "v4"

    @JvmStatic
    fun createService(context: Context): DigitalVoucherService =
        ServiceFactory.createService(
            context,
            ApiUrls.getBenefitApiUrlInstance(context),
            DigitalVoucherService::class.java
        )
            .addInterceptor(TokenRefreshInterceptor(context))
            .build()

    /**
     * Fetches the voucher summary from the v2 endpoint. Callers pass the bare token, since the
     * Bearer scheme is added here.
     */
    suspend fun getVoucherSummaryV2(
        context: Context,
        memberId: String,
        accessToken: String,
        locale: String,
    ): Result2<DigitalVoucherSummaryResponse, ApiServiceFailure> =
        SafeApiCall.safeApiCall(context) {
            val response = createService(context).getVoucherSummary(
                apiVersion = DIGITAL_VOUCHER_API_VERSION_V2,
                locale = locale,
                memberId = memberId,
                accessToken = "Bearer $accessToken",
            )

            // The body is checked first so that serviceTime can be set on it. A successful
            // response with no body ends in the exception below instead of being returned.
            val body = response.body()
            if (body != null) {
                // OkHttp reads the Date header case-insensitively. If the header is absent,
                // serviceTime becomes null.
                body.serviceTime = response.headers()["Date"]
                response
            } else {
                throw IllegalArgumentException("Digital voucher summary response body is null")
            }
        }

    /**
     * Same flow as getVoucherSummaryV2, pointed at the v3 endpoint.
     */
    suspend fun getVoucherSummaryV3(
        context: Context,
        memberId: String,
        accessToken: String,
        locale: String,
    ): Result2<DigitalVoucherSummaryResponse, ApiServiceFailure> =
        SafeApiCall.safeApiCall(context) {
            val response = createService(context).getVoucherSummary(
                apiVersion = DIGITAL_VOUCHER_API_VERSION_V3,
                locale = locale,
                memberId = memberId,
                accessToken = "Bearer $accessToken",
            )

            val body = response.body()
            if (body != null) {
                body.serviceTime = response.headers()["Date"]
                response
            } else {
                throw IllegalArgumentException("Digital voucher summary response body is null")
            }
        }

    /**
     * Same flow with v4. A change to the null-body or Date handling has to be made in all three
     * summary functions.
     */
    suspend fun getVoucherSummaryV4(
        context: Context,
        memberId: String,
        accessToken: String,
        locale: String
    ): Result2<DigitalVoucherSummaryResponse, ApiServiceFailure> = SafeApiCall.safeApiCall(context) {
        val response = createService(context).getVoucherSummary(
            apiVersion = DIGITAL_VOUCHER_API_VERSION_V4,
            locale = locale,
            memberId = memberId,
            accessToken = "Bearer $accessToken"
        )

        val body = response.body()
        if (body != null) {
            body.serviceTime = response.headers()["Date"]
            response
        } else {
            throw IllegalArgumentException("Digital voucher summary response body is null")
        }
    }

    /**
     * Sends the share request to v1 and hands the Retrofit response over unchanged, with no body
     * check or serviceTime stamping.
     */
    suspend fun shareVoucher(
        context: Context,
        memberId: String,
        accessToken: String,
        shareVoucherRequest: ShareVoucherRequest
    ) : Result2<ShareVoucherResponse, ApiServiceFailure>  = SafeApiCall.safeApiCall(context) {
        createService(context).shareVoucher(
            apiVersion = DIGITAL_VOUCHER_API_VERSION_V1,
            memberId = memberId,
            accessToken = "Bearer $accessToken",
            shareVoucherRequest = shareVoucherRequest
        )
    }

    /**
     * Cancels a share on v1. As in shareVoucher, the response goes to safeApiCall as returned.
     */
    suspend fun cancelShareVoucher(
        context: Context,
        memberId: String,
        accessToken: String,
        cancelShareVoucherRequest: CancelShareVoucherRequest
    ) : Result2<CancelShareVoucherResponse, ApiServiceFailure> = SafeApiCall.safeApiCall(context){
        createService(context).cancelShareVoucher(
            apiVersion = DIGITAL_VOUCHER_API_VERSION_V1,
            memberId = memberId,
            accessToken = "Bearer $accessToken",
            cancelShareVoucherRequest = cancelShareVoucherRequest
        )
    }

    /**
     * Claims a voucher on v1, with the same Bearer prefixing and no extra body handling.
     */
    suspend fun claimVoucher(
        context: Context,
        memberId: String,
        accessToken: String,
        claimVoucherRequest: ClaimVoucherRequest
    ): Result2<ClaimVoucherResponse, ApiServiceFailure> =
        SafeApiCall.safeApiCall(context) {
            createService(context).claimVoucher(
                apiVersion = DIGITAL_VOUCHER_API_VERSION_V1,
                memberId = memberId,
                accessToken = "Bearer $accessToken",
                claimVoucherRequest = claimVoucherRequest,
            )
        }
}
