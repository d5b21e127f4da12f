package com.jallenex.cxmobile.lrp_profile_aos.utils

import android.content.Context

/**
 * The status bar height in pixels as the system resources give it, or 0 when the system does not
 * define one.
 */
fun getStatusBarHeightPx(context: Context): Int {
    val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
}
