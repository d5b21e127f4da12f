/*
 * Declares Retrofit POST endpoints for a PIN reset: a membership lookup, an enquiry for reset
 * info, a reset request, and the resetPinLrp and verifyResetPinLrp calls. All take the same four
 * arguments in the same order (a mock-scenarios header, apiVersion, a body and locale), and none
 * sends an Authorization header. Each returns a Call that does nothing until executed or enqueued.
 */
package app.api4

import com.jallenex.cxmobile.cxservicelrp.dataModel.resetPin.response.EnquirePinResetInfoResponseBody
import com.jallenex.cxmobile.cxservicelrp.dataModel.resetPin.response.RequestPinResetResponseBody
import com.jallenex.cxmobile.cxservicelrp.dataModel.resetPin.response.ResetPinLrpResponseBody
import com.jallenex.cxmobile.cxservicelrp.dataModel.resetPin.response.RetrieveMembershipResponseBody
import com.jallenex.cxmobile.cxservicelrp.dataModel.resetPin.response.VerifyResetPinLrpResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

import unnamed.EnquirePinResetInfoRequestBody
import unnamed.PinResetRequestBody
import unnamed.ResetPinLrpRequestBody
import unnamed.RetrieveMembershipRequestBody
import unnamed.VerifyResetPinLrpRequestBody

/**
 * Request bodies come from the unnamed package, while responses come from the resetPin response
 * models. The body type is the only argument that differs between methods, so it is what stops a
 * request from going to the wrong path.
 */
interface PinResetApi {
    /**
     * Retrieve member's membership info
     */
    @POST("{apiVersion}/retrieveMembership/{locale}")
    fun retrieveMembership(
        @Header("x-mock-scenarios") mockScenarios: String,
        @Path("apiVersion") apiVersion: String,
        @Body body: RetrieveMembershipRequestBody,
        @Path("locale") locale: String
    ): Call<RetrieveMembershipResponseBody>

    /**
     * resetPinLrp and verifyResetPinLrp have parallel request and response types; swapping their
     * bodies fails to compile.
     */
    @POST("{apiVersion}/resetPinLrp/{locale}")
    fun resetPinLrp(
        @Header("x-mock-scenarios") mockScenarios: String,
        @Path("apiVersion") apiVersion: String,
        @Body body: ResetPinLrpRequestBody,
        @Path("locale") locale: String
    ): Call<ResetPinLrpResponseBody>

    @POST("{apiVersion}/verifyResetPinLrp/{locale}")
    fun verifyResetPinLrp(
        @Header("x-mock-scenarios") mockScenarios: String,
        @Path("apiVersion") apiVersion: String,
        @Body body: VerifyResetPinLrpRequestBody,
        @Path("locale") locale: String
    ): Call<VerifyResetPinLrpResponseBody>

    /**
     * The request body here is PinResetRequestBody while the response is
     * RequestPinResetResponseBody, so request and response names do not mirror each other one to
     * one.
     */
    @POST("{apiVersion}/requestPinReset/{locale}")
    fun requestPinReset(
        @Header("x-mock-scenarios") mockScenarios: String,
        @Path("apiVersion") apiVersion: String,
        @Body body: PinResetRequestBody,
        @Path("locale") locale: String
    ): Call<RequestPinResetResponseBody>

    /**
     * Get the needed info for a PIN reset request
     */
    @POST("{apiVersion}/enquirePinResetInfo/{locale}")
    fun enquirePinResetInfo(
        @Header("x-mock-scenarios") mockScenarios: String,
        @Path("apiVersion") apiVersion: String,
        @Body body: EnquirePinResetInfoRequestBody,
        @Path("locale") locale: String
    ): Call<EnquirePinResetInfoResponseBody>

}
