/*
 * Retrofit callback that keeps resending a request until it gets a successful response, then logs
 * the body. A failure, or a response that is not successful, goes to scheduleRetry. That method
 * waits on a Handler for a growing delay and then enqueues a clone of the call, with this same
 * instance as the callback, so retryCount carries across attempts.
 */
package com.jallenex.mobile.interfaces;

import android.os.Handler;

import com.jallenex.mobile.olss.interfaces.AuthAwareCallback;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Response;

public class FcmTokenRetryCallback<T> extends AuthAwareCallback<T> {

    private static final String TAG = "e";
    private static final double RETRY_DELAY = 3 * 1000D;
    private static final double MAX_DELAY = 30 * 60 * 1000D;
    private int retryCount = 0;

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        this.scheduleRetry(call);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (!call.isExecuted() || !response.isSuccessful()) {
            this.scheduleRetry(call);
            return;
        }
        Logger.t(TAG).d("Update FCM token with push notification subscription, response: %s", response.body().toString());

    }

    // onResponse above handles every response itself, so this only hands one on to it.
    @Override
    public void handleResponse(Call<T> call, Response<T> response) {
        onResponse(call, response);
    }


    // retries with exponential backoff, capped at MAX_DELAY
    public final void scheduleRetry(final Call<T> call) {
        Logger.t(TAG).d("Update FCM token with push notification subscription failed.");
        // retryCount is read before it is incremented, so the first retry waits 3000 ms, then
        // 6000, 12000 and so on. From the eleventh retry, 3000 * 2^10 exceeds the cap and 1800000
        // ms is used.
        int delay = (int) (RETRY_DELAY * Math.pow(2, Math.max(0, retryCount++)));
        if (delay > MAX_DELAY) {
            delay = (int) MAX_DELAY;
        }
        Logger.t(TAG).d("Retry: %d, Delay: %d", retryCount, delay);
        new Handler().postDelayed(() -> resend(call), delay);
    }

    public final void resend(Call call) {
        enqueueClone(call);

    }

    public final void enqueueClone(Call<T> call) {
        // A Retrofit Call can run only once, so each retry enqueues a fresh clone.
        Call<T> callClone = call.clone();
        callClone.enqueue(this);
    }
}
