/*
 * Builds OkHttp clients and Retrofit instances for backend services, and caches each Retrofit by
 * base URL in a static map. The per-service create methods join the configured base URL with a
 * service path. They then pass through createRetrofitWithOptions into getOrCreateRetrofit, which
 * reuses a cached instance or builds one on buildHttpClient. addHeadersToRetrofit and
 * getAuthHeaders let callers derive a variant that sends extra headers. createApiService builds a
 * typed service through a separate builder.
 */
package com.jallenex.mobile.utils;

import android.content.Context;
import android.text.TextUtils;

import app.apiconfig.AppApiConfig;
import app.network.ApiServiceBuilder;
import app.boh.AppConfigAccessor;
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import app.booking3.OkHttpCallFactory;
import app.booking3.RetryInterceptor;
import app.log2.PathOverrideConfig;

import com.jallenex.centricloginauth.handler.SessionHandler;
import com.jallenex.centricloginauth.interceptor.TokenRefreshInterceptor;
import com.jallenex.mobile.CXMobileApplication;
import com.lanvotro.instrument.LanvoTro;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

public class RetrofitFactory {
    public static final String TAG = "o0";
    private static final long DEFAULT_READ_TIME_OUT = 30; // seconds
    private static final long DEFAULT_CONNECT_TIME_OUT = 15;
    private static final long LONG_TIMEOUT = 60L;
    private static final long MMB_BOOKING_CANCEL_CONNECT_TIME_OUT = LONG_TIMEOUT;
    private static final long MMB_BOOKING_CANCEL_READ_TIME_OUT = LONG_TIMEOUT;
    private static final long MMB_BOOKING_CANCEL_WRITE_TIME_OUT = LONG_TIMEOUT;
    private static final String AUTHENTICATION_METHOD_HEADER = "user-login-session-type";
    /**
     * Shared by all callers and keyed by URL; an entry is only replaced when its URL is missing or
     * refreshClient is true.
     */
    private static Map<String, Retrofit> retrofits = new HashMap<>();

    public static Retrofit addHeadersToRetrofit(final Retrofit retrofit, final Map<String, String> headers) {
        Call.Factory retrofitFactory = retrofit.callFactory();
        // Headers can only be injected into an OkHttp-backed factory; any other factory gets the
        // same Retrofit back unchanged.
        if (!(retrofitFactory instanceof OkHttpCallFactory)) {
            return retrofit;
        }
        OkHttpClient okHttpClient = ((OkHttpCallFactory) retrofitFactory).getClient();
        // newBuilder keeps the existing client's interceptors, timeouts and pinning. The added
        // interceptor reads the headers map on every request, so later changes to the map affect
        // later calls.
        OkHttpClient clientWithInterceptor = okHttpClient.newBuilder().addInterceptor(chain -> {
            Request request = chain.request();
            Request.Builder requestBuilder = request.newBuilder();
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    // Entries with an empty key or value are skipped. addHeader appends, so a
                    // header name already on the request is sent twice rather than replaced.
                    if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                        requestBuilder.addHeader(entry.getKey(), entry.getValue());
                    }
                }
            }
            Request newRequest = requestBuilder.build();
            return chain.proceed(newRequest);
        }).build();
        retrofitFactory = new OkHttpCallFactory(clientWithInterceptor);
        // The new Retrofit is not put in the cache, and the original instance is left as it was.
        return retrofit.newBuilder().callFactory(retrofitFactory).build();
    }

    public static Map<String, String> getAuthHeaders() {
        Map<String, String> authHeaders = new HashMap<>();
        SessionHandler sessionHandler = SessionHandler.INSTANCE;
        // With no sign-in mode the map is empty, and addHeadersToRetrofit then adds nothing.
        if (sessionHandler.getSignInMode() != null) {
            authHeaders.put(AUTHENTICATION_METHOD_HEADER, sessionHandler.getSignInMode().getBackendValue());
        }
        return authHeaders;
    }

    public static <T> T createApiService(final Context context, final String baseUrl, Class<T> sampleService, boolean isNeedAuthHeader) {
        ApiServiceBuilder<T> builder = new ApiServiceBuilder<>(baseUrl, sampleService);
        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        builder.addCommonHeaderInterceptor(ApiHeaderHelper.createHeaderInterceptor(baseUrl));

        builder.addInterceptor(new RetryInterceptor());

        // The token-refresh interceptor needs a context, so with a null context no auth is added
        // even when it is requested.
        if (isNeedAuthHeader && context != null) {
            builder.addInterceptor(new TokenRefreshInterceptor(context, "Bearer "));
        }
        return builder.build();
    }

    public static Retrofit createFlightBookingRetrofit() {
        String baseUrl = buildBaseUrl("bff-flightbooking-", "flightbooking-mobile/");
        return createRetrofit(baseUrl);
    }

    public static Retrofit createFlightStatusRetrofit(Context context) {
        String baseUrl = buildBaseUrl("bff-flightstatus-", "flightstatus-mobile/");
        return createRetrofitForContext(context, baseUrl);
    }

    public static OkHttpClient buildHttpClient(final Context context, final boolean isNeedMandatoryHeader, final boolean isPinningHeader, final long... timeUnits) {
        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        // timeUnits must hold the read and connect timeouts in seconds, in that order. Fewer than
        // two values throw ArrayIndexOutOfBoundsException, and an optional third value sets the
        // write timeout.
        builder.readTimeout(timeUnits[0], TimeUnit.SECONDS);
        builder.connectTimeout(timeUnits[1], TimeUnit.SECONDS);
        if (timeUnits.length > 2) {
            builder.writeTimeout(timeUnits[2], TimeUnit.SECONDS);
        }

        // Application interceptors run in the order they are added: request headers, retry,
        // optional bearer auth, then logging.
        builder.addInterceptor(ApiHeaderHelper.createRequestInterceptor());

        builder.addInterceptor(new RetryInterceptor());

        if (isNeedMandatoryHeader && context != null) {
            builder.addInterceptor(ApiHeaderHelper.createBearerAuthInterceptor(context));
        }

        builder.addNetworkInterceptor(LanvoTro.getOkHttp3Interceptor());
        AppConfigAccessor appConfig = AppConfigAccessor.INSTANCE;
        // Every configured pin is bound to the host pattern from the API config. Connections to
        // matching hosts then fail unless a certificate in the chain matches one of these pins.
        String[] pins = appConfig.getCertPinning().toArray(new String[appConfig.getCertPinning().size()]);
        builder.addInterceptor(loggingInterceptor);
        builder.certificatePinner(new CertificatePinner.Builder().add(
            AppApiConfig.INSTANCE.getPattern(),
            pins
        ).build());
        return builder.build();
    }

    public static Retrofit createMetaRetrofit(Context context) {
        String baseUrl = buildBaseUrl("bff-meta-", "meta-mobile/");
        return createRetrofitForContext(context, baseUrl);
    }

    public static Retrofit createOlssRetrofit() {
        String baseUrl = buildBaseUrl("bff-olss-", "olss-mobile/");
        // Uses the application context, so the bearer interceptor is attached without a caller
        // context.
        return createRetrofitWithOptions(CXMobileApplication.getAppContext(), baseUrl, true, true);
    }

    public static Retrofit createProfileRetrofit(Context context) {
        String baseUrl = buildBaseUrl("bff-profile-", "profile-mobile/");
        return createRetrofitWithOptions(context, baseUrl, true, true);
    }

    public static Retrofit createPromotionRetrofit() {
        String baseUrl = buildBaseUrl("bff-promotion-", "promotion-mobile/");
        return createRetrofit(baseUrl);
    }

    public static Retrofit createPushRetrofit() {
        String baseUrl = buildBaseUrl("mobile-push-", "push-mobile/");
        return createRetrofit(baseUrl);
    }

    public static Retrofit createRetrofit(String baseUrl) {
        return createRetrofitForContext(null, baseUrl);
    }

    public static Retrofit createRetrofitForContext(Context context, String baseUrl) {
        return createRetrofitWithOptions(context, baseUrl, false, true);
    }

    public static Retrofit createRetrofitWithOptions(Context context, String baseUrl, boolean authKey, boolean pinningHeader) {
        // Applies the defaults: no forced rebuild, a 30-second read timeout, a 15-second connect
        // timeout and no write timeout.
        return getOrCreateRetrofit(context, baseUrl, false, authKey, pinningHeader, DEFAULT_READ_TIME_OUT, DEFAULT_CONNECT_TIME_OUT);
    }

    public static Retrofit getOrCreateRetrofit(final Context context, String baseUrl, final boolean refreshClient, final boolean isNeedMandatoryHeader, final boolean isPinningHeader, final long... timeUnits) {
        // A cached instance is returned as built, so the context, auth flag and timeouts of the
        // first call for a URL win; pass refreshClient to rebuild.
        if (refreshClient || !retrofits.containsKey(baseUrl)) {
            // Path overrides are applied before building, and the instance is stored and returned
            // under the overridden URL.
            baseUrl = PathOverrideConfig.applyPathOverrides(baseUrl, null);
            synchronized (Retrofit.class) {
                OkHttpClient okHttpClient = buildHttpClient(context, isNeedMandatoryHeader, isPinningHeader, timeUnits);
                OkHttpCallFactory okHttpCallFactory = new OkHttpCallFactory(okHttpClient);
                Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(CoroutineCallAdapterFactory.create()).callFactory(okHttpCallFactory).build();
                retrofits.put(baseUrl, retrofit);
            }
        }
        return retrofits.get(baseUrl);
    }

    public static String buildBaseUrl(String subDomain, String pathPart) {
        // Retrofit rejects a base URL whose path does not end in "/", and every service path
        // passed here ends in one.
        return AppConfigAccessor.INSTANCE.getBaseUrl() + pathPart;
    }
}
