package api

import com.jallenex.cxmobile.cxServiceProfile.dataModel.cpcData.request.CPCDataUpdateRequest
import com.jallenex.cxmobile.cxServiceProfile.dataModel.cpcData.response.CPCDataMapper
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The member's communication preferences (CPC) at the push API address, which CpcDataApi passes
 * as the full URL of each call. Null token headers are left out of the request.
 */
interface CpcService {

    @GET
    fun getCpcData(
        @Url cpcApiUrl: String,
        @Query("version") version: String,
        @Query("locale") locale: String,
        @Header("Authorization") authorization: String?,
        @Header("access-token") accessToken: String?
    ): Call<CPCDataMapper>

    @POST
    fun postMobilePushToggle(
        @Url cpcApiUrl: String,
        @Query("version") version: String,
        @Query("locale") locale: String,
        @Header("Authorization") authorization: String?,
        @Header("access-token") accessToken: String?,
        @Body requestModel: CPCDataUpdateRequest
    ): Call<CPCDataMapper>
}
