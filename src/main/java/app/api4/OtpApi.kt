/*
 * Declares the Retrofit POST endpoints for the OTP get and verify steps and for adding or updating
 * a member's email or mobile, each returning an unexecuted Call. The methods split by what they
 * send: the non-member and native-login calls carry no Authorization header, while the setup calls
 * and getMemberOtp add one. Only the two non-member email calls add a trace-id header.
 */
package app.api4

import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.request.GetEmailOTPRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.request.GetMemberOTPRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.request.GetMobileOTPRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.request.GetOTPWithNativeLoginRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.request.MbrEmailSetUpRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.request.MbrMobileSetUpRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.response.GetMemberOTPResponse
import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.response.GetOTPResponse
import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.response.GetOTPWithNativeLoginResponse
import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.response.MbrMobileOrEmailSetUpResponse
import com.jallenex.cxmobile.cxservicelrp.dataModel.verifyOTP.request.VerifyEmailOTPRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.verifyOTP.request.VerifyMobileOTPRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.verifyOTP.response.VerifyOTPResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * No method here has default arguments, so every caller supplies the mock-scenarios value
 * explicitly. Header, path and body parameters are interleaved, so named arguments are the
 * dependable way to call these.
 */
interface OtpApi {
    /**
     * traceId and mockScenarios are both String and sit next to each other. Swapping them still
     * compiles and silently sends each value in the other header.
     */
    @POST("{apiVersion}/verifyNonMemberEmailOTP/{locale}")
    fun verifyNonMemberEmailOtp(
        @Header("x-mock-scenarios") mockScenarios: String,
        @Header("trace-id") traceId: String,
        @Path("apiVersion") apiVersion: String,
        @Body body: VerifyEmailOTPRequest,
        @Path("locale") locale: String
    ): Call<VerifyOTPResponse>

    /**
     * Add and update for email share MbrEmailSetUpRequest and MbrMobileOrEmailSetUpResponse. Only
     * the path segment, addMbrEmailSetUp versus updateMbrEmailSetUp, distinguishes the two
     * operations.
     */
    @POST("{apiVersion}/addMbrEmailSetUp/{locale}")
    fun addMemberEmail(
        @Header("x-mock-scenarios") mockScenarios: String,
        @Path("apiVersion") apiVersion: String,
        @Body body: MbrEmailSetUpRequest,
        @Path("locale") locale: String,
        @Header("Authorization") authToken: String
    ): Call<MbrMobileOrEmailSetUpResponse>

    /**
     * Unlike the email variant, the mobile verify call carries no trace-id header, yet it returns
     * the same VerifyOTPResponse type.
     */
    @POST("{apiVersion}/verifyNonMemberMobileOTP/{locale}")
    fun verifyNonMemberMobileOtp(
        @Header("x-mock-scenarios") mockScenarios: String,
        @Path("apiVersion") apiVersion: String,
        @Body body: VerifyMobileOTPRequest,
        @Path("locale") locale: String
    ): Call<VerifyOTPResponse>

    /**
     * The mobile add call takes MbrMobileSetUpRequest but yields the same response type as the
     * email setup calls. Response handling can therefore be shared across all four setup methods.
     */
    @POST("{apiVersion}/addMbrMobileSetUp/{locale}")
    fun addMemberMobile(
        @Header("x-mock-scenarios") mockScenarios: String,
        @Path("apiVersion") apiVersion: String,
        @Body body: MbrMobileSetUpRequest,
        @Path("locale") locale: String,
        @Header("Authorization") authToken: String
    ): Call<MbrMobileOrEmailSetUpResponse>

    /**
     * Same argument list and types as addMemberEmail; choosing between them changes only the URL
     * path.
     */
    @POST("{apiVersion}/updateMbrEmailSetUp/{locale}")
    fun updateMemberEmail(
        @Header("x-mock-scenarios") mockScenarios: String,
        @Path("apiVersion") apiVersion: String,
        @Body body: MbrEmailSetUpRequest,
        @Path("locale") locale: String,
        @Header("Authorization") authToken: String
    ): Call<MbrMobileOrEmailSetUpResponse>

    /**
     * Like verifyNonMemberEmailOtp, this takes a trace-id header; these two are the only methods
     * in this interface that do.
     */
    @POST("{apiVersion}/getNonMemberEmailOTP/{locale}")
    fun getNonMemberEmailOtp(
        @Header("x-mock-scenarios") mockScenarios: String,
        @Header("trace-id")  traceId: String,
        @Path("apiVersion") apiVersion: String,
        @Body body: GetEmailOTPRequest,
        @Path("locale") locale: String
    ): Call<GetOTPResponse>

    /**
     * Identical in signature to addMemberMobile apart from the path, so a wrong choice between
     * them is not caught by the compiler.
     */
    @POST("{apiVersion}/updateMbrMobileSetUp/{locale}")
    fun updateMemberMobile(
        @Header("x-mock-scenarios") mockScenarios: String,
        @Path("apiVersion") apiVersion: String,
        @Body body: MbrMobileSetUpRequest,
        @Path("locale") locale: String,
        @Header("Authorization") authToken: String
    ): Call<MbrMobileOrEmailSetUpResponse>

    /**
     * Mobile counterpart of getNonMemberEmailOtp without the trace-id header, returning the same
     * GetOTPResponse type.
     */
    @POST("{apiVersion}/getNonMemberMobileOTP/{locale}")
    fun getNonMemberMobileOtp(
        @Header("x-mock-scenarios") mockScenarios: String,
        @Path("apiVersion") apiVersion: String,
        @Body body: GetMobileOTPRequest,
        @Path("locale") locale: String
    ): Call<GetOTPResponse>

    /**
     * Sends no Authorization header and returns its own response type rather than GetOTPResponse,
     * so its result cannot share handling with the non-member get calls.
     */
    @POST("{apiVersion}/getOTPWithNativeLogin/{locale}")
    fun getOtpWithNativeLogin(
        @Header("x-mock-scenarios") mockScenarios: String,
        @Path("apiVersion") apiVersion: String,
        @Body body: GetOTPWithNativeLoginRequest,
        @Path("locale") locale: String
    ): Call<GetOTPWithNativeLoginResponse>

    /**
     * The only get call here that sends an Authorization header. It posts to the plain getOTP path
     * and returns GetMemberOTPResponse.
     */
    @POST("{apiVersion}/getOTP/{locale}")
    fun getMemberOtp(
        @Header("x-mock-scenarios") mockScenarios: String,
        @Path("apiVersion") apiVersion: String,
        @Body body: GetMemberOTPRequest,
        @Path("locale") locale: String,
        @Header("Authorization") authToken: String
    ): Call<GetMemberOTPResponse>
}
