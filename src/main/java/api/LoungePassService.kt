package api

import com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses.DeleteSharedLionRockLoungePassResponseDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses.LoungePassCancelSharingRequestDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses.LoungePassQRCodeRequestDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses.LoungePassQRCodeResponseDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses.LoungePassSummaryResponseDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses.RedemptionGroupNomineesResponseDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.midTierBenifit.BenefitSummaryResponseDataModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Lounge passes and member benefits on the benefit API (LoungePassApi builds it). Each call
 * carries the session's access token and id token.
 */
interface LoungePassService {

    @POST("{apiVersion}/loungePass/qrCode")
    fun postQrCode(
        @Path("apiVersion") apiVersion: String,
        @Header("Authorization") accessToken: String,
        @Header("Id-Token") idToken: String,
        @Body body: LoungePassQRCodeRequestDataModel?
    ): Call<LoungePassQRCodeResponseDataModel?>

    @GET("{apiVersion}/loungePass/summary")
    fun getLoungePassSummary(
        @Path("apiVersion") apiVersion: String,
        @Query("appName") appName: String,
        @Header("Authorization") accessToken: String,
        @Header("Id-Token") idToken: String
    ): Call<LoungePassSummaryResponseDataModel?>

    @GET("{apiVersion}/benefit/summary")
    fun getBenefitSummary(
        @Path("apiVersion") apiVersion: String,
        @Query("appName") appName: String,
        @Header("x-mock-profile") mockProfile: String,
        @Header("Authorization") accessToken: String,
        @Header("Id-Token") idToken: String
    ): Call<BenefitSummaryResponseDataModel?>

    @POST("{apiVersion}/loungePass/cancelSharing")
    fun cancelSharedLoungePass(
        @Path("apiVersion") apiVersion: String,
        @Header("Authorization") accessToken: String,
        @Header("Id-Token") idToken: String,
        @Body body: LoungePassCancelSharingRequestDataModel
    ): Call<DeleteSharedLionRockLoungePassResponseDataModel?>

    @GET("{apiVersion}/redemptionGroup/nominees/{locale}")
    fun getRedemptionGroupNominees(
        @Path("apiVersion") apiVersion: String,
        @Path("locale") locale: String?,
        @Header("x-mock-profile") mockProfile: String,
        @Header("Authorization") accessToken: String,
        @Header("Id-Token") idToken: String,
        @Query("memberNumber") memberNumber: String?
    ): Call<RedemptionGroupNomineesResponseDataModel>
}
