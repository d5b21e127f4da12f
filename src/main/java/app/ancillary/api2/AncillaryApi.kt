/*
 * Declares the Retrofit endpoints for ancillary cart checkout and for the mys-einvoice eligibility
 * check and submission. Each is a POST whose URL takes an API version and a locale segment. Each
 * call returns a Call that runs only when executed or enqueued. Retrofit leaves out any header
 * whose argument is null, so the token and mock-profile headers are optional.
 */
package app.ancillary.api2

import com.jallenex.mobile.olss.mmbAncillaryService.dataModel.ANCCheckoutRequestModel
import com.jallenex.mobile.olss.mmbAncillaryService.dataModel.ANCCheckoutResponseModel
import com.jallenex.mobile.olss.mmbAncillaryService.dataModel.MysEinvoiceEligibilityResponseModel
import com.jallenex.mobile.olss.mmbAncillaryService.dataModel.MysEleInvoiceResponseModel
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import okhttp3.RequestBody
import retrofit2.Call

interface AncillaryApi {
    /**
     * The body is a raw RequestBody, so the caller sets its content and media type.
     */
    @POST("{apiVersion}/mys-einvoice/eligibility/{locale}")
    fun checkEinvoiceEligibility(
        @Path("apiVersion") apiVersion: String,
        @Path("locale") locale: String,
        @Header("x-mock-profile") mock: String?,
        @Header("booking-token") bookingToken: String?,
        @Body params: RequestBody
    ): Call<MysEinvoiceEligibilityResponseModel>

    /**
     * Only this call sends Authorization and Id-Token headers, and it passes a typed model that
     * the Retrofit converter serializes.
     */
    @POST("{apiVersion}/checkoutCart/{locale}")
    fun checkoutCart(
        @Header("booking-token") bookingToken: String?,
        @Header("Authorization") authorization: String?,
        @Header("Id-Token") idToken: String?,
        @Header("x-mock-profile") mock: String?,
        @Path("apiVersion") apiVersion: String,
        @Path("locale") locale: String,
        @Body body: ANCCheckoutRequestModel?
    ): Call<ANCCheckoutResponseModel>

    /**
     * Uses the same path as the eligibility call without its final segment, and returns a
     * different response model.
     */
    @POST("{apiVersion}/mys-einvoice/{appLocale}")
    fun submitEinvoice(
        @Path("apiVersion") apiVersion: String,
        @Path("appLocale") appLocale: String,
        @Header("x-mock-profile") profile: String?,
        @Header("booking-token") bookingToken: String?,
        @Body params: RequestBody
    ): Call<MysEleInvoiceResponseModel>
}
