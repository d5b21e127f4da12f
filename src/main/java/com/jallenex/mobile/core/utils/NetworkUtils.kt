/*
 * Reports whether the active network is available, and returns false when there is no
 * ConnectivityManager or no active network.
 */
package com.jallenex.mobile.core.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(mContext: Context): Boolean {
        return (mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
            ?.activeNetworkInfo?.let {
                it.isAvailable
            } ?: run { false }
    }
}
