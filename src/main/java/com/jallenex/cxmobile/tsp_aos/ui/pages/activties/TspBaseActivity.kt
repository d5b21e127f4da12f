/*
 * Base activity that adds slide transitions, one loading dialog and several host callbacks. On
 * Android 14 and later both transition pairs are registered in onCreate; older versions apply the
 * open pair in onCreate and the close pair after finish. Every message and loading host method
 * routes to showMessage or dismiss, so all hosts share the dialog built in onCreate.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.activties

import android.os.Build
import android.os.Bundle
import app.navigation.MessageDisplay
import com.jallenex.mobile.basePresentation.BaseActivity
import com.jallenex.mobile.uicomponent.utility.CXLoadingDialogHelper
import com.jallenex.tsp.R
import host.BookTripHost
import host.LoadingDialogHost
import loading.LoadingHost

open class TspBaseActivity : BaseActivity(), MessageDisplay, LoadingHost, appservices.LoadingHost, LoadingDialogHost, BookTripHost {
    /**
     * Null until onCreate runs, so show and dismiss calls made before then do nothing.
     */
    private var loadingDialogHelper: CXLoadingDialogHelper? = null

    override var enableLrpNetworkChecking: Boolean = true

    // Applies the enter/exit pair only when exactly two animations are given
    fun applyActivityTransition(animation: List<Int>, transitionType: Int) {
        animation.takeIf { it.size == 2 }?.let {
            // After the size check the fallbacks never apply; a 0 id means that side plays no
            // animation.
            overrideActivityTransition(transitionType, it.getOrNull(0) ?: 0, it.getOrNull(1) ?: 0)
        }
    }

    fun applyPendingTransition(animation: List<Int>) {
        animation.takeIf { it.size == 2 }?.let {
            overridePendingTransition(it.getOrNull(0) ?: 0, it.getOrNull(1) ?: 0)
        }
    }

    fun applyOpenTransitions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            applyActivityTransition(getOpenAnimations(), OVERRIDE_TRANSITION_OPEN)
            applyActivityTransition(getCloseAnimations(), OVERRIDE_TRANSITION_CLOSE)
        } else {
            applyPendingTransition(getOpenAnimations())
        }
    }

    fun applyCloseTransitions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            applyPendingTransition(getCloseAnimations())
        }
    }

    /**
     * Subclasses may override either getter; any list without exactly two ids turns that custom
     * transition off.
     */
    open fun getOpenAnimations(): List<Int> {
        return listOf(R.anim.slide_in_right_open, 0)
    }

    open fun getCloseAnimations(): List<Int> {
        return listOf(0, R.anim.slide_in_right_close)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so that, below Android 14, the close pair applies to this
        // finish.
        applyCloseTransitions()
    }

    override fun dismiss() {
        loadingDialogHelper?.hideLoadingDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the values are already in place while BaseActivity's
        // onCreate runs.
        genericTaggingToggle = false
        trackPageOnResume = false
        super.onCreate(savedInstanceState)
        applyOpenTransitions()
        loadingDialogHelper = CXLoadingDialogHelper(this).initLoadingDialog(null, false)
    }

    override fun trackPage() {}

    override fun showMessage(title: String, content: String) {
        // Skipped while finishing, so no dialog is shown on an activity that is going away.
        if (!isFinishing) loadingDialogHelper?.showLoadingDialog(title, content)
    }

    // The loading hosts the booking screens look for all show this activity's loading dialog.
    override fun showLoading(title: String, content: String) = showMessage(title, content)

    override fun hideLoading() = dismiss()

    override fun showLoadingDialog(title: String, content: String) = showMessage(title, content)

    override fun dismissLoadingDialog() = dismiss()

    /**
     * Only the title is applied; the subtitle is ignored.
     */
    override fun updateToolbar(title: String, subtitle: String) {
        this.title = title
    }

    override fun close() = finish()
}
