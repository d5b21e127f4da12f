/*
 * Pairs one Retrofit call of any response type with the ApiCallback meant for it, so both can be
 * held and passed on as a unit. Both fields stay null until their setters run.
 */
package com.jallenex.mobile.dataModel.common.noInternet;

import com.jallenex.mobile.interfaces.ApiCallback;
import retrofit2.Call;

public class SingleCallModel {
    private Call<?> apiCall;
    private ApiCallback apiCallback;


    public Call<?> getApiCall() {
        return apiCall;
    }

    public void setApiCall(Call<?> apiCall) {
        this.apiCall = apiCall;
    }

    public ApiCallback getApiCallback() {
        return apiCallback;
    }

    public void setApiCallback(ApiCallback apiCallback) {
        this.apiCallback = apiCallback;
    }


}
