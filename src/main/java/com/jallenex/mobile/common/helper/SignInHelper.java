/*
 * Reads and generates the sign-in id kept by `SessionStore`, always using the application context.
 */
package com.jallenex.mobile.common.helper;

import android.content.Context;

import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.module.lrp.util.LrpLoginUtil;
import com.jallenex.mobile.utils.AppUtils;

import app.login.SessionStore;

import app.booking2.BaseFileStorage;

public abstract class SignInHelper {

    public static final String SIGNINID = "signinID";

    protected Context context;
    protected BaseFileStorage dataManager;

    public static String getSignInId() {
        return SessionStore.getSigninId(CXMobileApplication.getAppContext());
    }

    public static void storeSignInId() {
        Context context = CXMobileApplication.getAppContext();

        // With an active session the id is generated from the member number, and otherwise from an
        // empty string.
        SessionStore.generateSigninId(context, AppUtils.isSessionActive() ? LrpLoginUtil.getMemberNumber(context) : "");
    }

}
