/*
 * Declares the Retrofit call that fetches membership benefits for a tier code. The API version and
 * locale go into the URL path, and the trace-id goes in a header.
 */
package app.api

import com.jallenex.cxmobile.cxServiceProfile.dataModel.membershipBenefit.MembershipBenefitResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface MembershipBenefitService {
    /**
     * Returns a Response, so non-2xx replies are read from it rather than thrown.
     */
    @GET("{apiVersion}/membership-benefit/{locale}")
    suspend fun getMembershipBenefit(
        @Path("apiVersion") apiVersion: String,
        @Path("locale") locale: String,
        @Query("tierCode") tierCode: String,
        @Header("trace-id") traceId: String,
    ): Response<MembershipBenefitResponse>
}
