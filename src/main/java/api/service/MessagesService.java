/*
 * Retrofit interface for the message center: it fetches messages anonymously or for a signed-in
 * member, and posts status updates.
 */
package api.service;

import com.jallenex.mobile.module.messagecenter.dataModel.MessagesResponseBody;
import com.jallenex.mobile.module.messagecenter.dataModel.PendingStatusRequestBody;
import com.jallenex.mobile.module.messagecenter.dataModel.StatusResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MessagesService {
    @GET("{apiVersion}/messages")
    retrofit2.Call<MessagesResponseBody> fetchMessages(@Path("apiVersion") String apiVersion,
            @Query("applicationUUID") String mUUID,
            @Query("appName") String appName);

    /**
     * Retrofit's configured converter serializes the request body.
     */
    @POST("{apiVersion}/messages/updateStatus")
    retrofit2.Call<StatusResponseBody> updateMessageStatus(@Path("apiVersion") String apiVersion,
            @Body PendingStatusRequestBody requestBody);

    /**
     * Both tokens go as headers. Authorization is sent exactly as passed, so any scheme prefix
     * must already be in the value. The device query parameters match those of fetchMessages.
     */
    @GET("{apiVersion}/member/messages")
    retrofit2.Call<MessagesResponseBody> fetchMemberMessages(@Path("apiVersion") String apiVersion,
            @Header("Authorization") String accessToken, @Header("Id-Token") String idToken,
            @Query("applicationUUID") String mUUID,
            @Query("appName") String appName);
}
