package com.jallenex.mobile.uicomponent.lrp.network

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import androidx.core.content.getSystemService

import com.jallenex.mobile.basePresentation.BaseActivity
import com.jallenex.mobile.uicomponent.CXTheme

/**
 * Util to support network checking before calling a service.
 *
 * When there is no network connection, the user is sent to the No network connection page activity.
 */

object LrpNetworkUtils {
    const val TAG = "LrpNetworkUtils"

    /**
     * [serviceCall]:
     * function to really call the service.
     *
     * [onNetworkLostExtraHandling]:
     * extra handling for the network lost case, passed on to [BaseActivity].
     * It can be null.
     *
     * [onDismissNoConnectionPage]:
     * handling for dismissing the no connection page, passed on to [BaseActivity].
     * It can be null.
     */
    fun callServiceWithNetworkChecking(
        context: Context,
        allowRetry: Boolean = false,
        autoResume: Boolean = true,
        cxTheme: CXTheme? = CXTheme.CXMOBILE,
        onNetworkLostExtraHandling: (() -> Unit)? = null,
        onDismissNoConnectionPage: (() -> Unit)? = null,
        // Older name of onNetworkLostExtraHandling, used when that one is not given.
        onNetworkError: (() -> Unit)? = null,
        serviceCall: () -> Unit
    ) {
        // A null theme means the default one.
        val cxTheme = cxTheme ?: CXTheme.CXMOBILE
        when (context) {
            is BaseActivity -> {
                context.checkNetworkAndCallService(
                    allowRetry,
                    autoResume,
                    cxTheme,

                    onNetworkLostExtraHandling ?: onNetworkError,
                    onDismissNoConnectionPage,
                    serviceCall
                )
            }
            is Activity -> {
                if (!isNetworkConnected(context)) {
                    // Plain activities get no retry or resume: the page is opened and serviceCall
                    // is not run.
                    context.startActivity(
                        Intent(context, NoNetworkConnectionActivity::class.java).also {
                            it.putExtra("CX_THEME", cxTheme.name)
                        }
                    )
                } else {
                    serviceCall()
                }
            }
            else -> {
                // A non-activity context cannot start the page as a result flow, so the call goes
                // ahead unchecked.
                serviceCall()
            }
        }
    }

    const val I18N_KEY_BANNER_NO_CONNECTION = "lrp.offlineHandling.toolbar.noInternet"
    const val I18N_KEY_BANNER_BACK_ONLINE = "lrp.offlineHandling.toolbar.backOnline"

    const val I18N_KEY_NO_CONNECTION_TITLE = "lrp.offlineHandling.noConnectionPage.title"
    const val I18N_KEY_NO_CONNECTION_DESCRIPTION = "lrp.offlineHandling.noConnectionPage.description"
    const val I18N_KEY_NO_CONNECTION_RETRY = "lrp.offlineHandling.noConnectionPage.CTA"

    fun callServiceWithNetworkChecking(
        context: Context,
        autoResume: Boolean = true,
        cxTheme: CXTheme = CXTheme.CXMOBILE,
        handler: NetworkCheckingHandler
    ) {
        when (context) {
            is BaseActivity -> {
                context.checkNetworkAndCallService(
                    autoResume,
                    cxTheme,
                    handler
                )
            }
            is Activity -> {
                if (!isNetworkConnected(context)) {
                    // Started for result with request code 900; autoResume and the theme go in
                    // as intent extras, as BaseActivity sends them.
                    goToNoNetworkConnectionPage(context, autoResume, cxTheme)
                } else {
                    handler.serviceCall()
                }
            }
            else -> {
                handler.serviceCall()
            }
        }
    }

    fun goToNoNetworkConnectionPage(
        context: Context,
        autoResume: Boolean = true,
        cxTheme: CXTheme = CXTheme.CXMOBILE
    ) {
        when (context) {
            is BaseActivity -> {
                context.goToNoNetworkConnectionPage(autoResume, cxTheme)
            }
            is Activity -> {
                context.startActivityForResult(
                    Intent(context, NoNetworkConnectionActivity::class.java).also {
                        it.putExtra("IS_AUTO_RESUME", autoResume)
                        it.putExtra("CX_THEME", cxTheme.name)
                    },
                    900
                )
            }
            else -> {
                // Without an activity the intent has no theme and starts in a new task.
                context.startActivity(
                    Intent(context, NoNetworkConnectionActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
    }


    fun registerNetworkCallback(
        context: Context, networkCallback: ConnectivityManager.NetworkCallback
    ) {
        // Tracks the system default network; the same callback instance must be passed to
        // unregisterNetworkCallback.
        context.getSystemService<ConnectivityManager>()?.registerDefaultNetworkCallback(
            networkCallback
        )
    }

    fun unregisterNetworkCallback(
        context: Context, networkCallback: ConnectivityManager.NetworkCallback
    ) {
        context
            .getSystemService<ConnectivityManager>()
            ?.unregisterNetworkCallback(networkCallback)
    }

    fun getCurrentNetworkCapabilities(context: Context): NetworkCapabilities? {
        // Null when the service is unavailable or there is no active network.
        return context.getSystemService(ConnectivityManager::class.java)?.let {
            it.activeNetwork?.run { it.getNetworkCapabilities(this) }
        }
    }

    fun isNetworkConnected(context: Context): Boolean {
        return context.getSystemService(ConnectivityManager::class.java)?.let {
            val connectionStatus = it.activeNetwork?.run {
                    it.getNetworkCapabilities(this)
                } ?: return false

            // Counts Wi-Fi, cellular or VPN transport as connected; it does not check the network
            // has validated internet access.
            when {
                connectionStatus.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                connectionStatus.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                connectionStatus.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> true
                else -> false
            }
        } ?: false
    }
}
