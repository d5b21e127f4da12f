/*
 * Hosts a web view whose page URL is first exchanged through SsoUrlLauncher, and which answers
 * page file-upload requests with the system chooser. executeSSOCall passes url to the launcher,
 * whose callback hides the loading placeholder and loads the returned URL. For uploads, the chrome
 * client stores the page's callback and launches the chooser intent; onFileChooserResult later
 * hands that callback either one Uri or null. onCreate fixes portrait orientation and styles the
 * system bars.
 */
package com.jallenex.cxmobile.lrp.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.jallenex.cxmobile.lrp.sso.SsoUrlLauncher
import com.jallenex.cxmobile.lrp.utils.extension.setNavigationBarColor2
import com.jallenex.mobile.uicomponent.CXWebView
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import com.jallenex.mobile.uicomponent.R

/**
 * Placeholder activity to load WebView contents with SSO handling.
 */
class SSOInAppWebViewActivity : CxWebViewActivity() {
    /**
     * Holds the page's upload callback between launching the chooser and receiving its result.
     */
    private var fileChooserValueCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Created as a property initializer so registration happens before the activity starts, as the
     * Activity Result API requires.
     */
    private val fileChooserResultLauncher = registerFileChooserLauncher()

    private fun onFileChooserResult(result: ActivityResult) {
        val intent = result.data
        val path = intent?.dataString
        // Only an OK result whose data string is non-blank yields a one-element Uri array.
        if (result.resultCode == Activity.RESULT_OK && !path.isNullOrBlank()) {
            fileChooserValueCallback?.onReceiveValue(arrayOf(Uri.parse(path)))
        } else {
            // Cancelled or empty results still answer with null, which tells the page that no file
            // was chosen.
            fileChooserValueCallback?.onReceiveValue(null)
        }
    }

    private fun registerFileChooserLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onFileChooserResult(result) }
    }

    /**
     * Load the URL using SSO methods.
     */
    private fun onCompleted(
        ssoUrl: String,
        @Suppress("unused") e: Exception?
    ) {
        // Disabling loading dialog now that the SSO URL is ready to load
        cxWebView?.hideLoadingPlaceholder()
        // Load the SSO URL
        cxWebView?.setUrl(cxWebViewClient, ssoUrl, headerMap, webDomain)
    }

    /**
     * Call the SSO API to get [url] in a WebView.
     */
    override fun executeSSOCall() {
        // Nothing loads while url is null.
        url?.let {
            SsoUrlLauncher.openWithSso(this, it) { ssoUrl, e -> onCompleted(ssoUrl, e) }
        }
    }

    override fun getCXWebChromeClient(): CXWebView.CXWebChromeClient =
        object : CXWebView.CXWebChromeClient(cxWebView) {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams?
            ): Boolean {
                try {
                    // Stored before launching, since the result arrives later through
                    // onFileChooserResult.
                    fileChooserValueCallback = filePathCallback
                    fileChooserResultLauncher.launch(
                        fileChooserParams?.createIntent()
                            ?: return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
                    )
                    return true
                } catch (ex: ActivityNotFoundException) {
                    // No activity can handle the chooser intent, so the base client decides.
                    return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Clearing the translucent status flag and drawing bar backgrounds lets the transparent
        // statusBarColor take effect; the navigation bar becomes white with a light-background
        // style.
        window.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            this@SSOInAppWebViewActivity.setNavigationBarColor2(
                R.color.cx_white,
                lightBackground = true
            )
        }
    }
}
