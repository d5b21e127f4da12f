/*
 * Works with the device's app store: it opens a store listing through an intent bound to a store
 * package, and it checks whether the Google Play store package is installed. Both methods catch
 * every exception and print it, so neither throws to the caller.
 */
package com.jallenex.mobile.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.net.toUri

object StoreLauncher {
    const val MARKET_STORE_PREFIX = "market://details?id="
    enum class StorePackage(val pkg: String) {
        GOOGLE_PLAY("com.android.vending")
    }

    fun openStoreListing(context: Context, pkgName: StorePackage) {
        try {
            val uri =
                "market://details?id=com.example.app".toUri()
            val marketIntent = Intent(Intent.ACTION_VIEW)
                .setData(uri)
                .setPackage(pkgName.pkg)
            // startActivity throws if no activity can handle the intent; the catch below prints
            // the error and the call then does nothing.
            context.startActivity(marketIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * getPackageInfo throws when the package is absent, so a missing store falls into the catch
     * and the method returns false.
     */
    fun isGooglePlayInstalled(context: Context): Boolean {
        try {
            val packageManager = context.packageManager
            val pkg = StorePackage.GOOGLE_PLAY.pkg
            val packageInfo =
                packageManager.getPackageInfo(
                    pkg,
                    PackageManager.GET_GIDS
                )
            if (packageInfo != null) return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
