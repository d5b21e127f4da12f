/*
 * Declares a Retrofit service that reads and updates a member's communication preferences; each
 * method returns an unexecuted Call for the caller to execute or enqueue. Both endpoints put the
 * API version and locale in the path and send the same four headers, so callers can build those
 * values once and pass them to either method.
 */
package api

import com.jallenex.mobile.olss.bookingService.dataModel.MemberCommsPrefResponseModel
import com.jallenex.mobile.olss.bookingService.dataModel.UpdateMemberCommsPrefResponseModel
import com.jallenex.mobile.olss.bookingService.dataModel.requestModel.UpdateMemberCommsPrefRequestModel
import retrofit2.http.Body
import retrofit2.http.GET as GetRequest
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query as QueryParam
import retrofit2.Call

interface MemberCommsPrefApi {
    /**
     * Retrofit leaves out the memberID query parameter when memberId is null, and leaves out the
     * booking-token header when bookingClient is null.
     */
    @GetRequest("{apiVersion}/checkCommsPref/{locale}")
    fun getMemberCommsPref(
        @Path("apiVersion")
        version: String?,
        @Path("locale")
        locale: String,
        @QueryParam("memberID")
        memberId: String?,
        @Header("x-mock-profile")
        mockProfile: String,
        @Header("authorization")
        bearerToken: String,
        @Header("id-token")
        idToken: String,
        @Header("booking-token")
        bookingClient: String?,
    ): Call<MemberCommsPrefResponseModel>

    @POST("{apiVersion}/updateCommsPref/{locale}")
    fun updateMemberCommsPref(
        @Path("apiVersion")
        version: String?,
        @Path("locale")
        locale: String,
        @Header("x-mock-profile")
        mockProfile: String,
        @Header("authorization")
        bearerToken: String,
        @Header("id-token")
        idToken: String,
        @Header("booking-token")
        bookingClient: String?,
        @Body reqBody: UpdateMemberCommsPrefRequestModel?
    ): Call<UpdateMemberCommsPrefResponseModel>
}
