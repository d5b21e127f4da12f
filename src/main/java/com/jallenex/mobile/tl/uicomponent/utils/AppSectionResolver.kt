/*
 * Decides which booking section an Activity belongs to by reading the pageConfig of a
 * TLBaseActivity. getAppSection forwards to getAppSectionWithFlags with the default flags, which
 * are a non-empty cart and no IBE session.
 */
package com.jallenex.mobile.tl.uicomponent.utils

import android.app.Activity
import app.boh.BookingSource
import app.login.SessionStore
import com.jallenex.mobile.tl.uicomponent.ui.activities.TLBaseActivity
import com.orhanobut.logger.Logger

object AppSectionResolver {

    @JvmStatic
    private val TAG = AppSectionResolver::class.java.simpleName

    @JvmStatic
    @JvmOverloads
    fun getAppSection(activity: Activity): BookingSource =
        getAppSectionWithFlags(activity)

    @JvmStatic
    @JvmOverloads
    fun getAppSectionWithFlags(
        activity: Activity,
        isCartNotEmpty: Boolean = true,
        isInIbeSession: Boolean = false
    ): BookingSource {
        // Screens that are not TLBaseActivity have no pageConfig to read, so they fall back to
        // Other before anything is logged.
        if (activity !is TLBaseActivity) return BookingSource.Other
        Logger.t(TAG).d("checkAppSection, activity: ${activity.localClassName}")
        // Branches are tried in order, so isInIbeSession forces IBE over any pageConfig. An
        // MMBAncillary page with an empty cart or no logged-in session matches no later branch and
        // yields Other.
        return when {
            activity.pageConfig == BookingSource.IBE || isInIbeSession -> BookingSource.IBE

            activity.pageConfig == BookingSource.MMBAncillary
                    && isCartNotEmpty
                    && SessionStore.isLoggedIn(activity) -> BookingSource.MMBAncillary

            activity.pageConfig == BookingSource.OLCI -> BookingSource.OLCI

            activity.pageConfig == BookingSource.Notification -> BookingSource.Notification

            activity.pageConfig == BookingSource.Lounge -> BookingSource.Lounge

            activity.pageConfig == BookingSource.NDC -> BookingSource.NDC

            else -> BookingSource.Other
        }
    }
}
