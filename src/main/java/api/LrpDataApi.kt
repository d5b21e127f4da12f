package api

import com.jallenex.cxmobile.cxServiceProfile.dataModel.accountDetail.AccountDetailModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.accountDetail.UpdateCountryOfResidenceRequest
import com.jallenex.cxmobile.cxServiceProfile.dataModel.accountDetail.UpdateCountryOfResidenceResponse
import com.jallenex.cxmobile.cxServiceProfile.dataModel.cobrandCard.CobrandCardRequestDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.cobrandCard.CobrandCardResponseDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.cobrandCard.CobrandCardV5RequestDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailRequestDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailResponseDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.memberProfile.MemberProfileCompletenessResponse
import com.jallenex.cxmobile.cxServiceProfile.dataModel.memberProfile.RetriveMemberProfileCompletenessRequest
import com.jallenex.cxmobile.cxServiceProfile.dataModel.travelProfile.LrpTravelProfileRequestDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.travelProfile.TravelProfile
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The member's profile on the profile API (LrpDataServiceImpl builds it against the profile
 * addresses). Each call carries the session's access token; some also its id token.
 */
interface LrpDataApi {

    @POST("{apiVersion}/travelProfile/{locale}")
    fun getLrpTravelProfile(
        @Path("apiVersion") apiVersion: String?,
        @Path("locale") locale: String?,
        @Header("Authorization") accessToken: String,
        @Header("Id-Token") idToken: String,
        @Body body: LrpTravelProfileRequestDataModel
    ): Call<TravelProfile>

    @POST("{apiVersion}/memberAccountDetail/{locale}")
    fun getLrpMemberAccountDetail(
        @Path("apiVersion") apiVersion: String?,
        @Path("locale") locale: String?,
        @Header("Authorization") accessToken: String?,
        @Body body: LrpMemberAccountDetailRequestDataModel?
    ): Call<LrpMemberAccountDetailResponseDataModel>

    @GET("{apiVersion}/accountDetail/{locale}")
    fun getAccountDetail(
        @Path("apiVersion") apiVersion: String?,
        @Path("locale") locale: String?,
        @Query("appName") appName: String?,
        @Header("Authorization") accessToken: String,
        @Header("Id-Token") idToken: String
    ): Call<AccountDetailModel>

    @POST("{apiVersion}/cobrandCard/{locale}")
    fun getCobrandCard(
        @Path("apiVersion") apiVersion: String?,
        @Path("locale") locale: String?,
        @Header("Authorization") accessToken: String,
        @Body body: CobrandCardRequestDataModel?
    ): Call<CobrandCardResponseDataModel>

    @POST("{apiVersion}/cobrandCard/{locale}")
    suspend fun getCobrandCardV5(
        @Path("apiVersion") apiVersion: String,
        @Path("locale") locale: String,
        @Header("Authorization") accessToken: String,
        @Body body: CobrandCardV5RequestDataModel
    ): Response<CobrandCardResponseDataModel>

    @PUT("{apiVersion}/countryOfResidence/{locale}")
    fun updateCountryOfResidence(
        @Path("apiVersion") apiVersion: String?,
        @Path("locale") locale: String?,
        @Header("Authorization") accessToken: String?,
        @Body body: UpdateCountryOfResidenceRequest
    ): Call<UpdateCountryOfResidenceResponse>

    @POST("{apiVersion}/memberProfileCompleteness")
    suspend fun getMemberProfileCompleteness(
        @Path("apiVersion") apiVersion: String,
        @Header("Authorization") accessToken: String,
        @Body body: RetriveMemberProfileCompletenessRequest
    ): Response<MemberProfileCompletenessResponse>
}
