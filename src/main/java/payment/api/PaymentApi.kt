/*
 * Retrofit interface for the payment endpoints: payment info for members and non-members, member
 * and miles info, payment authorisation, stored-card deletion, order-change polling and localized
 * payment content. Every path starts with an apiVersion segment, and most end with the app locale.
 * Member variants add Authorization and Id-Token headers that the non-member variants omit. Some
 * calls send a raw RequestBody together with session query parameters, while others send typed
 * request models that the configured converter serializes.
 */
package payment.api

import com.jallenex.mobile.payment.service.dataModel.MemberAndMilesInfoRequestDataModel
import com.jallenex.mobile.payment.service.dataModel.MemberAndMilesInfoResponseDataModel
import com.jallenex.mobile.payment.service.dataModel.PaymentAuthoriseRequestDataModel
import com.jallenex.mobile.payment.service.dataModel.PaymentAuthoriseResponseDataModel
import com.jallenex.mobile.payment.service.dataModel.PaymentContentLocalizationModel
import com.jallenex.mobile.payment.service.dataModel.PaymentDeleteStoreCardResult
import com.jallenex.mobile.payment.service.dataModel.PaymentInfo
import com.jallenex.mobile.payment.service.dataModel.QueryOrderChangePollingRequestDataModel
import com.jallenex.mobile.payment.service.dataModel.QueryOrderChangePollingResponseDataModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import okhttp3.RequestBody
import retrofit2.Call

interface PaymentApi {
    /**
     * Path values are URL-encoded by default, so apiVersion must be a single segment, such as "v2"
     * rather than "api/v2". Each sessionParams entry is appended as a query parameter.
     */
    @POST("{apiVersion}/nonmember/paymentInfo/{appLocale}")
    fun getNonMemberPaymentInfo(
        @Path("apiVersion") apiVersion: String,
        @Path("appLocale") appLocale: String,
        @Header("x-mock-profile") mockProfile: String,
        @QueryMap sessionParams: Map<String, String>,
        @Body params: RequestBody
    ): Call<PaymentInfo>

    @POST("{apiVersion}/paymentInfo/{appLocale}")
    fun getPaymentInfo(
        @Path("apiVersion") apiVersion: String,
        @Path("appLocale") appLocale: String,
        @Header("x-mock-profile") mockProfile: String,
        @Header("Authorization") accessToken: String,
        @Header("Id-Token") idToken: String,
        @QueryMap sessionParams: Map<String, String>,
        @Body params: RequestBody
    ): Call<PaymentInfo>

    /**
     * Sends only an Authorization header, with no Id-Token, and a typed body model.
     */
    @POST("{apiVersion}/memberAndMilesInfo/{appLocale}")
    fun getMemberAndMilesInfo(
        @Path("apiVersion") apiVersion: String,
        @Path("appLocale") appLocale: String,
        @Header("Authorization") accessToken: String,
        @Body params: MemberAndMilesInfoRequestDataModel
    ): Call<MemberAndMilesInfoResponseDataModel>

    @POST("{apiVersion}/nonmember/paymentAuthorise/{appLocale}")
    fun authoriseNonMemberPayment(
        @Path("apiVersion") apiVersion: String,
        @Path("appLocale") appLocale: String,
        @Body params: PaymentAuthoriseRequestDataModel
    ): Call<PaymentAuthoriseResponseDataModel>

    @POST("{apiVersion}/paymentAuthorise/{appLocale}")
    fun authorisePayment(
        @Path("apiVersion") apiVersion: String,
        @Path("appLocale") appLocale: String,
        @Header("Authorization") accessToken: String,
        @Header("Id-Token") idToken: String,
        @Body params: PaymentAuthoriseRequestDataModel
    ): Call<PaymentAuthoriseResponseDataModel>

    /**
     * The only call that adds an x-authentication-method header on top of the member tokens.
     */
    @POST("{apiVersion}/deleteStoredCard/{appLocale}")
    fun deleteStoredCard(
        @Path("apiVersion") apiVersion: String,
        @Path("appLocale") appLocale: String,
        @Header("x-mock-profile") mockProfile: String,
        @Header("x-authentication-method") x_authentication_method: String,
        @Header("Authorization") accessToken: String,
        @Header("Id-Token") idToken: String,
        @QueryMap sessionParams: Map<String, String>,
        @Body params: RequestBody
    ): Call<PaymentDeleteStoreCardResult>

    /**
     * The only path without a locale segment.
     */
    @POST("{apiVersion}/orderChange/polling")
    fun pollOrderChange(
        @Path("apiVersion") apiVersion: String,
        @Body params: QueryOrderChangePollingRequestDataModel
    ): Call<QueryOrderChangePollingResponseDataModel>

    /**
     * The only GET call; every input is a path segment, so the locale and tierCode select the
     * content through the URL itself.
     */
    @GET("{apiVersion}/payment-content/{appLocale}/{tierCode}")
    fun getPaymentContentLocalization(
        @Path("apiVersion") apiVersion: String,
        @Path("appLocale") appLocale: String,
        @Path("tierCode") tierCode: String
    ): Call<PaymentContentLocalizationModel>
}
