package com.jallenex.mobile.utils;

import android.content.Context;

import com.jallenex.mobile.olss.utils.OlssHelper;

/**
 * Cached values kept in the encrypted preferences of OlssHelper: the sign-in and retrieve-booking
 * values (CACHE_PNR, CACHE_MEMBER_ID, ...) and the OLCI session cookie.
 */
public final class CacheHelper {

    private CacheHelper() {
    }

    /** The cached value stored under key, or null when there is none. */
    public static String getString(Context context, String key) {
        return OlssHelper.INSTANCE.getDecryptedString(context, key);
    }

    /** Keeps the OLCI session cookie under SharedPreferenceHelper.TAG_OLCI_COOKIE. */
    public static void saveCookie(Context context, String cookie) {
        OlssHelper.INSTANCE.saveEncryptedValue(context, SharedPreferenceHelper.TAG_OLCI_COOKIE, cookie);
    }
}
