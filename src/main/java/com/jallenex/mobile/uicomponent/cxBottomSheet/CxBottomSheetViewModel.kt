/*
 * Tracks a web page's loading state for a bottom sheet and exposes it as LiveData. The
 * WebViewClient sets webStatus as a page starts, fails or finishes, and the WebChromeClient sets
 * webProgress. showWebView follows webStatus through a MediatorLiveData source: it becomes false
 * on failure and true on success. The error and refresh texts are read from localized strings when
 * the view model is built. All values are written with setValue, which LiveData allows only on the
 * main thread.
 */
package com.jallenex.mobile.uicomponent.cxBottomSheet

import android.app.Application
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import localization.LocalizedStrings

class CxBottomSheetViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Only FAIL and SUCCESS change visibility; LOADING leaves it as it was.
     */
    companion object {
        const val STATUS_LOADING = 1
        const val STATUS_FAIL = 2
        const val STATUS_SUCCESS = 3
    }

    /**
     * Holds no value until the first FAIL or SUCCESS, so a reload after a success keeps the web
     * view shown while loading.
     */
    var showWebView = MediatorLiveData<Boolean>()
    var webStatus = MutableLiveData<Int>()
    var webProgress = MutableLiveData<Int>()
    var webErrorMsg = MutableLiveData<String>(LocalizedStrings.getLocalizedString("lrp.compoment.bottomSheet.errorMessage"))
    var webRefreshMsg = MutableLiveData<String>(LocalizedStrings.getLocalizedString("lrp.compoment.bottomSheet.tapToRefresh"))

    init {
        // The web view is shown or hidden as the page status changes
        showWebView.addSource(webStatus) { updateWebViewVisibility(it) }
    }

    val webViewClient = object : WebViewClient() {


        // Each page start resets the status to LOADING, which lets onPageFinished promote it
        // later.
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            webStatus.value = STATUS_LOADING
        }

        // A non-null URL is loaded into the same view, and returning true stops the system from
        // handling it elsewhere.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return if(url!=null) {
                view?.loadUrl(url)
                true
            } else super.shouldOverrideUrlLoading(view, url as String?)
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            webStatus.value = STATUS_FAIL
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // onPageFinished also fires after an error, so a start, then an error, then a finish
            // leaves the status at FAIL instead of SUCCESS.
            if (webStatus.value == STATUS_LOADING) {
                webStatus.value = STATUS_SUCCESS
            }
        }

        // An HTTP error response for the main frame marks the whole page as failed.
        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            if (request?.isForMainFrame == true) {
                webStatus.value = STATUS_FAIL
            }
        }

        // The handler is told to cancel, and the status becomes a failure.
        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            handler?.cancel()
            webStatus.value = STATUS_FAIL
        }

        // Unlike the HTTP error handler, this fails the page for any request, including
        // subresources.
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            webStatus.value = STATUS_FAIL
        }
    }

    val webChromeClient = object : WebChromeClient() {

        override fun onProgressChanged(view: WebView?, progress: Int) {
            // Progress is passed through as reported, from 0 to 100.
            webProgress.value = progress
        }
    }

    private fun updateWebViewVisibility(status: Int?) {
        // LOADING and null match no branch, so visibility stays unchanged.
        when(status) {
            STATUS_FAIL -> showWebView.value = false
            STATUS_SUCCESS -> showWebView.value = true
        }
    }
}
