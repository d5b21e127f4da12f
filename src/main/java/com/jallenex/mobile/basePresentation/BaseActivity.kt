/*
 * Supplies a shared activity base that checks connectivity before a service call and, when
 * offline, opens a no connection page whose result code decides which stored callback runs.
 * checkNetworkAndCallService stores the retry and dismiss callbacks in four fields, and
 * handleNetworkResumeResult invokes and clears them, so only one pending offline call is tracked
 * at a time. When enableLrpNetworkChecking is true, onCreate registers a network callback and a
 * result launcher. Lost and available events then show offline and back online banners while the
 * activity is resumed. Lifecycle steps are forwarded to a lazily fetched activity handler, and
 * page tagging is sent on create and resume.
 */
package com.jallenex.mobile.basePresentation

import app.analytics.TaggingManager
import app.analytics.TealiumTracker
import app.analytics.TrackingSession
import app.booking3.PageViewTrackingModel
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.jallenex.mobile.core.basePresentation.CoreBaseActivity
import com.jallenex.mobile.uicomponent.CXTheme
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.StatusBar
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import com.jallenex.mobile.uicomponent.lrp.network.NetworkCheckingHandler
import com.jallenex.mobile.uicomponent.lrp.network.NoNetworkConnectionActivity
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import com.orhanobut.logger.Logger
import app.ui.insets.applyBottomPadding
import app.ui.insets.applyInsetsPaddingWithFlags
import app.ui.insets.applyTopPadding
import java.util.HashMap
import kotlin.jvm.JvmField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import localization.LocalizedStrings

abstract class BaseActivity : CoreBaseActivity() {

    private var activityHandler: ActivityHandlerInterface? = null
    var isActive = false
    /**
     * Read in both onCreate and onDestroy, so registering and unregistering networkCallback follow
     * its value at those two moments; it must already be true when onCreate runs for the launcher
     * to exist.
     */
    open var enableLrpNetworkChecking = false
    /**
     * These two are set only when checkNetworkAndCallService finds no network, and are reset to
     * null once handleNetworkResumeResult has run.
     */
    private var manualRetryHandling: (() -> Unit)? = null
    private var autoRetryHandling: (() -> Unit)? = null
    /**
     * Banners are anchored on this view; onCreate fills it with the window's root view unless a
     * subclass assigned it first.
     */
    open lateinit var rootView: View

    private var onNetworkLostExtraHandling: (() -> Unit)? = null
    private var onDismissNoConnectionPage: (() -> Unit)? = null

    /**
     * These wrappers let the stored lambdas capture the handler, so the result from the no
     * connection page can still reach it later.
     */
    private fun invokeNetworkLostExtraHandling(handler: NetworkCheckingHandler) {
        handler.onNetworkLostExtraHandling()
    }

    private fun invokeManualRetry(handler: NetworkCheckingHandler) {
        handler.onManualRetry()
    }

    private fun invokeAutoRetry(handler: NetworkCheckingHandler) {
        handler.onAutoRetry()
    }

    private fun invokeDismissNoConnectionPage(handler: NetworkCheckingHandler) {
        handler.onDismissNoConnectionPage()
    }

    /**
     * Stays null unless onCreate registered it, which makes goToNoNetworkConnectionPage fall back
     * to request code 900.
     */
    private var noNetworkConnectionActivityResult: ActivityResultLauncher<Intent>? = null
    /**
     * Set in onResume when offline and when the lost banner appears; onNetworkAvailable clears it
     * after showing the back online banner.
     */
    var needToShowNetworkResumeBanner = false

    @JvmField
    var statusBar: StatusBar? = null

    @JvmField
    var onNetworkChangedIntentFilter: IntentFilter? = null

    @JvmField
    var onNetworkChangedBroadcastReceiver: BroadcastReceiver? = null

    /**
     * Starts as true, so a first broadcast that reports a connection does not notify the listener.
     */
    var isNetworkConnected = true

    /**
     * This is for Base activity tagging: by default the page that [getPageViewTrackingModel] gives
     */
    open fun trackPage() {
        // Nothing is sent when the model is null.
        getPageViewTrackingModel()?.let {
            TaggingManager.trackPageWithAutoTagging(true, it.buildPageName(), it.category)
        }
    }

    /**
     * The page this activity reports to tracking; null when it reports none
     */
    protected open fun getPageViewTrackingModel(): PageViewTrackingModel? = null

    /**
     * Only builds the filter and receiver and stores them in the public fields; registering them
     * is left to the caller.
     */
    fun addOnNetworkStatusChangedListener(onNetworkStatusChangedListener: OnNetworkStatusChangedListener) {
        onNetworkChangedIntentFilter = IntentFilter().apply {
            addAction("android.net.conn.CONNECTIVITY_CHANGE")
        }
        onNetworkChangedBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // 检查当前的网络连接状态
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
                // A null active network counts as disconnected.
                val isConnected: Boolean = activeNetwork?.isConnectedOrConnecting == true
                // Notifies only on a change, so two disconnected broadcasts in a row produce one
                // call with false.
                if (isNetworkConnected != isConnected) {
                    isNetworkConnected = isConnected
                    onNetworkStatusChangedListener.onNetworkStatusChanged(isNetworkConnected)
                }
            }
        }
    }

    companion object {
        /**
         * The launcher's callback goes through here to the instance, the same handling as the
         * request code 900 path.
         */
        fun handleNetworkLauncherResult(activity: BaseActivity, result: ActivityResult) {
            Logger.t("BaseActivity").e("Network checking: on registerForActivityResult")
            val resultCode = result.resultCode
            activity.handleNetworkResumeResult(resultCode)
        }
    }

    /**
     * With allowRetry false, a manual or auto retry does not rerun serviceCall, but the dismiss
     * and extra lost handling lambdas still run.
     */
    fun checkNetworkAndCallService(
        allowRetry: Boolean = false,
        autoResume: Boolean = true,
        cxTheme: CXTheme = CXTheme.CXMOBILE,
        onNetworkLostExtraHandling: (() -> Unit)? = null,
        onDismissNoConnectionPage: (() -> Unit)? = null,
        serviceCall: () -> Unit
    ) {
        val networkCheckingHandler = object : NetworkCheckingHandler() {
            override fun onManualRetry() {
                super.onManualRetry()
                if (allowRetry) {
                    serviceCall.invoke()
                }
            }

            override fun onAutoRetry() {
                super.onAutoRetry()
                if (allowRetry) {
                    serviceCall.invoke()
                }
            }

            override fun onDismissNoConnectionPage() {
                super.onDismissNoConnectionPage()
                onDismissNoConnectionPage?.invoke()
            }

            override fun onNetworkLostExtraHandling() {
                super.onNetworkLostExtraHandling()
                onNetworkLostExtraHandling?.invoke()
            }

            override fun serviceCall() {
                super.serviceCall()
                serviceCall.invoke()
            }
        }
        checkNetworkAndCallService(autoResume, cxTheme, networkCheckingHandler)
    }

    fun checkNetworkAndCallService(
        autoResume: Boolean = true,
        cxTheme: CXTheme = CXTheme.CXMOBILE,
        handler: NetworkCheckingHandler
    ) {
        // When connected, the call runs at once and no callbacks are stored.
        if (LrpNetworkUtils.isNetworkConnected(this)) {
            handler.serviceCall()
        } else {
            // Overwrites any callbacks left from an earlier offline check.
            manualRetryHandling = { invokeManualRetry(handler) }
            autoRetryHandling = { invokeAutoRetry(handler) }
            onNetworkLostExtraHandling = { invokeNetworkLostExtraHandling(handler) }
            onDismissNoConnectionPage = { invokeDismissNoConnectionPage(handler) }
            goToNoNetworkConnectionPage(autoResume, cxTheme)
        }
    }

    fun goToNoNetworkConnectionPage(autoResume: Boolean = true, cxTheme: CXTheme = CXTheme.CXMOBILE) {
        // The launcher is only registered in onCreate when enableLrpNetworkChecking is true.
        // Without it, the page is started with request code 900 and onActivityResult routes that
        // result to the same handling. Both paths send autoResume and cxTheme as intent extras.
        val intent = Intent(this, NoNetworkConnectionActivity::class.java)
        intent.putExtra("IS_AUTO_RESUME", autoResume)
        intent.putExtra("CX_THEME", cxTheme.name)
        if (noNetworkConnectionActivityResult != null) {
            noNetworkConnectionActivityResult!!.launch(
                intent
            )
        } else {
            val bundle = Bundle()
            startActivityForResult(
                intent,
                900, bundle
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The activity handler receives every result, including request code 900.
        getActivityHandler()?.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            900 -> {
                handleNetworkResumeResult(resultCode)
            }
        }
    }

    /**
     * Result code 1 runs the manual retry, and 2 shows the back online banner and then runs the
     * auto retry; any other code runs the dismiss callback. For example, code 2 shows the banner,
     * calls serviceCall when allowRetry is set, runs the extra lost handling, and clears all four
     * fields.
     */
    fun handleNetworkResumeResult(resultCode: Int) {
        Logger.t("BaseActivity").e("Network checking: on handleNetworkResumeResult: $resultCode")
        when (resultCode) {
            1 -> {
                // Manual retry
                manualRetryHandling?.invoke()
            }

            2 -> {
                // Auto retry
                showNetworkResumeBanner()
                autoRetryHandling?.invoke()
            }

            else -> {
                // Any other result: the no connection page was dismissed
                onDismissNoConnectionPage?.invoke()
            }
        }
        // The extra lost handling runs after every branch, whichever result came back.
        onNetworkLostExtraHandling?.invoke()
        // Clearing these means a later result with no new offline check invokes nothing.
        onNetworkLostExtraHandling = null
        onDismissNoConnectionPage = null
        manualRetryHandling = null
        autoRetryHandling = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (shouldApplyCustomSystemWindowInsetsPadding()) {
            val decorViewGroup = this.findViewById<View>(android.R.id.content)
            if (decorViewGroup is ViewGroup) {
                // Insets go on the first child of the content frame, the layout the subclass set.
                val contentView = decorViewGroup.getChildAt(0)
                // Top takes precedence: if both top and bottom overrides return true, only top
                // padding is applied.
                when {
                    shouldApplyTopSystemWindowInsetWithoutRecord() -> contentView.applyTopPadding()
                    shouldApplyBottomSystemWindowInsetWithoutRecord() -> contentView.applyBottomPadding()
                    else -> {
                        // When revertSystemWindowInsetsPadding is true the flags keep their
                        // defaults; otherwise both top and bottom insets are applied.
                        if (revertSystemWindowInsetsPadding()) {
                            contentView.applyInsetsPaddingWithFlags()
                        } else {
                            contentView.applyInsetsPaddingWithFlags(
                                applyTop = true,
                                applyBottom = true
                            )
                        }
                    }
                }
            }
        }
    }

    open fun shouldApplyBottomSystemWindowInsetWithoutRecord() = false

    open fun shouldApplyTopSystemWindowInsetWithoutRecord() = false

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge to edge is enabled before super.onCreate, so the window is configured before any
        // content is set.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        if (!::rootView.isInitialized) {
            rootView = window.decorView.rootView ?: View(this)
        }
        // Uses the tagging fields as they are at this point, so values a subclass assigns after
        // calling super.onCreate miss this tag.
        trackGenericPageTagging()
        ActivityManager.addActivity(this)
        getActivityHandler()?.onCreate(savedInstanceState)
        if (enableLrpNetworkChecking) {
            LrpNetworkUtils.registerNetworkCallback(this, networkCallback)
            // registerForActivityResult must be called before the activity is started, which is
            // why it happens in onCreate.
            noNetworkConnectionActivityResult = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                handleNetworkLauncherResult(this, result)
            }
        }
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending lost banner so its delayed coroutine does not show a banner on a
        // destroyed activity.
        networkLostBannerJob?.cancel()
        networkLostBannerJob = null
        ActivityManager.finishActivity(this)
        if (enableLrpNetworkChecking) {
            LrpNetworkUtils.unregisterNetworkCallback(this, networkCallback)
        }
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        isActive = false
        getActivityHandler()?.onPause()
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        isActive = true
        if (trackPageOnResume) {
            trackPage()
        }
        // Sent on every resume, in addition to trackPage, using autoTaggingToggle, pageName and
        // pagePillar.
        TaggingManager.trackPageWithAutoTagging(autoTaggingToggle, pageName, pagePillar)
        getActivityHandler()?.onResume()
        // Remembers an offline resume so the next onNetworkAvailable shows the back online banner.
        needToShowNetworkResumeBanner = !LrpNetworkUtils.isNetworkConnected(this)
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        getActivityHandler()?.onStart()
    }

    @CallSuper
    override fun onStop() {
        super.onStop()
        getActivityHandler()?.onStop()
    }

    fun setActivityHandler(activityHandler: ActivityHandlerInterface?) {
        this.activityHandler = activityHandler
    }

    fun getActivityHandler(): ActivityHandlerInterface? {
        // Fetched on first use; if the provider returns null, it is asked again on the next call.
        if (this.activityHandler == null) {
            this.activityHandler = ActivityHandlerProvider.instance.getActivityHandler(this)
        }
        return this.activityHandler
    }

    /**
     * A null header keeps the previous statusBar; if there is none, the safe calls below do
     * nothing.
     */
    fun setupHeader(headerView: View?, mTitle: String = "") {
        if (headerView != null) {
            statusBar = StatusBar(headerView)
        }
        // show the title and hide the icon when a title is given
        if (!TextUtils.isEmpty(mTitle)) {
            statusBar?.setTitle(mTitle)
            statusBar?.setIconVisible(false)
        } else {
            statusBar?.setIconVisible(true)
        }
        // hide the notification area
        statusBar?.setRlNotificationVisible(false)
        // set top bar back icon invisible
        statusBar?.setBackVisible(false)
        getActivityHandler()?.onSetupHeader()
    }

    fun setupHeader(headerViewBinding: ViewBinding?, mTitle: String = "") {
        setupHeader(headerViewBinding?.root, mTitle)
    }

    abstract class OnNetworkStatusChangedListener {
        abstract fun onNetworkStatusChanged(isConnected: Boolean)
    }

    open fun shouldApplyCustomSystemWindowInsetsPadding(): Boolean {
        return false
    }

    open fun onNetworkLost(network: Network) {
        // The banner is only scheduled while the activity is resumed.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            showNetworkLostBanner()
        }
    }

    open fun revertSystemWindowInsetsPadding(): Boolean {
        return false
    }

    open fun onNetworkAvailable(network: Network) {
        // Shows the back online banner once, only after an offline resume or a lost banner set the
        // flag.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && needToShowNetworkResumeBanner) {
            showNetworkResumeBanner()
            needToShowNetworkResumeBanner = false
        }
    }

    @SuppressLint("WrongConstant")
    fun showNetworkResumeBanner() {
        val snackbar =
            CxLrpSnackbar.make(rootView, LocalizedStrings.getLocalizedString("lrp.offlineHandling.toolbar.backOnline"), 5000)
        snackbar.setBackgroundColor(ContextCompat.getColor(this, R.color.back_online_toolbar_background))
        snackbar.addIcon(R.drawable.icon_connection_available)
        snackbar.view.messageIcon?.run {
            // The icon's top margin is set from 4dp converted to pixels.
            this.layoutParams = (this.layoutParams as LinearLayout.LayoutParams).apply {
                topMargin = CommonUtils.dp2px(this@BaseActivity, 4f)
            }
        }

        snackbar.show()
    }

    private var networkLostBannerJob: Job? = null

    @SuppressLint("WrongConstant")
    fun showNetworkLostBanner() {
        // Waits one second, then shows the banner only if the network is still down, so a short
        // drop shows nothing. The job is cancelled in onDestroy.
        networkLostBannerJob = CoroutineScope(Dispatchers.Main).launch {
            delay(1000L)
            if (LrpNetworkUtils.isNetworkConnected(this@BaseActivity)) {
                return@launch
            }
            // Set before showing the banner so the next onNetworkAvailable shows back online.
            needToShowNetworkResumeBanner = true
            val snackbar =
                CxLrpSnackbar.make(rootView, LocalizedStrings.getLocalizedString("lrp.offlineHandling.toolbar.noInternet"), 5000)
            snackbar.setBackgroundColor(ContextCompat.getColor(this@BaseActivity, R.color.status_message_other))
            snackbar.addIcon(R.drawable.icon_connection_lost)
            snackbar.view.messageIcon?.run {
                this.layoutParams = (this.layoutParams as LinearLayout.LayoutParams).apply {
                    topMargin = CommonUtils.dp2px(this@BaseActivity, 2f)
                }
            }
            snackbar.show()
        }
    }

    /**
     * Forwards system network events to the open hooks, so subclasses can override onNetworkLost
     * and onNetworkAvailable.
     */
    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            onNetworkAvailable(network)
        }

        override fun onLost(network: Network) {
            onNetworkLost(network)
        }
    }

    /**
     * When false, onResume skips trackPage but still sends the auto tagging call.
     */
    @JvmField
    var trackPageOnResume = true

    @JvmField
    var genericTaggingName: String = ""

    @JvmField
    var genericTaggingToggle: Boolean = true

    @JvmField
    var genericTaggingPillarValue: String = "GENERAL"

    @JvmField
    var autoTaggingToggle: Boolean = false

    @JvmField
    var pageName: String = ""

    @JvmField
    var pagePillar: String = ""

    /**
     * Sends the "Generic" page tagging for this activity.
     */
    fun trackGenericPageTagging() {
        if (genericTaggingToggle) {
            // A blank name falls back to the class's simple name in upper case. The name is then
            // written back with "ACTIVITY" removed, ignoring case; for example, LoginActivity
            // becomes LOGINACTIVITY and then LOGIN. The removal also applies to names a subclass
            // set.
            genericTaggingName = if (genericTaggingName.isNullOrBlank()) this::class.java.simpleName.uppercase() else genericTaggingName
            genericTaggingName = genericTaggingName.replace("ACTIVITY", "", true)
            val varData = HashMap<String, Any>().apply {
                put("page.name", genericPageName)
                put("page.pillar", genericTaggingPillarValue)
            }
            // The page name and pillar are sent in the data map, with both leading arguments left
            // empty.
            TealiumTracker.trackPage5("", "", varData)
        }
    }

    /**
     * Built on each read, for example applicationCode/GENERAL/LOGIN with the default pillar.
     */
    val genericPageName: String
        get() = "${TrackingSession.applicationCode}/$genericTaggingPillarValue/$genericTaggingName"
}
