/*
 * Shows a web page in a WebView, loading the URL passed in the fragment arguments under "urldata".
 * Links on that URL's host load in place; links to any other host open in an external browser. The
 * page client shows a progress bar when a page starts and hides it when the page finishes or hits
 * an error, and the chrome client feeds it the load progress. Pop-up windows go to an unattached
 * WebView that sends its first link outside. A JavaScript bridge named "Android" lets the page
 * open links, read localized baggage and notice text as JSON, and fire the pulled-down callback,
 * which also fires on destroy.
 */
package com.jallenex.mobile.tl.uicomponent.ui.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.jallenex.mobile.basePresentation.BaseFragment
import com.jallenex.mobile.tl.uicomponent.R
import com.jallenex.mobile.tl.uicomponent.utils.HtmlHyperlinkHandler
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import com.google.gson.Gson
import localization.LocalizedStrings

class WebViewFragment : BaseFragment() {

    /**
     * Set only in onCreate when arguments exist; onCreateView and shouldOverrideUrlLoading read
     * it, and reading it unset throws UninitializedPropertyAccessException.
     */
    private lateinit var webViewUrl: String
    /**
     * Assigned in onCreateView before loadUrl, so every client callback below finds it set.
     */
    lateinit var progressBar: ProgressBar
    companion object {
        const val TAG = "WebViewFragment"
    }

    /**
     * Gson turns the property names into JSON keys for the page script, so renaming a property
     * changes the JSON the page reads.
     */
    data class Notice(var title: String?, var content: String?)
    data class BaggageSize(
        var cabinSectionHeader: String?,
        var cabinSectionContent: String?,
        var cabinSectionImage: String?,
        var smallItemSectionHeader: String?,
        var smallItemSectionContent: String?,
        var smallItemSectionImage: String?,
        var checkinSectionHeader: String?,
        var checkinSectionContentWeight: String?,
        var checkinSectionContentWeightImage: String?,
        var checkinSectionContentPiece: String?,
        var checkinSectionContentPieceImage: String?,
        var uoRemark: String?,
        var oaRemark: String?
    )

    /**
     * Read in onCreateView when the bridge is built and again in onDestroy, so set it before the
     * view is created.
     */
    private var windowPulledDownCallback: WindowPulledDownCallback? = null

    fun setWindowPulledDownCallback(callback: WindowPulledDownCallback) {
        windowPulledDownCallback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
        arguments?.let {
            webViewUrl = it.getString("urldata").toString()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_webview, container, false)
        val webView = rootView.findViewById<WebView>(R.id.feedbackWebView)
        progressBar = rootView.findViewById(R.id.progressBar)
        webView.apply {

            // A wide viewport with overview mode fits the page width to the screen; pinch zoom
            // stays on while the on-screen zoom buttons are hidden.
            this.settings.useWideViewPort = true
            this.settings.loadWithOverviewMode = true
            this.settings.setSupportZoom(true)
            this.settings.builtInZoomControls = true;
            this.settings.displayZoomControls = false;

            // With multiple windows on, window.open and target=_blank links go to onCreateWindow
            // instead of loading in this view.
            this.settings.setSupportMultipleWindows(true)
            this.settings.javaScriptEnabled = true
            this.settings.domStorageEnabled = true
            this.webViewClient = mWebViewClient
            this.webChromeClient = mVebChromeClient
            // The bridge keeps the callback as it is at this moment, so a callback set later never
            // reaches the page's calls.
            this.addJavascriptInterface(WebJsInterface(context, windowPulledDownCallback), "Android")
            this.loadUrl(webViewUrl)
        }
        return rootView
    }

    override fun onDestroy() {
        // Fires before super.onDestroy even if a bridge method already fired it, so a listener can
        // get it twice.
        windowPulledDownCallback?.onPulledDown()
        super.onDestroy()
    }


    private val mWebViewClient = object : WebViewClient() {
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            // Hosts must match exactly: with webViewUrl on host "a.site", a link to "a.site/page"
            // reloads here, while "b.a.site" or a URL with no host, such as mailto:, goes to the
            // external browser. Returning true means the WebView never loads the URL itself.
            val host = Uri.parse(url).host
            if (host != null && host == Uri.parse(webViewUrl).host) {
                webView.loadUrl(url)
            } else {
                HtmlHyperlinkHandler.openExternalBrowser(webView.context, url)
            }
            return true
        }

        @Deprecated("Deprecated in Java", ReplaceWith("progressBar.visibility = View.GONE", "android.view.View"))
        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            progressBar.visibility = View.GONE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // Hides the bar only if it is still shown, since an error callback may already have
            // hidden it.
            if (progressBar.visibility == View.VISIBLE) {
                progressBar.visibility = View.GONE
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

            progressBar.visibility = View.VISIBLE
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            progressBar.visibility = View.GONE
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // Cancelling stops the load of the resource whose certificate failed, instead of going
            // on with it.
            handler?.cancel()
            progressBar.visibility = View.GONE
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            // This fires for sub-resources too, so a failing image can hide the bar while the main
            // page is still loading; onPageStarted shows it again on the next navigation.
            progressBar.visibility = View.GONE
        }
    }

    private val mVebChromeClient = object : WebChromeClient() {

        override fun onCreateWindow(
            view: WebView,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message
        ): Boolean {
            // This view is never added to the layout; its client sends whatever URL the pop-up
            // first navigates to out to the external browser.
            val newWebView = WebView(view.context)
            newWebView.webViewClient = object : WebViewClient() {
                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    HtmlHyperlinkHandler.openExternalBrowser(view.context, url)
                    return true
                }
            }
            // If obj is not a transport, the message is still sent, but with no WebView for the
            // new window.
            val transport = resultMsg.obj as? WebView.WebViewTransport
            transport?.webView = newWebView
            resultMsg.sendToTarget()
            return true
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // Passes the value straight through, from 0 to 100.
            progressBar.progress = newProgress
            super.onProgressChanged(view, newProgress)
        }


    }

    /**
     * JavaScript calls run on a WebView background thread, not the main thread, so these methods
     * touch no views.
     */
    class WebJsInterface(private val mContext: Context,
                         private val callback: WindowPulledDownCallback?) {

        @JavascriptInterface
        fun externalBroswer(url: String) {
            // Fires the callback first so the listener hears of it before the new activity starts.
            callback?.onPulledDown()
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )
            // The browsable category, with component and selector cleared, keeps the intent
            // implicit, so it resolves only to activities that accept browsable VIEW intents for
            // this URI.
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null
            mContext.startActivity(intent)
        }

        @JavascriptInterface
        fun linkOnClick(url: String) {
            callback?.onPulledDown()
            // Unlike externalBroswer, this opens the URL in the app's own CxWebViewActivity.
            mContext.startActivity(
                CxWebViewActivity
                    .newIntent(
                        context = mContext,
                        url = url
                    )
            )
        }

        @JavascriptInterface
        fun getBaggagePage(): String {
            // Each of the thirteen texts is a separate lookup by key, and any of them may come
            // back null.
            val cabinSectionHeader = LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.sizePageCabinSectionHeader")
            val cabinSectionContent = LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.sizePageCabinSectionContent")
            val cabinSectionImage = LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.sizePageCabinSectionImage")
            val smallItemSectionHeader = LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.sizePageSmallItemSectionHeader")
            val smallItemSectionContent = LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.sizePageSmallItemSectionContent")
            val smallItemSectionImage = LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.sizePageSmallItemSectionImage")
            val checkinSectionHeader = LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.sizePageCheckinSectionHeader")
            val checkinSectionContentWeight = LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.sizePageCheckinSectionContentWeight")
            val checkinSectionContentWeightImage = LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.sizePageCheckinSectionWeightImage")
            val checkinSectionContentPiece = LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.sizePageCheckinSectionContentPiece")
            val checkinSectionContentPieceImage = LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.sizePageCheckinSectionPieceImage")
            val uoRemark = LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.sizePageCabinSectionUoRemark")
            val oaRemark = LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.sizePageCabinSectionOaRemark")

            val gson = Gson()
            val baggageSize = BaggageSize(
                cabinSectionHeader,
                cabinSectionContent,
                cabinSectionImage,
                smallItemSectionHeader,
                smallItemSectionContent,
                smallItemSectionImage,
                checkinSectionHeader,
                checkinSectionContentWeight,
                checkinSectionContentWeightImage,
                checkinSectionContentPiece,
                checkinSectionContentPieceImage,
                uoRemark,
                oaRemark
            )
            // Gson leaves out null properties by default, so a text missing from the lookup has no
            // key at all in the JSON rather than a null value.
            return gson.toJson(baggageSize)
        }

        @JavascriptInterface
        fun getNoticePage(): String {
            // Returns JSON of the form {"title":...,"content":...}, with the same rule for null
            // texts as getBaggagePage.
            val gson = Gson()
            val title = LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.noticePageTitle")
            val content = LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.noticePageContent")
            val notice = Notice(title, content)
            return gson.toJson(notice)
        }
    }

    /**
     * One-method listener used by both onDestroy and the bridge's link methods.
     */
    interface WindowPulledDownCallback {
        fun onPulledDown()
    }
}
