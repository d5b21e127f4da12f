package api

import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.ConfirmComplimentaryDiamondRequest
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.ConfirmComplimentaryDiamondResponse
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.ConfirmComplimentaryGoldRequest
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.ConfirmComplimentaryGoldResponse
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.ConfirmComplimentaryRequest
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.ConfirmComplimentaryResponse
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.ValidateComplimentaryRequest
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.ValidateComplimentaryResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Complimentary (nominated) benefits of a member on the benefit API (ComplimentaryApiService
 * builds it). The access token arrives with its "Bearer " prefix.
 */
interface ComplimentaryService {

    @POST("{apiVersion}/members/{memberId}/complimentary/validate/{locale}")
    suspend fun validateComplimentary(
        @Path("apiVersion") apiVersion: String,
        @Path("locale") locale: String,
        @Path("memberId") memberId: String,
        @Header("Authorization") accessToken: String,
        @Body body: ValidateComplimentaryRequest
    ): Response<ValidateComplimentaryResponse>

    @POST("{apiVersion}/members/{memberId}/complimentary/confirm/{locale}")
    suspend fun confirmComplimentary(
        @Path("apiVersion") apiVersion: String,
        @Path("locale") locale: String,
        @Path("memberId") memberId: String,
        @Header("Authorization") accessToken: String,
        @Body body: ConfirmComplimentaryRequest
    ): Response<ConfirmComplimentaryResponse>

    @POST("{apiVersion}/members/{memberId}/complimentary/diamond/confirm/{locale}")
    suspend fun confirmComplimentaryDiamond(
        @Path("apiVersion") apiVersion: String,
        @Path("locale") locale: String,
        @Path("memberId") memberId: String,
        @Header("Authorization") accessToken: String,
        @Body body: ConfirmComplimentaryDiamondRequest
    ): Response<ConfirmComplimentaryDiamondResponse>

    @POST("{apiVersion}/members/{memberId}/complimentary/gold/confirm/{locale}")
    suspend fun confirmComplimentaryGold(
        @Path("apiVersion") apiVersion: String,
        @Path("locale") locale: String,
        @Path("memberId") memberId: String,
        @Header("Authorization") accessToken: String,
        @Body body: ConfirmComplimentaryGoldRequest
    ): Response<ConfirmComplimentaryGoldResponse>
}
