package com.jallenex.mobile.olss.interfaces;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Retrofit callback of the manage-booking calls: it hands each outcome to one listener. The
 * screens were written against several versions of the listener, each naming the same outcome
 * its own way, so every name is a no-op default here and each outcome is reported under all of
 * its names; a listener overrides the names it knows.
 *
 * Order: onStart when the callback is made; then, for a response, onResponse/onRawResponse with
 * every response, and one of success (a body), empty (no body) or error (an HTTP error, its
 * body read into a RetrofitErrorModel); for a network failure, onFailure; last, onComplete.
 *
 * @param <T> response model type
 */
public class ApiCallback<T> extends AuthAwareCallback<T> {

    private final Listener<T> listener;

    public ApiCallback(Listener<T> listener) {
        this.listener = listener;
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public void handleResponse(Call<T> call, Response<T> response) {
        if (listener == null) {
            return;
        }
        try {
            listener.onResponse(response);
            listener.onRawResponse(response);
            if (response.isSuccessful()) {
                if (response.body() != null) {
                    listener.onSuccess(response);
                    listener.onSubmitSuccess(response);
                    listener.onSuccess();
                } else {
                    listener.onEmptyResponse(response);
                    listener.onSubmitEmpty(response);
                    listener.onEmptySuccess(response);
                    listener.onNoData();
                }
            } else {
                RetrofitErrorModel errorModel = readError(response);
                listener.onErrorResponse(response);
                listener.onUnsuccessfulResponse(response);
                listener.onUnsuccessful(response);
                listener.onFailedResponse(response);
                listener.onError(errorModel);
                listener.onApiError(errorModel);
                listener.onRetrofitError(errorModel);
                listener.onErrorModel(errorModel);
                listener.onSubmitError(errorModel);
                listener.onFailure(errorModel);
            }
        } catch (Exception e) {
            listener.onFailure(e);
            listener.onSubmitFailure(e);
            listener.onNetworkError(e);
        }
        complete(response);
    }

    @Override
    public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        if (listener == null) {
            return;
        }
        listener.onFailure(t);
        listener.onSubmitFailure(t);
        listener.onNetworkError(t);
        listener.onNetworkUnavailable();
        complete(null);
    }

    private void complete(Response<T> response) {
        listener.onComplete();
        listener.onComplete(response);
        listener.onCompleted(response);
        listener.onFinish();
    }

    /**
     * The error body as a RetrofitErrorModel; a body that is missing or not of that form gives
     * the model's default (one empty error).
     */
    public static RetrofitErrorModel readError(Response<?> response) {
        RetrofitErrorModel model = null;
        try {
            if (response.errorBody() != null) {
                model = new Gson().fromJson(response.errorBody().string(), RetrofitErrorModel.class);
            }
        } catch (Exception ignored) {
            model = null;
        }
        if (model == null || model.getErrors() == null || model.getErrors().isEmpty()) {
            model = new RetrofitErrorModel();
        }
        return model;
    }

    /**
     * Every outcome under each of its names; all are no-ops until overridden.
     */
    public interface Listener<T> {
        default void onStart() {}

        default void onResponse(Response<T> response) {}

        default void onRawResponse(Response<T> response) {}

        default void onSuccess(Response<T> response) throws Exception {}

        default void onSubmitSuccess(Response<T> response) {}

        default void onSuccess() {}

        default void onEmptyResponse(Response<T> response) {}

        default void onSubmitEmpty(Response<T> response) {}

        default void onEmptySuccess(Response<T> response) {}

        default void onNoData() {}

        default void onErrorResponse(Response<T> response) {}

        default void onUnsuccessfulResponse(Response<T> response) {}

        default void onUnsuccessful(Response<T> response) {}

        default void onFailedResponse(Response<T> response) {}

        default void onError(RetrofitErrorModel errors) {}

        default void onApiError(RetrofitErrorModel errors) {}

        default void onRetrofitError(RetrofitErrorModel errors) {}

        default void onErrorModel(RetrofitErrorModel errors) {}

        default void onSubmitError(RetrofitErrorModel errors) {}

        default void onFailure(RetrofitErrorModel errors) {}

        default void onFailure(Throwable t) {}

        default void onSubmitFailure(Throwable t) {}

        default void onNetworkError(Throwable t) {}

        default void onNetworkUnavailable() {}

        default void onComplete() {}

        default void onComplete(Response<T> response) {}

        default void onCompleted(Response<T> response) {}

        default void onFinish() {}
    }

    /** The listener under the name the booking helpers use. */
    public interface ResponseListener<T> extends Listener<T> {
    }

    /** The listener under the name the consent screens use. */
    public interface ResultListener<T> extends Listener<T> {
    }

    /** The listener under the name the boarding and check-in screens use. */
    public interface ResponseHandler<T> extends Listener<T> {
    }
}
