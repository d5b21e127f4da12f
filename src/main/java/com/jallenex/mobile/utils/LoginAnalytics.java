/*
 * Reports login outcomes to Firebase Analytics as LOGIN events and records failure details in
 * Crashlytics. logLoginSuccess and logLoginFailure both go through logLoginEvent, which puts the
 * method, a success flag and either the member tier or the error code into the event bundle.
 * Exceptions raised while logging are caught and written to the logger instead of reaching the
 * caller.
 */
package com.jallenex.mobile.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.orhanobut.logger.Logger;

import app.booking3.AppUtils;

public class LoginAnalytics {

    private FirebaseAnalytics mFirebaseAnalytics;
    private static String CUSTOM_ATTRIBUTES_KEY_MEMBER_TIER = "memberTier";
    private static String CUSTOM_ATTRIBUTES_KEY_ERROR_CODE = "errorCode";
    private static String CUSTOM_ATTRIBUTES_KEY_ORIGIN = "origin";
    private static String CUSTOM_ATTRIBUTES_KEY_DESTINATION = "destination";
    private static String CUSTOM_ATTRIBUTES_KEY_INSTALLED_BROWSERS = "installedBrowser";

    private static String PURCHASE_ITEM_NAME = "Flight booking";
    private static String PURCHASE_ITEM_TYPE = "Flight";
    private static int CHECKOUT_ITEM_COUNT = 1;
    private static final String TAG = "c";

    public static void logLoginEvent(boolean loginSuccess, String loginMethod, String memberTier, String errorCode, Context context) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.METHOD, loginMethod);
            // The flag is stored as the string "true" or "false", not as a boolean.
            bundle.putString("success", String.valueOf(loginSuccess));

            // Only one extra attribute is added: a success carries memberTier and a failure
            // carries errorCode.
            if(loginSuccess) {
                bundle.putString(CUSTOM_ATTRIBUTES_KEY_MEMBER_TIER, memberTier);
            } else {
                bundle.putString(CUSTOM_ATTRIBUTES_KEY_ERROR_CODE, errorCode);
            }

            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
        } catch (Exception e) {
            Logger.t(TAG).e(e, e.getMessage());
        }
    }

    public static void logLoginFailure(String loginMethod, String memberId, Exception error, Context context){
        try {
            // Custom keys are set before logException below, so they are present when the
            // exception is recorded.
            FirebaseCrashlytics.getInstance().setCustomKey("LoginFailMemberId", memberId);
            FirebaseCrashlytics.getInstance().setCustomKey("loginMethod", loginMethod);
            // A null error is replaced with a placeholder so the message lookups and logException
            // below have an object to use.
            if (error == null) {
                error = new Exception("unknown exception");
            }
            logLoginEvent(false, loginMethod, null, error.getLocalizedMessage(), context);
            // The errorMsg key is set only when the error has a cause.
            if (error.getCause() != null) {
                FirebaseCrashlytics.getInstance().setCustomKey("errorMsg", error.getCause().getLocalizedMessage());
            }
            AppUtils.logException("Login fail with error: " + error.getLocalizedMessage(), error);
        } catch (Exception e) {
            Logger.t(TAG).e(e, e.getMessage());
            AppUtils.logException(TAG + " logLoginFailure fail:" + e.getLocalizedMessage(), e);
        }
    }

    public static void logLoginSuccess(String loginMethod, String memberTier, Context context) {
        // The null error code is never put into the bundle, because success takes the memberTier
        // branch.
        logLoginEvent(true, loginMethod, memberTier, null, context);
    }
}
