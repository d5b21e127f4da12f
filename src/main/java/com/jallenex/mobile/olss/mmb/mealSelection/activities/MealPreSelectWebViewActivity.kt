/*
 * Shows a meal pre-selection web page in a WebView and turns the URLs it visits into booking
 * results. onCreate clears cookies, reads the booking key and deeplink from the intent, configures
 * the WebView, starts a load timer and loads the rewritten URL. Each URL recorded in history goes
 * through handleUrlResult. A submit or cancel marker refreshes the booking, expires the summary
 * cache for logged-in members, posts a result on EventBus and closes the screen. Back presses and
 * the toolbar's left view refresh the booking on exit unless the current page is a submit-success
 * one.
 */
package com.jallenex.mobile.olss.mmb.mealSelection.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Message
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import app.booking3.PageViewTrackingModel
import app.login.SessionStore
import app.rightlabel.TitleRightLabelModel
import com.jallenex.mobile.core.utils.LanvoTroTracker
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.activities.OLSSBaseActivity
import com.jallenex.mobile.olss.databinding.MealPreSelectStatusBarBinding
import com.jallenex.mobile.olss.databinding.WebViewBinding
import com.jallenex.mobile.olss.helper.MmbHubHelper
import com.jallenex.mobile.olss.utils.MealResultFactory
import com.jallenex.mobile.olss.utils.StatusBarUtils2
import com.jallenex.mobile.uicomponent.CXWebView
import localization.LocalizedStrings
import org.greenrobot.eventbus.EventBus
import caldatra.CaldaTraUrlRewriter
import java.util.Locale

class MealPreSelectWebViewActivity : OLSSBaseActivity(){
    private lateinit var binding:WebViewBinding
    private lateinit var mealPreSelectStatusBarViewModel:TitleRightLabelModel
    private lateinit var webViewUrl:String
    private val userAgent="Android"
    private lateinit var mmbDataHelper: MmbHubHelper
    /**
     * Filled from the intent in initSnapMealPreSelectData and passed to every forceRefreshBooking
     * call.
     */
    private lateinit var mBookingCompoundKey: String
    /**
     * The same tag starts the timer in onCreate and ends it in onPageFinished, so both calls
     * measure one load.
     */
    private val mmbPageLoadTag = "MealPreSelectBtn-PageLoaded"

    override fun getPageInfo(): PageViewTrackingModel {
        return PageViewTrackingModel("MMB", "frmDrataDexDetails", "Travel Alerts")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the value is already false while the base class's onCreate
        // runs.
        genericTaggingToggle=false
        super.onCreate(savedInstanceState)
        StatusBarUtils2.setStatusBarColor(this,  R.color.meal_pre_select_status_bar)
        binding=DataBindingUtil.setContentView(this, R.layout.activity_meal_preselect_web_view)
        // Runs before the page loads, so the page starts without cookies from an earlier session;
        // flush persists the removal.
        clearCookies()
        // Must run before the binding assignment below, which reads the lateinit view model and
        // would throw if it were unset.
        initSnapMealPreSelectData()
        mmbDataHelper=MmbHubHelper(this)
        binding.mealPreSelectStatusBarViewModel=mealPreSelectStatusBarViewModel
        binding.toolBarWebView.statusBarViewModel = mealPreSelectStatusBarViewModel
        bindToolbarListeners(binding.toolBarWebView)
        val webViewClient = object : CXWebView.CXWebViewClient(binding.cxWebView){
            // Returning false lets the WebView load every link itself, so each navigation stays
            // inside this screen and reaches doUpdateVisitedHistory.
            override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                return false
            }
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Fires for every finished page, including later navigations, not only the first
                // load.
                LanvoTroTracker.endTimer(mmbPageLoadTag, null)
            }
            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                super.onReceivedSslError(view, handler, error)
            }

            override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)

                // Checks each recorded URL for a result marker, e.g. ".../done?submitSuccess=y"
                // uppercases to contain "SUBMITSUCCESS=Y".
                handleUrlResult(url)

            }
        }
        binding.cxWebView.webView.webChromeClient=object : WebChromeClient() {
            // New-window requests arrive here because multiple windows are enabled below. The link
            // under the last touch is read from hitTestResult.extra and handed to another app with
            // ACTION_VIEW.
            override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
                view?.let {v->
                    val webViewHitTestResult = v.hitTestResult
                    val url = webViewHitTestResult.extra
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, url?.let { Uri.parse(it) }))
                    } catch (e: ActivityNotFoundException) {
                        // No app can open this link, so the window request is dropped.
                    }
                }

                // False tells the WebView that no new window was created.
                return false
            }
        }
        binding.cxWebView.webView.settings.useWideViewPort = true
        binding.cxWebView.webView.settings.loadWithOverviewMode = true
        binding.cxWebView.webView.settings.setSupportZoom(true)
        binding.cxWebView.webView.settings.builtInZoomControls = true
        binding.cxWebView.webView.settings.displayZoomControls = false
        binding.cxWebView.webView.settings.setSupportMultipleWindows(true)
        // Replaces the whole user-agent string with "Android" rather than appending to it.
        binding.cxWebView.webView.settings.userAgentString=userAgent

        // Start meal preselect page load timer
        LanvoTroTracker.startTimer(mmbPageLoadTag)

        binding.cxWebView.setUrl(webViewClient, webViewUrl)

        // Steps back through the WebView history first and leaves only from the first page. A null
        // current URL skips the refresh but still finishes.
        addBackCallback {
            if (binding.cxWebView.webView.canGoBack()) {
                binding.cxWebView.webView.goBack()
            }else{
                val currentUrl = binding.cxWebView.webView.url
                if (currentUrl != null && !isSubmitSuccessUrl(currentUrl)) {
                    mmbDataHelper.forceRefreshBooking(mBookingCompoundKey)
                    if (SessionStore.isLoggedIn(applicationContext) && SessionStore.isMember(applicationContext)) {
                        mmbDataHelper.expireSummaryCache()
                    }
                }
                finish()
            }
        }
    }

    private fun initSnapMealPreSelectData(){
        mealPreSelectStatusBarViewModel= TitleRightLabelModel().apply {
            rightLabelText=  LocalizedStrings.getLocalizedString("mmb.frmMmbBookingSummary.booking")
            title.set( LocalizedStrings.getLocalizedString("mmb.frmPassengerDetails.mealRequest"))
        }
        // A missing extra becomes the text "null" through toString(), so the lateinit property is
        // always initialized here.
        mBookingCompoundKey=intent.getStringExtra("booking_compound_key").toString()
        // HTML entities in the deeplink are decoded before the rewrite, so "&amp;" becomes "&" and
        // the query parameters stay separate.
        val rawDeeplink = HtmlCompat.fromHtml(intent.getStringExtra("mealPreSelectDeepLink").toString(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        // The decoded link goes through the rewriter, and its result is the URL that setUrl loads
        // in onCreate.
        webViewUrl = CaldaTraUrlRewriter.rewriteUrl(this, rawDeeplink)

    }
    fun clearCookies(){
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }
    /**
     * Branches are tried in order, so a URL carrying both markers is handled as a submit. Matching
     * ignores case because the URL is uppercased first. Each branch posts its result before
     * finish(), and a URL without a marker does nothing.
     */
    private fun handleUrlResult(url: String) {
        when {
            isSubmitSuccessUrl(url) -> {
                mmbDataHelper.forceRefreshBooking(mBookingCompoundKey)
                if (SessionStore.isLoggedIn(applicationContext) &&
                    SessionStore.isMember(applicationContext)) {
                    mmbDataHelper.expireSummaryCache()
                }
                // The posted result is built from the same marker text that was matched.
                EventBus.getDefault().post(MealResultFactory.createMealResult("SUBMITSUCCESS=Y"))
                finish()
            }

            url.uppercase(Locale.getDefault()).contains("CANCELSUCCESS=Y") -> {
                mmbDataHelper.forceRefreshBooking(mBookingCompoundKey)
                if (SessionStore.isLoggedIn(applicationContext) &&
                    SessionStore.isMember(applicationContext)) {
                    mmbDataHelper.expireSummaryCache()
                }
                EventBus.getDefault().post(MealResultFactory.createMealResult("CANCELSUCCESS=Y"))
                finish()
            }
        }
    }

    /**
     * Returns true when the uppercased URL contains "SUBMITSUCCESS=Y", e.g. "?submitsuccess=y"
     * gives true and "?submitSuccess=N" gives false.
     */
    fun isSubmitSuccessUrl(url: String): Boolean {
        return  url.uppercase(Locale.getDefault()).contains("SUBMITSUCCESS=Y") ||
                url.uppercase(Locale.getDefault()).contains("SUBMITSUCCESS=Y")
    }


    /**
     * Unlike the back callback, the left view ignores WebView history and closes the screen at
     * once, with the same refresh rule.
     */
    private fun bindToolbarListeners(toolbar: MealPreSelectStatusBarBinding) {
        toolbar.llLeftView.setOnClickListener { v ->
            val currentUrl = binding.cxWebView.webView.url
            if (currentUrl != null && !isSubmitSuccessUrl(currentUrl)) {
                mmbDataHelper.forceRefreshBooking(mBookingCompoundKey)
                if (SessionStore.isLoggedIn(applicationContext) &&
                    SessionStore.isMember(applicationContext)) {
                    mmbDataHelper.expireSummaryCache()
                }
            }
            finish()
        }
    }

}
