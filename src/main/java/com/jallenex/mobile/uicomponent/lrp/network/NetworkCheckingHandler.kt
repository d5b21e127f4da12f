/*
 * Default callbacks for a service call made with network checking, each of which only writes a log
 * line under TAG. Subclasses override the ones they need. serviceCall logs at debug level, while
 * network lost, manual retry, auto retry and page dismissal log at error level.
 */
package com.jallenex.mobile.uicomponent.lrp.network

import com.orhanobut.logger.Logger

open class NetworkCheckingHandler {
    companion object {
        const val TAG = "NetworkCheckingHandler"
    }

    /**
     * on serviceCall
     */
    open fun serviceCall() {
        Logger.t(TAG).d("Network checking: on serviceCall")
    }

    /**
     * on network lost
     */
    open fun onNetworkLostExtraHandling() {
        Logger.t(TAG).e("Network checking: onCheckedNetworkLost")
    }

    /**
     * on Manual retry
     */
    open fun onManualRetry() {
        Logger.t(TAG).e("Network checking: onManualRetry")
    }

    /**
     * on Auto retry
     */
    open fun onAutoRetry() {
        Logger.t(TAG).e("Network checking: onAutoRetry")
    }

    /**
     * on dismiss No NetworkConnection Page
     */
    open fun onDismissNoConnectionPage() {
        Logger.t(TAG).e("Network checking: onDismissNoConnectionPage")
    }
}
