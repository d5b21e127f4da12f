/*
 * Shows a blocking "no connection" page and closes itself with a result code that tells the caller
 * whether to retry its last service call. Closing can start from the back button or back icon,
 * which gives RESULT_DISMISS. It can start from the retry button, which gives RESULT_RETRY only if
 * a network check passes; otherwise the button just animates for a second. It can also start when
 * connectivity is found in onResume or onNetworkAvailable, which gives
 * RESULT_NETWORK_RESUME_AUTO_RETRY when auto resume is on; otherwise a banner is shown and the
 * page stays. Every exit path sets the result on the launching intent, calls finish and plays the
 * same exit animation.
 */
package com.jallenex.mobile.uicomponent.lrp.network

import android.graphics.Color
import android.net.Network
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import com.jallenex.mobile.basePresentation.BaseActivity
import com.jallenex.mobile.uicomponent.CXCtaButton
import com.jallenex.mobile.uicomponent.CXTheme
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.databinding.ActivityNoNetworkConnectionBinding
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import localization.LocalizedStrings

class NoNetworkConnectionActivity : BaseActivity() {
    private lateinit var mBinding: ActivityNoNetworkConnectionBinding

    /**
     * Read from the IS_AUTO_RESUME extra in onCreate, defaulting to true when the extra is
     * missing; it decides between closing automatically and only showing a banner once the network
     * returns.
     */
    private var isAutoResume = true

    private var cxTheme = CXTheme.CXMOBILE

    override var enableLrpNetworkChecking = true

    companion object {
        @JvmStatic
        fun onBackPressed(activity: NoNetworkConnectionActivity, callback: OnBackPressedCallback) {
            activity.dismissPage()
        }

        @JvmStatic
        fun onBackClicked(activity: NoNetworkConnectionActivity, view: View) {
            activity.dismissPage()
        }

        @JvmStatic
        fun onRetryClicked(activity: NoNetworkConnectionActivity, view: View) {
            // do prefer network anyway, even if isAutoResume = true

            if (LrpNetworkUtils.isNetworkConnected(activity)) {
                activity.dismissPageAndRetryService()
            } else {
                activity.showFakeLoading()
            }
        }

        const val REQUEST_CODE = 900

        /** result value */
        const val RESULT_DISMISS = 0 // when blocking activity page was dismissed

        const val RESULT_RETRY = 1 // when user select retry
        const val RESULT_NETWORK_RESUME_AUTO_RETRY = 2 // when network resumed and auto retry
    }

    private fun initLightFullScreen() {
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // Light status bar means dark icons on the transparent bar; clearing the translucent
            // flag and adding the bar-background flag lets statusBarColor take effect.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
    } // end  private fun initLightFullScreen() {

    private fun initStatusBar() {
        setupHeader(findViewById<View>(R.id.noNetworkHeader))

        statusBar?.let {
            it.view.apply {
                setBackgroundColor(ContextCompat.getColor(this@NoNetworkConnectionActivity, R.color.cx_white))

                findViewById<ImageView>(R.id.ivBack).apply {
                    // use blue theme back icon
                    setImageResource(R.drawable.icon_lrp_general_back)

                    // update front margin
                    (this.layoutParams as RelativeLayout.LayoutParams).apply {
                        leftMargin = CommonUtils.dp2px(this@NoNetworkConnectionActivity, 14f)
                    }
                }
            }

            it.setBackVisible(true)

            it.setIconVisible(false) // won't show logo
            it.setDividerVisible(false) // hide top shadow

            // The listener runs the same path as a system back press, so both end in
            // RESULT_DISMISS.
            it.setOnBackListener {
                onBackClicked(this, it)
            }
        }
    } // end  private fun initStatusBar() {

    /**
     * The network is not checked again here: the retry button only animates for 1000 ms and the
     * page stays open until the next tap or a connectivity event.
     */
    private fun showFakeLoading() {
        CoroutineScope(Dispatchers.Main).launch {
            // show loading animation
            CXCtaButton.setShowAnimation(mBinding.ctaRetry, true)
            // delay 1 sec
            delay(1000)
            // hide loading animation
            CXCtaButton.setShowAnimation(mBinding.ctaRetry, false)
        }
    } // end  private fun showFakeLoading() {

    fun dismissPage() {
        setResult(RESULT_DISMISS, intent)
        finish()
        // An enter animation of 0 means the screen underneath appears without animation while this
        // page slides out.
        overridePendingTransition(0, R.anim.right_to_left)
    } // end  fun dismissPage() {

    fun dismissPageAndRetryService(isAutoRetry: Boolean = false) {
        setResult(if (isAutoRetry) RESULT_NETWORK_RESUME_AUTO_RETRY else RESULT_RETRY, intent)
        finish()

        overridePendingTransition(0, R.anim.right_to_left)
    } // end  fun dismissPageAndRetryService(isAutoRetry: Boolean = false) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.left_to_right, R.anim.hold)

        initLightFullScreen() // status bar

        isAutoResume = intent.getBooleanExtra(IntentKey.IS_AUTO_RESUME.name, true)

        // The theme name is matched ignoring case, so "cxmobile" selects CXMOBILE; an unknown name
        // or a missing extra falls back to CXMOBILE.
        cxTheme = intent.getStringExtra(IntentKey.CX_THEME.name)?.let {
            CXTheme.values().firstOrNull { x -> x.name.equals(it, true) }
        } ?: CXTheme.CXMOBILE

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_no_network_connection)
        mBinding.lifecycleOwner = this

        initStatusBar()

        mBinding.apply {
            tvNoNetworkHeader.setTextAndConvertAmIcon(LocalizedStrings.getLocalizedString("lrp.offlineHandling.noConnectionPage.title"))
            tvNoNetworkMessage.setTextAndConvertAmIcon(LocalizedStrings.getLocalizedString("lrp.offlineHandling.noConnectionPage.description"))

            ctaRetry.setOnClickListener {
                onRetryClicked(this@NoNetworkConnectionActivity, it)
            }
        }
        // Registering with this as lifecycle owner replaces the default back behaviour, so back
        // closes the page with RESULT_DISMISS rather than finishing without a result.
        onBackPressedDispatcher.addCallback(this) {
            onBackPressed(this@NoNetworkConnectionActivity, this)
        }
    } // end  override fun onCreate(savedInstanceState: Bundle?) {

    override fun onNetworkAvailable(network: Network) {
        // Events that arrive while the page is not resumed are ignored; onResume repeats the same
        // check, so a reconnect that happened in the background is still acted on when the page
        // returns.
        if (LrpNetworkUtils.isNetworkConnected(this) && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            if (isAutoResume) {
                dismissPageAndRetryService(true)
            } else {
                showNetworkResumeBanner()
            }
        }
    } // end  override fun onNetworkAvailable(network: Network) {

    override fun onResume() {
        super.onResume()

        // if network connected again, dismiss the page and retry latest service
        // or show banner
        if (LrpNetworkUtils.isNetworkConnected(this)) {
            if (isAutoResume) {
                dismissPageAndRetryService(true)
            } else {
                showNetworkResumeBanner()
            }
        }
    } // end  override fun onResume() {

    override fun trackPage() {
    }

    /**
     * Each constant's name is used as the intent extra key, so callers must put the extras under
     * IS_AUTO_RESUME.name and CX_THEME.name.
     */
    enum class IntentKey {
        IS_AUTO_RESUME, // is auto retry / dismiss page
        CX_THEME,
    } // end enum class IntentKey

} // end class NoNetworkConnectionActivity : BaseActivity() {
