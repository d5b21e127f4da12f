/*
 * Fetches the current server time from a meta endpoint and applies it to the app's clock sync. The
 * `SyncCallback` in `timeSynchronizerInterface` runs `loadServerTime` with the application context
 * and a listener. On a response, that listener feeds the returned time to the `TimeSynchronizer`
 * singleton and may store a salt through `AppLocaleUtils`. `loadServerTime` can also be called
 * directly with any listener, because it only builds the service and queues the request.
 */
package com.jallenex.mobile.apiServices;

import android.content.Context;
import android.text.TextUtils;

import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure;
import com.jallenex.mobile.core.utils.AppLocaleUtils;
import com.jallenex.mobile.core.utils.timeSynchronizer.SyncCallback;
import com.jallenex.mobile.core.utils.timeSynchronizer.TimeSynchronizer;
import com.jallenex.mobile.dataModel.common.ServerTimeModel;
import com.jallenex.mobile.utils.RetrofitFactory;

import app.api3.NetworkCallback;

import retrofit2.Call;
import retrofit2.Response;

import api.service.ServerTimeService;

public class ServerTimeSync {

    /**
     * The value is exposed through `getTag`.
     */
    private static final String TAG = "a";

    /**
     * Sent as the version argument of every server time request.
     */
    public static final String META_SERVER_TIME_API_VERSION = "v1";

    public static String getTag() {
        return TAG;
    }

    /**
     * The request is asynchronous, so `onSync` returns before the time or the salt has been
     * applied.
     */
    public static SyncCallback timeSynchronizerInterface =
            new SyncCallback() {
                @Override
                public void onSync() {

                    loadServerTime(CXMobileApplication.getAppContext(), new NetworkCallback.ResultListener<ServerTimeModel>() {
                        @Override
                        public void onSuccess(Response<ServerTimeModel> response) {
                            ServerTimeModel serverTimeModel = response.body();
                            // A response with no body leaves both the clock sync and the stored
                            // salt unchanged.
                            if (serverTimeModel != null) {
                                TimeSynchronizer.getInstance().syncServerTime(serverTimeModel.getServerTimeNow());
                                // The salt is written only when non-empty, so a response without
                                // one keeps the value saved earlier.
                                if (!TextUtils.isEmpty(serverTimeModel.getAkamaiEncryptedSalt())) {
                                    AppLocaleUtils.setAkamaiSalt(CXMobileApplication.getAppContext(), serverTimeModel.getAkamaiEncryptedSalt());
                                }
                            }
                        }

                        @Override
                        public void onError(ApiServiceFailure apiServiceFailure) {
                            getTag();
                        }

                        @Override
                        public void hideLoading() {

                        }
                    });

                }
            };

    /**
     * A new service instance is created on every call, from a base URL built from the two path
     * fragments; `enqueue` hands the call to Retrofit's background execution and returns at once.
     */
    public static void loadServerTime(Context context, final NetworkCallback.ResultListener<ServerTimeModel> resultListener) {
        ServerTimeService serverTimeService = RetrofitFactory.createApiService(
                context, RetrofitFactory.buildBaseUrl("bff-meta-", "meta-mobile/"), ServerTimeService.class, false);
        Call<ServerTimeModel> call = serverTimeService.fetchServerTime(META_SERVER_TIME_API_VERSION);

        call.enqueue(new NetworkCallback<>(context, resultListener));

    }

}
