/*
 * Reports mainland China when the app level contains "CN", ignoring case.
 */
package com.jallenex.cxmobile.lrp.utils.extension

import android.content.Context
import app.log2.AppSettings

fun AppSettings.isMainlandChina(context: Context) =
    AppSettings.getAppLevel(context).contains("CN", true)
