package com.jallenex.mobile.util;

import android.content.Context;

import app.context.AppContextHolder;

import com.jallenex.mobile.core.utils.AppLocaleUtils;
import com.jallenex.mobile.utils.AppCacheUtils;

import java.util.Locale;

/**
 * Session values that the booking data models read: the app locale and the equipment category of
 * a transport.
 */
public class SessionManager {

    private SessionManager() {
    }

    /**
     * Equipment category of an equipment name or icon: 0 = bus, 1 = train, 2 = aircraft,
     * 3 = ferry (AppCacheUtils.EQUIPMENT_TYPE_*).
     */
    public static int getEquipmentCategory(String equipment) {
        return AppCacheUtils.getTransportTypeCode(equipment);
    }

    /**
     * The app locale as set in the app ("en_HK", "sc_CN"...): its language is the app's language
     * code; the device default before a context is there.
     */
    public static Locale getLocale() {
        Context context = AppContextHolder.INSTANCE.getContext();
        if (context == null) {
            return Locale.getDefault();
        }
        String code = AppLocaleUtils.getLocale(context);
        if (code == null || code.isEmpty()) {
            return Locale.getDefault();
        }
        String[] parts = code.split("_");
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }
}
