/*
 * Declares two Retrofit POST calls to the same bookingLight endpoint, whose path is built from
 * apiVersion and appLocale. Each call sends the request model as the body, mock-profile and
 * booking-token headers and any query parameters. Each returns an unexecuted Call, which the
 * caller must execute or enqueue to get an MmbBookingModel.
 */
package app.booking.api

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.services.bookingService.dataModel.LightweightBookingDetailRequestDataModel
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface LightweightBookingApi {
    @POST("{apiVersion}/bookingLight/{appLocale}")
    fun fetchBookingLight(
            @Path(value = "apiVersion") apiVersion: String,
            @Path(value = "appLocale") appLocale: String,
            @Body reqBodyData: LightweightBookingDetailRequestDataModel,
            @Header("x-mock-profile") mockProfile: String,
            @Header("booking-token") bookingToken:String,
            @QueryMap queryParams: Map<String, String>
    ): retrofit2.Call<MmbBookingModel>


    /**
     * Same request as fetchBookingLight, but it also sends Authorization and Id-Token headers.
     */
    @POST("{apiVersion}/bookingLight/{appLocale}")
    fun fetchBookingLightWithAuth(
        @Path(value = "apiVersion") apiVersion: String,
        @Path(value = "appLocale") appLocale: String,
        @Body reqBodyData: LightweightBookingDetailRequestDataModel,
        @Header("x-mock-profile") mockProfile: String,
        @Header("Authorization")authorization:String,
        @Header("Id-Token")idToken:String,
        @Header("booking-token") bookingToken:String,
        @QueryMap queryParams: Map<String, String>
    ): retrofit2.Call<MmbBookingModel>
}
