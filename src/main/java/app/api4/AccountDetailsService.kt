/*
 * Declares three Retrofit POST endpoints that read or update a member account, all with one
 * parameter shape: a mock-scenarios header, apiVersion and locale substituted into the path, a
 * body serialized by the Retrofit converter, and an Authorization header. Each returns a Call, so
 * the request goes out only when the caller executes or enqueues it. A Call object runs just once
 * unless cloned.
 */
package app.api4

import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.request.GetAccountDetailsRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.request.UpdateLocalLanguageRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.request.UpdateMailingAddressRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.response.GetAccountDetailsResponse
import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.response.UpdateMailingAddressResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

import unnamed.UpdateLocalLanguageResponse

/**
 * All three methods take their arguments in the same order and differ only in body and result
 * types. Passing a request type to the wrong method therefore fails to compile rather than
 * reaching the wrong path.
 */
interface AccountDetailsService {
    /**
     * Update member's local language name.
     */
    @POST("{apiVersion}/updateLocalLanguageName/{locale}")
    fun updateLocalLanguage(
        @Header("x-mock-scenarios") mockScenarios: String,
        @Path("apiVersion") apiVersion: String,
        @Body body: UpdateLocalLanguageRequest,
        @Path("locale") locale: String,
        @Header("Authorization") authToken: String
    ): Call<UpdateLocalLanguageResponse>

    /**
     * Get member acccount details.
     */
    @POST("{apiVersion}/getAccountDetails/{locale}")
    fun getAccountDetails(
        @Header("x-mock-scenarios") mockScenarios: String,
        @Path("apiVersion") apiVersion: String,
        @Body body: GetAccountDetailsRequest,
        @Path("locale") locale: String,
        @Header("Authorization") authToken: String
    ): Call<GetAccountDetailsResponse>

    /**
     * Update member's mailing address info.
     */
    @POST("{apiVersion}/updateMailingAddress/{locale}")
    fun updateMailingAddress(
        @Header("x-mock-scenarios") mockScenarios: String,
        @Path("apiVersion") apiVersion: String,
        @Body body: UpdateMailingAddressRequest,
        @Path("locale") locale: String,
        @Header("Authorization") authToken: String
    ): Call<UpdateMailingAddressResponse>

}
