package com.jallenex.mobile.olss.utils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

import com.jallenex.centricloginauth.handler.SessionHandler;

public class RetrofitServices {
    public static final String TAG = "o";

    /**
     * Extract headers from current in memory session in {@link SessionHandler}
     * @return the session headers, empty when no sign-in mode is set
     */
    public static Map<String, String> getLoginSessionHeaders() {
        Map<String, String> headers = new HashMap<>();
        if(SessionHandler.INSTANCE.getSignInMode() != null) {
            headers.put("user-login-session-type", SessionHandler.INSTANCE.getSignInMode().getBackendValue());
        }
        return headers;
    }

    /**
     * Create retrofit with path
     *
     * @param path the base url
     * @return the retrofit instance
     */
    public static Retrofit createRetrofit(String path) {
        return OlssHelper.INSTANCE.getRetrofit(null, path);
    }


    public static Retrofit createSurveyRetrofit(){
        String path = OlssHelper.INSTANCE.buildBaseUrl("bff-survey-","survey-mobile/");
        return createRetrofit(path);
    }

    public static Retrofit createTokenRetrofit(){
        String path = OlssHelper.INSTANCE.buildBaseUrl("token-service-","olss-mobile/");
        return createRetrofit(path);
    }

}
