package com.jallenex.mobile.core.utils

import android.content.Context

/*
 * Other names under which callers reach the core helpers.
 */

typealias ApiUrlUtils = ApiUrls

typealias DeviceInfoUtils = AppLocaleUtils

/** The app's language code, as AppLocaleUtils keeps it. */
fun getAppLanguage(context: Context): String = AppLocaleUtils.getLanguage(context)
