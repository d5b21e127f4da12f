/*
 * Adds the app's common query parameters and headers to outgoing HTTP requests, and builds the
 * strings they carry. The interceptor from createHeaderInterceptor runs once per request: it
 * appends the os and appversion query parameters, makes one correlation id and uses it both as a
 * header and as the last field of the User-Agent, picks a member tier, and adds a sensor-data
 * header only when the finished URL matches the sensor interceptor's list. AppVersionHelper
 * supplies the version name used by both the query parameter and the User-Agent.
 */
package com.jallenex.mobile.olss.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailResponseDataModel;
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.AccountDetailProvider;

import app.context.AppContextHolder;
import app.boh.AppConfigAccessor;
import app.log2.LoggerKt;
import app.log2.RequestHeaderFactory;
import akamai.AkamaiSensorInterceptor;
import sensor.SdkInitializer;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

public class ApiRequestUtils {
    private static final String APP_NAME = "CX-Mobile";
    private static final String STR_USER_AGENT_FORMAT = "%s/%s (Android %s; Build/%s) %s";
    private static final String MAX_AGE_0 = "max-age=0";
    private static final int NO_ADDITIONAL_DATA = 0;
    private static final String TAG = "j";

    public static String getTag() {
        return TAG;
    }


    /**
     * Both parameters are appended, so a URL that already has os or appversion ends up with the
     * value twice.
     */
    public static void addAppQueryParameters(HttpUrl.Builder urlBuilder) {
        urlBuilder.addQueryParameter("os", "android");
        urlBuilder.addQueryParameter("appversion", AppVersionHelper.getAppVersionName(AppContextHolder.INSTANCE.getContext()));
    }


    public static String getCorrelationId() {
        return RequestHeaderFactory.INSTANCE.buildCorrelationId(AppContextHolder.INSTANCE.getContext());
    }


    /**
     * This method creates the required HTTP Headers interceptor
     *
     * @return the request interceptor
     */
    public static Interceptor createHeaderInterceptor() {
        // Runs for every request that passes through the chain, so the stored account data and the
        // member detail are read again on each call rather than cached.
        return chain -> {
            Request request = chain.request();
            HttpUrl.Builder urlBuilder = request.url().newBuilder();
            addAppQueryParameters(urlBuilder);

            // Fetched once so the X-correlationId header and the User-Agent suffix carry the same
            // value.
            String correlationId = getCorrelationId();
            String userAgent = buildUserAgent(correlationId);

            AccountDetailProvider accountDetailProvider = new AccountDetailProvider(AppContextHolder.INSTANCE.getContext());
            // Starts as the stored account's current tier, or an empty string when the provider
            // has no storage or no data.
            String tierCode = accountDetailProvider.getStorage() != null && accountDetailProvider.getStorage().getData() != null ? accountDetailProvider.getStorage().getData().getCurrentTierCode() : "";
            // The tier of the loyalty programme account, when present, takes precedence
            LrpMemberAccountDetailResponseDataModel memberAccountDetailResponseDataModel = OlciPreferenceUtils.getMemberAccountDetail(AppContextHolder.INSTANCE.getContext());
            if(memberAccountDetailResponseDataModel != null && memberAccountDetailResponseDataModel.getProfile() != null && memberAccountDetailResponseDataModel.getProfile().getCustomerRecord() != null){
                if(memberAccountDetailResponseDataModel.getProfile().getCustomerRecord().getTierCode() != null){
                    tierCode = memberAccountDetailResponseDataModel.getProfile().getCustomerRecord().getTierCode();
                }
            }
            Request.Builder requestBuilder = request.newBuilder()
                    .addHeader("os", "android")
                    .addHeader("X-applicationName", APP_NAME)
                    .addHeader("User-Agent", userAgent)
                    .addHeader("X-correlationId", correlationId)
                    .addHeader("Cache-Control", MAX_AGE_0)
                    .url(urlBuilder.build());
            // A null or empty tier leaves the member-tier header out; for example, stored tier
            // "GO" with a customer-record tier "SL" sends member-tier: SL.
            if(tierCode != null && !tierCode.isEmpty() ){
                requestBuilder.addHeader("member-tier", tierCode);
            }
            Request finalRequest = requestBuilder.build();
            // Only the URL of this interim request is read, to test it against the sensor patterns
            // after the query parameters are in place.
            String finalUrlString = finalRequest.url().toString();

            if (AkamaiSensorInterceptor.INSTANCE.matchesAkamaiUrl(finalUrlString)) {
                String sdkHeader = SdkInitializer.getSensorData();
                requestBuilder.addHeader("X-acf-sensor-data", sdkHeader);
            }
            // Rebuilt from requestBuilder so that the sensor header, when added, is part of the
            // request that goes on.
            return chain.proceed(requestBuilder.build());
        };
    }


    /**
     * Plain string concatenation, so any slash between the domain and the endpoint must already be
     * in one of them.
     */
    public static String prependBaseUrl(String endpoint) {
        return AppConfigAccessor.INSTANCE.getTspDomain() + endpoint;
    }

    /**
     * Build the user agent string.
     * The format for the header will be as follows:
     * [app name]/[version] (Android [OS version]; Build/[build id]) [additional field]
     * Ex:
     * CX-Mobile/6 (Android 22; Build/LMY47V) RE-1234-12345678-12345678-1234-1234-BC-80
     *
     * @param additionalField token appended after the build information
     * @return full user agent string
     */
    public static String buildUserAgent(String additionalField) {
        String os = Build.VERSION.RELEASE;
        // The variable named model holds the build ID, not the device model.
        String model = Build.ID;

        String appVersion = AppVersionHelper.getAppVersionName(AppContextHolder.INSTANCE.getContext());
        // Fills the five %s slots in order: app name, version, OS release, build ID and the
        // additional field.
        return String.format(STR_USER_AGENT_FORMAT, APP_NAME, appVersion, os, model, additionalField);
    }



    public static class AppVersionHelper {

        /**
         * Reads versionName from the package info of the context's own package, and falls back to
         * "Unknown" when the package cannot be found.
         */
        public static String getAppVersionName(Context context) {
            try {
                String packageName = context.getPackageName();
                return context.getPackageManager().getPackageInfo(packageName, 0).versionName;

            } catch (PackageManager.NameNotFoundException error) {
                // The failure is logged only when debug logging is enabled for this tag.
                if (Log.isLoggable(getTag(), Log.DEBUG)) {
                    LoggerKt.logDebug(getTag(), "Error getting app version name: " + error.getMessage());
                }
            }
            return "Unknown";
        }
    }
}
