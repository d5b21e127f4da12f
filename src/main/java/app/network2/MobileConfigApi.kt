/*
 * Retrofit interface describing config-service calls, where every path starts with the caller's
 * API version. Each method returns an unexecuted Call that runs only when it is executed or
 * enqueued. Three of the GETs take a locale path segment and an If-None-Match header, so the
 * server can skip the body when the client's entity tag still matches.
 */
package app.network2

import com.jallenex.cxmobile.cxServiceMeta.dataModel.LoggerRequestDataModel
import com.jallenex.cxmobile.cxServiceMeta.dataModel.ServerTimeResponse
import app.travel.model.LocalizationModel
import app.travel.model.MetadataCountryCodeModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface MobileConfigApi {

    /**
     * Posts a logging payload and hands back the raw body, leaving any parsing to the caller.
     */
    @POST("{apiVersion}/logger")
    fun postLogger(@Path("apiVersion") apiVersion: String,
                   @Body requestBody: LoggerRequestDataModel): Call<ResponseBody>

    /**
     * ifNoneMatch is non-null, so callers must pass some string even on a first fetch that has no
     * stored tag.
     */
    @GET("{apiVersion}/configs/{appLocale}")
    fun getConfigs(
        @Path("apiVersion") apiVersion: String,
        @Path("appLocale") appLocale: String,
        @Header("If-None-Match") ifNoneMatch: String
    ): Call<LocalizationModel>

    @GET("{apiVersion}/time")
    fun getServerTime(@Path("apiVersion") apiVersion: String): Call<ServerTimeResponse>

    @GET("{apiVersion}/countryCode/{appLocale}")
    fun getCountryCode(
        @Path("apiVersion") apiVersion: String,
        @Path("appLocale") appLocale: String,
        @Header("If-None-Match") ifNoneMatch: String
    ): Call<MetadataCountryCodeModel>

    /**
     * The body is an untyped map, so the caller must cast each value to the type it expects.
     */
    @GET("{apiVersion}/metaAEMData/{appLocale}")
    fun getMetaAemData(
        @Path("apiVersion") apiVersion: String,
        @Path("appLocale") appLocale: String,
        @Header("If-None-Match") ifNoneMatch: String
    ): Call<Map<String, Any?>>
}
