/*
 * Declares two Retrofit POST calls under the single-token path with the same inputs: API version
 * and locale in the path, four headers, and a raw OkHttp RequestBody. The caller serialises the
 * body itself, because a RequestBody is sent as given. A null token or id_token leaves that header
 * out of the request.
 */
package api

import com.jallenex.mobile.olss.bookingService.dataModel.singleToken.AddSkResponseModel
import com.jallenex.mobile.olss.bookingService.dataModel.singleToken.TdCheckResponseModel
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import okhttp3.RequestBody
import retrofit2.Call

interface SingleTokenApi {
    @POST("{apiVersion}/single-token/travel-doc-check/{locale}")
    fun checkSolleBex(
        @Path("apiVersion") apiVersion: String,
        @Path("locale") locale: String,
        @Header("x-mock-profile") mockProfile: String,
        @Header("authorization") token: String?,
        @Header("id-token") id_token: String?,
        @Header("booking-token") bookingToken: String,
        @Body params: RequestBody,
    ): Call<TdCheckResponseModel>

    /**
     * Takes the same inputs as the travel-doc check, so one set of header and body values can
     * serve both calls.
     */
    @POST("{apiVersion}/single-token/add-sk/{locale}")
    fun addSk(
        @Path("apiVersion") apiVersion: String,
        @Path("locale") locale: String,
        @Header("x-mock-profile") mockProfile: String,
        @Header("authorization") token: String?,
        @Header("id-token") id_token: String?,
        @Header("booking-token") bookingToken: String,
        @Body params: RequestBody,
    ): Call<AddSkResponseModel>
}
