/*
 * Serves a request either from a cache provided by the subclass or from the network, and reports
 * each stage as an EventBus post. request first posts a ResultResponse with no model as a start
 * signal and stamps the current sign-in id on the request. It then may post cached data, and
 * otherwise calls the subclass's fetchFromRemote. Results can be delivered through
 * storeAndPostResult, which drops those whose sign-in id no longer matches the session.
 */
package com.jallenex.mobile.shareUtils.hvDependence.helpers;

import android.content.Context;

import app.context.AppContextHolder;
import app.booking.model.RequestModelBase;
import app.login.SessionStore;
import app.booking2.BaseFileStorage;
import app.booking3.AppUtils;

import com.jallenex.mobile.core.storage.localfile.PrimaryKeyed;

import org.greenrobot.eventbus.EventBus;

import responsemodel.ErrorResponse;
import responsemodel.ExtraResponse;
import responsemodel.ResultResponse;
import responsemodel.SuccessResponse;

public abstract class BaseHandler {
    public static final String SIGNINID = "signinID";
    protected Context context;
    /**
     * Never assigned in this class; a subclass must set it before clearCache or storeAndPostResult
     * runs.
     */
    protected BaseFileStorage dataManager;

    public BaseHandler(Context context) {
        this.context = context;
    }

    public void request(RequestModelBase modelBase) {
        postRequestStarted(modelBase);
        modelBase.setSigninID(getCurrentSignInId());

        if (modelBase.isRequireCache()) {
            CacheResult cacheResult = getCachedResult(modelBase);

            if (cacheResult != null) {
                // With a valid cache, the outcome depends on && binding tighter than ||. When
                // offline, or when the entry is fresh and no refresh is forced, the cache is
                // posted as ExtraResponse and the method stops. Otherwise, for example online with
                // an expired entry, the cache is posted as SuccessResponse and the fetch below
                // still runs.
                if (cacheResult.isCacheValid) {

                    // Cached data is enough while it is still fresh, or when the device is offline
                    if (!modelBase.isDisruptionAcceptRefresh() && !cacheResult.isCacheExpired || !isNetworkAvailable()) {
                        EventBus.getDefault().post(new ExtraResponse(modelBase, cacheResult.model));
                        return;
                    } else {
                        EventBus.getDefault().post(new SuccessResponse(modelBase, cacheResult.model));
                    }
                }
            }
        }

        if (isNetworkAvailable()) {
            fetchFromRemote(modelBase);
        } else {
            // Being offline with nothing usable in the cache is reported as error type 0 with no
            // response body.
            postError(modelBase, 0, null);
        }
    }

    public void clearCache(RequestModelBase modelBase) {
        // The whole disk store is cleared, not only this request's entry, and an ExtraResponse
        // with a null model is then posted for this request.
        dataManager.clearDisk();
        EventBus.getDefault().post(new ExtraResponse(modelBase, null));
    }

    public void postError(RequestModelBase requestModelBase, int errorType, Object response) {
        ErrorResponse errorResponse = new ErrorResponse(requestModelBase, errorType, response);
        EventBus.getDefault().post(errorResponse);
    }

    public void postRequestStarted(RequestModelBase requestModelBase) {
        ResultResponse resultResponse = new ResultResponse(requestModelBase, null);
        EventBus.getDefault().post(resultResponse);
    }

    public void storeAndPostResult(RequestModelBase requestModelBase, PrimaryKeyed cacheModelBase) {
        // A result for a request stamped under another sign-in id, for example one issued before a
        // sign-out, is neither cached nor posted.
        if (isCurrentUserRequest(requestModelBase)) {
            // The model returned by cacheResponse is posted, not the argument itself.
            PrimaryKeyed responseModel = dataManager.cacheResponse(cacheModelBase);
            EventBus.getDefault().post(new ExtraResponse(requestModelBase, responseModel));
        }
    }

    public boolean isCurrentUserRequest(RequestModelBase requestModelBase) {
        String scope = requestModelBase.getSigninID();
        String currentSignInId = getCurrentSignInId();
        // The request's sign-in id may be null, which refreshSignInId can store when no
        // session exists.
        return (scope == null ? currentSignInId == null : scope.equals(currentSignInId));
    }

    public abstract CacheResult getCachedResult(RequestModelBase requestModelBase);

    public static String getCurrentSignInId() {
        return SessionStore.getSigninId(AppContextHolder.INSTANCE.getContext());
    }

    public static void refreshSignInId() {
        Context application = AppContextHolder.INSTANCE.getContext();
        String signInId;
        if (SessionStore.isLoggedIn(application)) {
            signInId = SessionStore.getSigninId(application);
        } else {
            signInId = null;
        }

        SessionStore.setSigninId(application, signInId);
    }

    public boolean isNetworkAvailable() {
        return AppUtils.isNetworkAvailable(context);
    }

    public abstract void fetchFromRemote(RequestModelBase requestModelBase);

    public static class CacheResult {
        public boolean isCacheExpired;
        public boolean isCacheValid;
        public Object model;

        public CacheResult(Object model, boolean isCacheExpired, boolean isCacheValid) {
            this.model = model;
            this.isCacheExpired = isCacheExpired;
            this.isCacheValid = isCacheValid;
        }
    }
}
