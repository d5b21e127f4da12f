package pushapi;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * The push service (RetrofitFactory.createPushRetrofit): the device's FCM token and the member's
 * push preferences and subscriptions. The uuid of registerToken goes in a header because the
 * token refresh sends none.
 */
public interface PushApi {

    @PUT("{apiVersion}/{locale}/{app}/preferences")
    Call<ResponseBody> updatePreferences(@Path("apiVersion") String apiVersion,
                                         @Path("locale") String locale,
                                         @Path("app") String app,
                                         @Body RequestBody body);

    @PUT("{apiVersion}/{app}/{uuid}/subscriptions/{accountType}/{accountIdentifier}")
    Call<ResponseBody> updateSubscription(@Path("apiVersion") String apiVersion,
                                          @Path("app") String app,
                                          @Path("uuid") String uuid,
                                          @Path("accountType") String accountType,
                                          @Path("accountIdentifier") String accountIdentifier);

    @POST("{apiVersion}/{locale}/{app}/token")
    Call<ResponseBody> registerToken(@Path("apiVersion") String apiVersion,
                                     @Path("locale") String locale,
                                     @Path("app") String app,
                                     @Header("uuid") String uuid,
                                     @Body RequestBody body);
}
