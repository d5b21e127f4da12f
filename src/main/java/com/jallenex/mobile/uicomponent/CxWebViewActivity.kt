/*
 * Shows a CXWebView in an activity that is set up from intent extras, which newIntent packs and
 * getArgument unpacks into public fields. onCreate binds the views and applies zoom and
 * multi-window settings, then creates the web client. After that it reads the extras, styles the
 * window and picks what to load, in that order; initView and initData both read the fields
 * getArgument fills. Subclasses can change the layout, the clients, the SSO step and extra
 * settings through the open methods. Back presses go through the back dispatcher to
 * onBackNavigated.
 */
package com.jallenex.mobile.uicomponent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.api3.ActivityBridge
import com.jallenex.mobile.uicomponent.passkeyWebListener.PasskeyWebListener
import java.util.HashMap

/**
 * webDomain is used only when loading a 3-D link. headerMap keeps its default unless the header
 * extra is present; newIntent never writes that extra, so callers must add it themselves.
 */
open class CxWebViewActivity(
    var webDomain: String = "",
    var headerMap: Map<String, String>? = HashMap(),
) : AppCompatActivity() {
    companion object {

        const val ARGUMENT_WEB_VIEW_TITLE = "ARGUMENT_WEB_VIEW_TITLE"
        const val ARGUMENT_WEB_VIEW_IS_CONTROLLER_VISIBLE =
            "ARGUMENT_WEB_VIEW_IS_CONTROLLER_VISIBLE"
        const val ARGUMENT_WEB_VIEW_IS_BACK_BUTTON_VISIBLE =
            "ARGUMENT_WEB_VIEW_IS_BACK_BUTTON_VISIBLE"
        const val ARGUMENT_WEB_VIEW_ENABLE_NATIVE_BACK = "ARGUMENT_WEB_VIEW_ENABLE_NATIVE_BACK"
        const val ARGUMENT_WEB_VIEW_URL = "ARGUMENT_WEB_VIEW_URL"
        /**
         * The key's string value differs from the constant's name, so read and write it only
         * through this constant.
         */
        const val ARGUMENT_WEB_THREE_D_WEB_LINK = "ARGUMENT_WEB_THREED_WEB_LINK"
        const val ARGUMENT_WEB_VIEW_HTML_DATA = "ARGUMENT_WEB_VIEW_HTML_DATA"
        const val ARGUMENT_WEB_VIEW_BASE_URL = "ARGUMENT_WEB_VIEW_BASE_URL"
        const val ARGUMENT_NEED_SSO = "ARGUMENT_NEED_SSO"
        const val ARGUMENT_WEB_VIEW_JAVA_SCRIPT = "ARGUMENT_WEB_VIEW_JAVA_SCRIPT"
        const val ARGUMENT_WEB_VIEW_HEADER = "ARGUMENT_WEB_HEADER"
        const val ARGUMENT_FORCE_EXTERNAL_BROWSER_URLS =
            "ARGUMENT_FORCE_EXTERNAL_BROWSER_URLS"
        const val ARGUMENT_CREDENTIAL_MANAGER_HANDLER_CLASS_NAME =
            "ARGUMENT_CREDENTIAL_MANAGER_HANDLER_CLASS_NAME"

        /**
         * Creates Java overloads for the trailing default parameters, so Java callers can leave
         * them out.
         */
        @JvmOverloads
        fun newIntent(
            context: Context,
            title: String = "",
            isControllerBarVisible: Boolean = true,
            isBackButtonVisible: Boolean = true,
            isEnableNativeBack: Boolean = true,
            url: String = "",
            threeDWebLink: String = "",
            needSSO: Boolean = false,
            activityClass: Class<*> = CxWebViewActivity::class.java,
            htmlData: String? = null,
            baseUrl: String? = null,
            javascriptString: String? = null,
            forceExternalBrowserUrls: Array<String>? = null,
            credentialManagerHandlerClass: Class<*>? = null,
            // Names of an earlier version of this call: the activity to open and the credential
            // manager handler class. This screen has no share icon, so showShareIcon is not used.
            showShareIcon: Boolean = false,
            classToBeRedirected: Class<*>? = null,
            authActivityToBeRedirected: Class<*>? = null,
        ): Intent {
            // classToBeRedirected wins over activityClass; if both are given, classToBeRedirected
            // is opened.
            val intent = Intent(context, classToBeRedirected ?: activityClass)
            intent.putExtra(ARGUMENT_WEB_VIEW_TITLE, title)
            intent.putExtra(ARGUMENT_WEB_VIEW_IS_CONTROLLER_VISIBLE, isControllerBarVisible)
            intent.putExtra(ARGUMENT_WEB_VIEW_IS_BACK_BUTTON_VISIBLE, isBackButtonVisible)
            intent.putExtra(ARGUMENT_WEB_VIEW_ENABLE_NATIVE_BACK, isEnableNativeBack)
            intent.putExtra(ARGUMENT_WEB_VIEW_URL, url)
            intent.putExtra(ARGUMENT_WEB_THREE_D_WEB_LINK, threeDWebLink)
            intent.putExtra(ARGUMENT_WEB_VIEW_HTML_DATA, htmlData)
            intent.putExtra(ARGUMENT_WEB_VIEW_BASE_URL, baseUrl)
            intent.putExtra(ARGUMENT_WEB_VIEW_JAVA_SCRIPT, javascriptString)
            intent.putExtra(ARGUMENT_FORCE_EXTERNAL_BROWSER_URLS, forceExternalBrowserUrls)
            intent.putExtra(ARGUMENT_NEED_SSO, needSSO)
            // Only the class name is stored. authActivityToBeRedirected wins over
            // credentialManagerHandlerClass, and if both are null the extra is null, so
            // getArgument creates no handler.
            intent.putExtra(
                ARGUMENT_CREDENTIAL_MANAGER_HANDLER_CLASS_NAME,
                (authActivityToBeRedirected ?: credentialManagerHandlerClass)?.name,
            )
            return intent
        }
    }

    var progressBar: ProgressBar? = null
    var cxWebView: CXWebView? = null
    var tvTitle: CustomTextView? = null
    var ivClose: ImageView? = null
    var url: String? = null
    var threeDWebLink = ""
    var htmlData: String? = null
    var baseUrl: String? = null
    var javascriptString: String? = null
    var needSSO: Boolean = false
    var cxWebViewClient: CXWebView.CXWebViewClient? = null
    var forceExternalBrowserUrls: Array<String>? = null
    var isBackButtonVisible: Boolean = true
    var isEnableNativeBack: Boolean = true

    /**
     * onCreate looks up ctvBrowserTitle, ivBrowserClose, browserProgressBar and cxWebView in this
     * layout. Any id that is missing leaves its field null, and every later ?. call on that field
     * is skipped.
     */
    open fun getContentView(): Int {
        return R.layout.activity_cx_web_view
    }

    open fun applyAdditionalSettings() {}

    /**
     * Called in onCreate after findViewById, so the client receives the bound cxWebView and not
     * null.
     */
    open fun getCXWebClient(): CXWebView.CXWebViewClient {
        return object : CXWebView.CXWebViewClient(cxWebView) {}
    }

    open fun getCXWebChromeClient(): CXWebView.CXWebChromeClient {
        return CXWebView.CXWebChromeClient(cxWebView)
    }

    /**
     * When needSSO is true, initData calls this in place of any page load. The default does
     * nothing, so no page is loaded unless a subclass loads one.
     */
    open fun executeSSOCall() {

    }

    /**
     * The activity finishes only when handleBackPress returns true. With native back disabled,
     * this callback still takes the press, so back does nothing.
     */
    open fun onBackNavigated() {
        if (isEnableNativeBack) {
            if (cxWebView?.handleBackPress() == true) {
                finish()
            }
        }
    }

    var webTitle = ""
    var isControllerBarVisible = true
    private fun getArgument() {
        webTitle = intent.getStringExtra(ARGUMENT_WEB_VIEW_TITLE).orEmpty()
        isControllerBarVisible =
            intent.getBooleanExtra(ARGUMENT_WEB_VIEW_IS_CONTROLLER_VISIBLE, true)
        isBackButtonVisible = intent.getBooleanExtra(ARGUMENT_WEB_VIEW_IS_BACK_BUTTON_VISIBLE, true)
        isEnableNativeBack = intent.getBooleanExtra(ARGUMENT_WEB_VIEW_ENABLE_NATIVE_BACK, true)
        url = intent.getStringExtra(ARGUMENT_WEB_VIEW_URL)?.replace("http://", "https://").orEmpty()
        threeDWebLink = intent.getStringExtra(ARGUMENT_WEB_THREE_D_WEB_LINK).orEmpty()
        if (intent.hasExtra(ARGUMENT_WEB_VIEW_HEADER)) {
            // The extra must hold a HashMap of String to String, since it is cast to that type
            // here.
            headerMap = intent.getSerializableExtra(ARGUMENT_WEB_VIEW_HEADER) as HashMap<String, String>
        }
        htmlData = intent.getStringExtra(ARGUMENT_WEB_VIEW_HTML_DATA)
        baseUrl = intent.getStringExtra(ARGUMENT_WEB_VIEW_BASE_URL)
        javascriptString = intent.getStringExtra(ARGUMENT_WEB_VIEW_JAVA_SCRIPT)
        forceExternalBrowserUrls = intent.getStringArrayExtra(ARGUMENT_FORCE_EXTERNAL_BROWSER_URLS)
        needSSO = intent.getBooleanExtra(ARGUMENT_NEED_SSO, false)
        val handlerName = intent.getStringExtra(ARGUMENT_CREDENTIAL_MANAGER_HANDLER_CLASS_NAME)
        if (handlerName != null) {
            // The handler class is created reflectively and must take the activity as its only argument
            val clazz = Class.forName(handlerName)
            // The class needs a public constructor that takes an Activity. Exceptions from
            // forName, getConstructor or newInstance are not caught here, so they leave onCreate.
            val handler = clazz.getConstructor(Activity::class.java).newInstance(this)
            // cxWebView is already bound at this point, because getArgument runs after
            // findViewById. A handler that is not an ActivityBridge is created and then dropped,
            // and no passkey listener is set.
            if (handler is ActivityBridge) {
                cxWebView?.passkeyWebListener = PasskeyWebListener(lifecycleScope, handler)
            }
        }
    }

    /**
     * The chrome client, external-browser URLs and script are set before any load, so the first
     * page uses them. After that the order is: SSO, then the 3-D link, then htmlData, then url.
     */
    private fun initData() {
        cxWebView?.apply {
            setCXWebChromeClient(getCXWebChromeClient())
            setForceExternalBrowserUrls(this@CxWebViewActivity.forceExternalBrowserUrls)
            this.setJavascriptString(this@CxWebViewActivity.javascriptString)
        }
        if (needSSO) {
            executeSSOCall()
            return
        }
        if (threeDWebLink.isNotEmpty()) {
            // Html.fromHtml decodes entities, so "&amp;" in the link becomes "&". Only this branch
            // passes headerMap and webDomain.
            cxWebView?.setUrl(
                cxWebViewClient,
                Html.fromHtml(threeDWebLink).toString(),
                headerMap,
                webDomain
            )
        } else if (!htmlData.isNullOrEmpty()) {
            // baseUrl may be null here when only htmlData was given.
            cxWebView?.setHtml(cxWebViewClient, baseUrl, htmlData, "", null)
        } else {
            // url is "" when neither a URL nor HTML data was supplied.
            cxWebView?.setUrl(cxWebViewClient, Html.fromHtml(url).toString())
        }
    }

    private fun initView() {
        tvTitle?.setTextAndConvertAmIcon(webTitle)
        ivClose?.isVisible = isBackButtonVisible
        cxWebView?.setEnableBack(isEnableNativeBack)

        // Light status and navigation bars mean dark icons, which stay readable on the white
        // status bar and the controller-coloured navigation bar set below.
        val window = window
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = true
        windowInsetsController.isAppearanceLightNavigationBars = true
        window.statusBarColor = Color.WHITE
        window.navigationBarColor =
            ContextCompat.getColor(this, R.color.in_app_browser_controller_bg)
        cxWebView?.setControllerBarVisibility(if (isControllerBarVisible) View.VISIBLE else View.GONE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the enter animation applies to this activity's opening.
        overridePendingTransition(R.anim.left_to_right, R.anim.no_animation)
        super.onCreate(savedInstanceState)
        setContentView(getContentView())
        tvTitle = findViewById(R.id.ctvBrowserTitle)
        ivClose = findViewById(R.id.ivBrowserClose)
        ivClose?.setOnClickListener { finish() }
        progressBar = findViewById(R.id.browserProgressBar)
        cxWebView = findViewById(R.id.cxWebView)
        cxWebView?.webView?.settings?.useWideViewPort = true
        cxWebView?.webView?.settings?.loadWithOverviewMode = true
        cxWebView?.webView?.settings?.setSupportZoom(true)
        cxWebView?.webView?.settings?.builtInZoomControls = true
        cxWebView?.webView?.settings?.displayZoomControls = false
        cxWebView?.setProgressBar(progressBar)
        cxWebView?.webView?.settings?.setSupportMultipleWindows(true)
        // The client is created before initData, which passes it to setUrl and setHtml; if this
        // step came later, they would receive null.
        cxWebViewClient = getCXWebClient()
        // Runs after the views are bound, because getArgument may attach the passkey listener to
        // cxWebView.
        getArgument()
        initView()
        initData()
        applyAdditionalSettings()
        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this) { onBackNavigated() }
    }

    override fun onPause() {
        super.onPause()
        // The exit animation is overridden only when the activity is finishing, not when it simply
        // moves to the background.
        if (isFinishing) {
            overridePendingTransition(0, R.anim.right_to_left)
        }
    }
}
