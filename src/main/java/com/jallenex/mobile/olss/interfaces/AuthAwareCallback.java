package com.jallenex.mobile.olss.interfaces;

import androidx.annotation.NonNull;

import com.jallenex.mobile.core.utils.LoadStatus;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback which facilitates unified handling of authentication errors.
 * It can be used instead of the generic retrofit2.Callback
 *
 * @param <T> Retrofit service interface response model type
 */
public abstract class AuthAwareCallback<T> implements Callback<T> {
    @Override
    public void onResponse(@NonNull Call<T> call, Response<T> response) {
        // A status code of 0 is treated as the signal that authentication is required; such
        // responses never reach handleResponse.
        if (response.code() == 0) {
            EventBus.getDefault().post(LoadStatus.AUTH_REQUIRED);
        } else {
            handleResponse(call, response);
        }
    }

    /**
     * Receives every response whose code is not 0, including HTTP error codes.
     */
    public abstract void handleResponse(Call<T> call, Response<T> response);
}
