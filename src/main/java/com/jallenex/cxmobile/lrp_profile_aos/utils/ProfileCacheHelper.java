/*
 * Returns the session's LoginDataModel from SessionStore, creating and storing an empty one when
 * none exists; storeCache and saveCache both write the given model straight back to SessionStore.
 */
package com.jallenex.cxmobile.lrp_profile_aos.utils;

import android.content.Context;

import app.login.LoginDataModel;
import app.login.SessionStore;

public class ProfileCacheHelper {

    public static LoginDataModel getOrCreateCache(Context context) {
        LoginDataModel cache = SessionStore.getLoginDataModel(context);

        if (cache == null) {
            cache = new LoginDataModel();
            storeCache(context, cache);
        }

        return cache;
    }

    public static void storeCache(Context context, LoginDataModel cache) {
        SessionStore.setLoginDataModel(context, cache);
    }

    public static void saveCache(Context context, LoginDataModel cache) {
        storeCache(context, cache);
    }
}
