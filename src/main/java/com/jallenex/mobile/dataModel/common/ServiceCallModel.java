package com.jallenex.mobile.dataModel.common;

import network.ApiCall;
import network.ResponseCallback;

/**
 * Pairs an API call with the callback for its result. Both share the type parameter T, so the
 * callback's type always matches the call's.
 */
public class ServiceCallModel<T> {

    private ApiCall<T> call;
    private ResponseCallback<T> callback;

    /**
     * Neither argument is checked for null, and both can be replaced later through the setters.
     */
    public ServiceCallModel(ApiCall<T> call, ResponseCallback<T> callback){
        this.call = call;
        this.callback = callback;
    }

    public ApiCall<T> getCall() {
        return call;
    }

    public void setCall(ApiCall<T> call) {
        this.call = call;
    }

    public ResponseCallback<T> getCallback() {
        return callback;
    }

    public void setCallback(ResponseCallback<T> callback) {
        this.callback = callback;
    }
}
