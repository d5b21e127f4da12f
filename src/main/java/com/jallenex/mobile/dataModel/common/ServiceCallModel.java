/*
 * Keeps a Retrofit Call together with a Callback for the same response type T, so code holding the
 * pair can later hand the callback to that call. Either part can be replaced through its setter.
 */
package com.jallenex.mobile.dataModel.common;

import retrofit2.Call;
import retrofit2.Callback;

public class ServiceCallModel<T> {

    private Call<T> call;
    private Callback<T> callback;

    public ServiceCallModel(Call<T> call, Callback<T> callback){
        this.call = call;
        this.callback = callback;
    }

    public Call<T> getCall() {
        return call;
    }

    public void setCall(Call<T> call) {
        this.call = call;
    }

    public Callback<T> getCallback() {
        return callback;
    }

    public void setCallback(Callback<T> callback) {
        this.callback = callback;
    }
}
