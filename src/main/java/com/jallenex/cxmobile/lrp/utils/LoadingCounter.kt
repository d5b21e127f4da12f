/*
 * Reference-counts loading requests so that one indicator stays up while any session is loading.
 * Each session from startSession adds at most one to the shared count. The delegate's showLoading
 * runs on every increment, and hideLoading runs only when the count drops back to zero. One
 * delegate draws an overlay through CXLoadingView, and the other posts a dialog onto the
 * activity's content view. The companion factories pick the delegate.
 */
package com.jallenex.cxmobile.lrp.utils

import android.app.Activity
import android.content.Context
import android.view.View
import com.jallenex.mobile.uicomponent.CXLoadingView
import com.jallenex.mobile.uicomponent.utility.CXLrpLoadingDialogHelper
import java.io.Closeable

class LoadingCounter {

    interface LoadingDelegate {
        fun showLoading()
        fun hideLoading()
    }

    interface LoadingSession : Closeable {
        fun startLoading()
        fun stopLoading()
    }

    interface LoadingHandle {
        fun release()
    }

    private class OverlayLoadingDelegate(
        private val loadingView: CXLoadingView,
        private val context: Context,
        private val loadingOverlayContainerView: View,
    ) : LoadingDelegate {
        override fun showLoading() {
            loadingView.getLrpLoadingDialog(context, loadingOverlayContainerView)
        }

        override fun hideLoading() {
            loadingView.dismissLrpLoading()
        }
    }

    private class DialogLoadingDelegate(private val hostingActivity: Activity) : LoadingDelegate {

        /**
         * A non-null helper means a dialog has been asked for and not yet hidden.
         */
        private var helper: CXLrpLoadingDialogHelper? = null
        override fun showLoading() {
            // showLoading runs on every increment, so this guard stops a second dialog from being
            // built while one is pending or shown.
            if (helper != null) return
            val view = hostingActivity.window.decorView.findViewById<View>(android.R.id.content)
            val newHelper = CXLrpLoadingDialogHelper(hostingActivity)
            helper = newHelper
            // The dialog is shown after the view's next layout pass. If hideLoading runs first, or
            // a newer helper replaces this one, the identity check fails and nothing appears.
            view.post { if (helper === newHelper) showDialogAfterLayout(view) }
        }

        private fun showDialogAfterLayout(view: View) {
            helper?.initLoadingDialog(null, false, view)
            helper?.showLoadingDialog()
        }

        override fun hideLoading() {
            helper?.hideLoadingDialog()
            helper = null
        }
    }

    /**
     * The number of sessions currently loading; the indicator is visible while this is above zero.
     */
    private var activeLoadingSessionCount = 0
    private val delegate: LoadingDelegate

    constructor(delegate: LoadingDelegate) {
        this.delegate = delegate
    }

    fun startSession(): LoadingSession {
        // These flags belong to the one session and are shared by its three methods through the
        // closure.
        var isDisposed = false
        var isLoading = false

        return object : LoadingSession {

            override fun startLoading() {
                // Repeated starts count once, and a closed session ignores every call.
                if (isDisposed || isLoading) return
                isLoading = true
                incrementSessionCount()
            }

            override fun stopLoading() {
                if (isDisposed || !isLoading) return
                isLoading = false
                decrementSessionCount()
            }

            /**
             * Closing a session that is still loading gives back its count, then turns the session
             * into a no-op.
             */
            override fun close() {
                if (isDisposed) return

                if (isLoading) {
                    isLoading = false
                    decrementSessionCount()
                }

                isDisposed = true
            }

        }
    }

    fun incrementSessionCount() {
        activeLoadingSessionCount++
        delegate.showLoading()
    }

    /**
     * Hides only when the count reaches exactly zero. When two sessions start and the first stops,
     * the count goes 1, 2, 1 and the indicator stays up; it is hidden only when the second stops.
     */
    fun decrementSessionCount() {
        if (--activeLoadingSessionCount == 0) {
            delegate.hideLoading()
        }
    }

    companion object {
        fun createOverlayLoading(
            context: Context,
            loadingOverlayContainerView: View,
        ): LoadingCounter {
            val loadingView = CXLoadingView()
            val delegate =
                OverlayLoadingDelegate(loadingView, context, loadingOverlayContainerView)
            return LoadingCounter(delegate)
        }

        fun createDialogLoading(hostingActivity: Activity): LoadingCounter {
            val delegate = DialogLoadingDelegate(hostingActivity)
            return LoadingCounter(delegate)
        }

        /** The overlay form, as the app provider builds it for a Compose host view. */
        fun create(context: Context, loadingOverlayContainerView: View): LoadingCounter =
            createOverlayLoading(context, loadingOverlayContainerView)

        /** The dialog form for an activity without a Compose overlay (MainActivity's fragments). */
        @JvmStatic
        fun getInstance(hostingActivity: Activity): LoadingCounter = createDialogLoading(hostingActivity)
    }
}
