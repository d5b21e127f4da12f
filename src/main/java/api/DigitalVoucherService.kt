package api

import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.CancelShareVoucherRequest
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.CancelShareVoucherResponse
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.ClaimVoucherRequest
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.ClaimVoucherResponse
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.DigitalVoucherSummaryResponse
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.ShareVoucherRequest
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.ShareVoucherResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The member's digital vouchers on the benefit API (DigitalVoucherApi builds it). The access
 * token arrives with its "Bearer " prefix already added.
 */
interface DigitalVoucherService {

    @GET("{apiVersion}/members/{memberId}/vouchers/summary/{locale}")
    suspend fun getVoucherSummary(
        @Path("apiVersion") apiVersion: String,
        @Path("locale") locale: String,
        @Path("memberId") memberId: String,
        @Header("Authorization") accessToken: String
    ): Response<DigitalVoucherSummaryResponse>

    @POST("{apiVersion}/members/{memberId}/vouchers/share")
    suspend fun shareVoucher(
        @Path("apiVersion") apiVersion: String,
        @Path("memberId") memberId: String,
        @Header("Authorization") accessToken: String,
        @Body shareVoucherRequest: ShareVoucherRequest
    ): Response<ShareVoucherResponse>

    @POST("{apiVersion}/members/{memberId}/vouchers/share/cancel")
    suspend fun cancelShareVoucher(
        @Path("apiVersion") apiVersion: String,
        @Path("memberId") memberId: String,
        @Header("Authorization") accessToken: String,
        @Body cancelShareVoucherRequest: CancelShareVoucherRequest
    ): Response<CancelShareVoucherResponse>

    @POST("{apiVersion}/members/{memberId}/vouchers/claim")
    suspend fun claimVoucher(
        @Path("apiVersion") apiVersion: String,
        @Path("memberId") memberId: String,
        @Header("Authorization") accessToken: String,
        @Body claimVoucherRequest: ClaimVoucherRequest
    ): Response<ClaimVoucherResponse>
}
