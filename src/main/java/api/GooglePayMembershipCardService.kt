package api

import com.jallenex.cxmobile.cxServiceProfile.dataModel.googlePayMembershipCard.GooglePayLoyaltyPassRequestDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.googlePayMembershipCard.GooglePayLoyaltyPassResponseDataModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/** The member's Google Pay loyalty pass (GooglePayMembershipCardApi builds it). */
interface GooglePayMembershipCardService {

    @POST("{apiVersion}/googlePay/loyaltyPass/{locale}")
    fun requestGooglePayLoyaltyPass(
        @Path("apiVersion") apiVersion: String,
        @Path("locale") locale: String,
        @Header("Authorization") accessToken: String,
        @Body body: GooglePayLoyaltyPassRequestDataModel
    ): Call<GooglePayLoyaltyPassResponseDataModel>
}
