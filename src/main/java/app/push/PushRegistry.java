/*
 * Offers static calls to the push registration API: updating preferences, updating an account
 * subscription and registering an FCM token. All three share one PushApi, created on first use
 * from RetrofitFactory's push Retrofit. Each sends the fixed version "v2" and the app string, and
 * enqueues the call with the caller's callback.
 */
package app.push;

import androidx.collection.ArrayMap;

import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.core.utils.AppLocaleUtils;
import com.jallenex.mobile.utils.ApiHeaderHelper;
import com.jallenex.mobile.utils.AppUtils;
import com.jallenex.mobile.utils.RetrofitFactory;

import java.util.Map;

import okhttp3.ResponseBody;

import pushapi.PushApi;

import retrofit2.Callback;

public class PushRegistry {

    public static final String TAG = "a";

    private static PushApi pushApi;

    /**
     * The map is turned into a JSON request body, and the current locale code is sent with it.
     */
    public static void updatePreferences(Callback<ResponseBody> callback, final Map<String, Object> message) {
        getPushApi().updatePreferences("v2", AppUtils.getLocaleCode(), "CXMobile", ApiHeaderHelper.createJsonRequestBodyFromMap(message)).enqueue(callback);
    }

    public static void updateSubscription(Callback<ResponseBody> callback, String accountType, String accountIdentifier) {
        final String version = "v2";
        final String type = "CXMobile";
        // The device UUID comes from AppLocaleUtils for the application context.
        final String uuid = AppLocaleUtils.getUuid(CXMobileApplication.getAppContext());
        getPushApi().updateSubscription(version, type, uuid, accountType, accountIdentifier).enqueue(callback);
    }

    /**
     * The first call creates the PushApi, and every later call reuses it.
     */
    public static PushApi getPushApi() {
        if (pushApi == null) {
            pushApi = RetrofitFactory.createPushRetrofit().create(PushApi.class);
        }
        return pushApi;
    }

    /**
     * The uuid parameter is sent as a request argument, while the body's applicationUUID is read
     * from AppLocaleUtils. The two can differ if the caller passes another value.
     */
    public static void registerToken(final String uuid, final String fcmToken, Callback callback) {
        final Map<String, Object> postBody = new ArrayMap<>();
        postBody.put("fcmToken", fcmToken);
        postBody.put("applicationUUID", AppLocaleUtils.getUuid(CXMobileApplication.getAppContext()));
        final String version = "v2";
        final String language = AppUtils.getLocaleCode();
        final String app = "CXMobile";

        getPushApi().registerToken(version, language, app, uuid, ApiHeaderHelper.createJsonRequestBodyFromMap(postBody)).enqueue(callback);
    }
}
