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
import ex.a_2
import ex.f_2
import ex.i_2
import ex.o_2
import ex.s_2
import ex.u_2
import okhttp3.RequestBody
import retrofit2.Call

/**
 * Path segments apiVersion and appLocale are filled per call; every endpoint sends a JSON or raw
 * body except the content lookup.
 */
interface PaymentApi {
    /**
     * Non-member variant: no Authorization or Id-Token headers, only session query values and the
     * mock profile header.
     */
    @o_2("{apiVersion}/nonmember/paymentInfo/{appLocale}")
    fun getNonMemberPaymentInfo(
        @s_2("apiVersion") apiVersion: String,
        @s_2("appLocale") appLocale: String,
        @i_2("x-mock-profile") mockProfile: String,
        @u_2 sessionParams: Map<String, String>,
        @a_2 params: RequestBody
    ): Call<PaymentInfo>

    /**
     * Member variant of paymentInfo; the same body plus Authorization and Id-Token headers.
     */
    @o_2("{apiVersion}/paymentInfo/{appLocale}")
    fun getPaymentInfo(
        @s_2("apiVersion") apiVersion: String,
        @s_2("appLocale") appLocale: String,
        @i_2("x-mock-profile") mockProfile: String,
        @i_2("Authorization") accessToken: String,
        @i_2("Id-Token") idToken: String,
        @u_2 sessionParams: Map<String, String>,
        @a_2 params: RequestBody
    ): Call<PaymentInfo>

    /**
     * Needs only the access token, with no Id-Token or session query values.
     */
    @o_2("{apiVersion}/memberAndMilesInfo/{appLocale}")
    fun getMemberAndMilesInfo(
        @s_2("apiVersion") apiVersion: String,
        @s_2("appLocale") appLocale: String,
        @i_2("Authorization") accessToken: String,
        @a_2 params: MemberAndMilesInfoRequestDataModel
    ): Call<MemberAndMilesInfoResponseDataModel>

    /**
     * Authorisation without member credentials, so only version, locale and the typed body are
     * sent.
     */
    @o_2("{apiVersion}/nonmember/paymentAuthorise/{appLocale}")
    fun authoriseNonMemberPayment(
        @s_2("apiVersion") apiVersion: String,
        @s_2("appLocale") appLocale: String,
        @a_2 params: PaymentAuthoriseRequestDataModel
    ): Call<PaymentAuthoriseResponseDataModel>

    /**
     * Requires both Authorization and Id-Token, unlike the non-member authorise call.
     */
    @o_2("{apiVersion}/paymentAuthorise/{appLocale}")
    fun authorisePayment(
        @s_2("apiVersion") apiVersion: String,
        @s_2("appLocale") appLocale: String,
        @i_2("Authorization") accessToken: String,
        @i_2("Id-Token") idToken: String,
        @a_2 params: PaymentAuthoriseRequestDataModel
    ): Call<PaymentAuthoriseResponseDataModel>

    /**
     * Carries the most headers of any call, including x-authentication-method alongside both
     * tokens.
     */
    @o_2("{apiVersion}/deleteStoredCard/{appLocale}")
    fun deleteStoredCard(
        @s_2("apiVersion") apiVersion: String,
        @s_2("appLocale") appLocale: String,
        @i_2("x-mock-profile") mockProfile: String,
        @i_2("x-authentication-method") x_authentication_method: String,
        @i_2("Authorization") accessToken: String,
        @i_2("Id-Token") idToken: String,
        @u_2 sessionParams: Map<String, String>,
        @a_2 params: RequestBody
    ): Call<PaymentDeleteStoreCardResult>

    /**
     * No locale segment; the request model alone identifies the order change to poll.
     */
    @o_2("{apiVersion}/orderChange/polling")
    fun pollOrderChange(
        @s_2("apiVersion") apiVersion: String,
        @a_2 params: QueryOrderChangePollingRequestDataModel
    ): Call<QueryOrderChangePollingResponseDataModel>

    /**
     * The only read-style call here; tierCode is a third path segment, so content varies by tier.
     */
    @f_2("{apiVersion}/payment-content/{appLocale}/{tierCode}")
    fun getPaymentContentLocalization(
        @s_2("apiVersion") apiVersion: String,
        @s_2("appLocale") appLocale: String,
        @s_2("tierCode") tierCode: String
    ): Call<PaymentContentLocalizationModel>
}
