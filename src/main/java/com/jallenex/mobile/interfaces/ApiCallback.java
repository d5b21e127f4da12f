/*
 * Base Retrofit callback that dismisses a loading dialog, drops the result once the context is
 * null or its activity is finishing, and routes everything else to subclass hooks and shared error
 * dialogs. A transport failure reaches onError and then a connectivity dialog. An HTTP response
 * first reaches onResponseReceived. A successful status then goes to onSuccess; any other status
 * goes to error handling, which parses a 500 body as a BookingCheckResponse. Boolean fields let
 * callers turn off dialogs or 500 handling before the result arrives. Loading the class also
 * registers a factory in AppRegistry when none is present; it builds instances that forward their
 * hooks to Kotlin lambdas.
 */
package com.jallenex.mobile.interfaces;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.jallenex.mobile.handlers.ServiceErrorHandler;
import com.jallenex.mobile.olss.interfaces.AuthAwareCallback;
import com.jallenex.mobile.travelCore.dataModel.BFFDrataDexModel;
import com.google.gson.Gson;

import app.booking.model.BookingCheckResponse;
import app.registry.AppRegistry;
import app.dratadex.DrataDexCallback;
import app.dratadex.DrataDexRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;
import retrofit2.Response;

public abstract  class ApiCallback<T> extends AuthAwareCallback<T> {

    protected Context context;

    /**
     * Set outside this class. Both completion paths dismiss it before any other check, so it
     * closes even when the result is then dropped.
     */
    protected Dialog loadingDialog;

    /**
     * When false, onResponse stops right after the dialog and context checks, so no subclass hook
     * runs.
     */
    protected boolean shouldHandleOnResponse = true;

    /**
     * Gates every error dialog shown from here. Hooks such as onError and onErrorBody still run
     * when it is false.
     */
    protected boolean requireDialogShowing = true;

    /**
     * When false, a 500 still reaches onErrorBody, but neither the business nor the server-down
     * dialog is shown.
     */
    protected boolean needToHandleCode500 = true;

    private boolean needToParseErrorBody = true;

    private String exceptedErrorCode;

    public ApiCallback(final Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Read once into a local so the null check, isShowing and dismiss all act on the same
        // dialog reference.
        final Dialog loadingDialog = this.loadingDialog;
        // dismiss the loading dialog
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        // handle the errors
        if (context == null || (context instanceof AppCompatActivity && ((AppCompatActivity) context).isFinishing())) {
            // A failure that arrives after the screen has gone is dropped without calling onError.
            return;
        }

        // onError runs whatever requireDialogShowing says; only the dialog after it depends on the
        // flag.
        onError(t);
        if (requireDialogShowing) {
            ServiceErrorHandler.showConnectivityError(context, t, null);
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // dismiss the loading dialog
        final Dialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        // no further action if activity is null or it is finishing
        final Context activity = this.context;
        if (activity == null || (activity instanceof AppCompatActivity
                && ((AppCompatActivity) activity).isFinishing())) {
            return;
        }

        if (!shouldHandleOnResponse) {
            return;
        }

        // Called for every handled response, successful or not, before the status is examined. For
        // example, a 404 reaches onResponseReceived and then the server-down dialog, but never
        // onSuccess or onError.
        onResponseReceived(response);
        if (!response.isSuccessful()) {
            switch (response.code()) {
                case 500 : {
                    if (!needToParseErrorBody) {
                        return;
                    }
                    try {
                        // A missing error body, or text Gson cannot parse, throws into the catch
                        // below, which falls back to the server-down dialog.
                        String errorBody = response.errorBody().string();

                        Gson gson = new Gson();

                        BookingCheckResponse bookingResponse = gson.fromJson(errorBody, BookingCheckResponse.class);
                        // Runs before the needToHandleCode500 check, so subclasses see the parsed
                        // body even when the dialog is switched off.
                        onErrorBody(response, bookingResponse);
                        if (!needToHandleCode500) {
                            return;
                        }
                        ServiceErrorHandler.showBusinessError(context, bookingResponse, requireDialogShowing, exceptedErrorCode);

                    } catch (Exception e) {
                        e.printStackTrace();
                        // The fallback dialog needs both flags: it is suppressed when either
                        // dialogs or 500 handling are off.
                        if(requireDialogShowing && needToHandleCode500) {
                            ServiceErrorHandler.showServerDownError(context, response);
                        }
                    }
                    break;
                }
                // Any other non-successful status, such as 404 or 503, skips body parsing and at
                // most shows the server-down dialog.
                default: {
                    if (requireDialogShowing) {
                        ServiceErrorHandler.showServerDownError(context, response);
                    }
                }
            }
        } else {
            onSuccess(response);
        }
    }

    // onResponse above handles every response itself, so this only hands one on to it.
    @Override
    public void handleResponse(Call<T> call, Response<T> response) {
        onResponse(call, response);
    }

    /**
     * Optional hook, empty by default, reached only for status 500 after its body was parsed.
     */
    public void onErrorBody(Response<T> response, BookingCheckResponse bookingCheckResponse){}

    /**
     * Can change at any time before the result arrives, because the flag is read only inside
     * onFailure and onResponse.
     */
    public void setRequireDialogShowing(final boolean requireDialogShowing) {
        this.requireDialogShowing = requireDialogShowing;
    }

    public void setNeedToHandleCode500(boolean needToHandleCode500) {
        this.needToHandleCode500 = needToHandleCode500;
    }

    public abstract void onSuccess(Response<T> response);

    public abstract void onError(Throwable throwable);

    public abstract void onResponseReceived(Response<T> response);

    // registers a travel alert callback factory backed by this class, once
    static {
        AppRegistry registry = AppRegistry.INSTANCE;
        // An existing factory is kept; the slot is filled only while AppRegistry reports none.
        if (!registry.getHasApiCallbackFactory()) {
            registry.setApiCallbackFactory(new DrataDexRequester() {
                @Override
                @NonNull
                public DrataDexCallback<BFFDrataDexModel> fetchTravelAlerts(@NonNull Context context,
                        @NonNull Function1<? super Response<BFFDrataDexModel>, Unit> onRequestSuccess,
                        @NonNull Function1<? super Response<BFFDrataDexModel>, Unit> onResponseReceived,
                        @NonNull Function1<? super Throwable, Unit> onRequestFail) {
                    // Each request gets its own instance. Its three hooks just invoke the matching
                    // Kotlin lambdas, and the Unit results are ignored.
                    ApiCallback<BFFDrataDexModel> apiCallback = new ApiCallback<BFFDrataDexModel>(context) {
                        @Override
                        public void onSuccess(Response<BFFDrataDexModel> response) {
                            onRequestSuccess.invoke(response);
                        }

                        @Override
                        public void onResponseReceived(Response<BFFDrataDexModel> response) {
                            onResponseReceived.invoke(response);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            onRequestFail.invoke(throwable);
                        }
                    };
                    // The returned handle only lets the caller switch error dialogs on or off for
                    // that one instance.
                    return new DrataDexCallback<BFFDrataDexModel>() {
                        @Override
                        public void handleDialogShowing(boolean requireDialogShowing) {
                            apiCallback.setRequireDialogShowing(requireDialogShowing);
                        }
                    };
                }
            });
        }
    }
}
