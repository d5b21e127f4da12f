/*
 * Hosts a payment challenge page in a WebView and turns what the page does into an activity
 * result. onCreate fills the fields through getArgument. It then lets handleUrl offer the start
 * URL to the Alipay interceptor and to outside apps. Only if the URL stays in-app does it load the
 * page: a form POST of MD, PaReq and TermUrl for "AYN", a POST of JSON-derived fields for UPI, or
 * a plain GET. ThreeDsWebViewClient watches requests for touchpoint paths and ends the activity
 * through finishWithResult, which files the result under an extra chosen by paymentType. Later
 * navigations pass back through handleUrl.
 */
package com.jallenex.mobile.payment.activity

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.coroutineScope

import com.alipay.sdk.app.PayTask
import com.jallenex.mobile.payment.R
import com.jallenex.mobile.payment.helper.InspectingWebViewClient
import com.jallenex.mobile.payment.helper.WebViewRequest
import com.jallenex.mobile.payment.service.PaymentManager
import com.jallenex.mobile.payment.service.helper.AnalyticsTracker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import localization.LocalizedStrings

import com.alipay.sdk.util.H5PayResultModel

import java.net.URLEncoder

import org.json.JSONObject

class ThreeDsWebViewActivity : AppCompatActivity() {
    /**
     * Only getArgument sets this; onReceivedError also compares failing request URLs against it,
     * so only errors of the start page are logged.
     */
    var postRequestUrl: String = ""
        private set
    private var md = ""
    private var paReq = ""
    private var termUrl = ""
    private var isEnableNativeBack = true
    /**
     * Picks both the load style in onCreate and the result extra in finishWithResult; a value
     * other than the three handled ones loads nothing and attaches no extra.
     */
    private var paymentType = "AYN"
    private var formAttributeJson: String? = null
    private var webView: WebView? = null
    /**
     * Lets the success branch run only once, so a second matching success request cannot set the
     * result and log again.
     */
    private var hasSuccessOnce = false
    private var isUpiFlow = false
    /**
     * Shares the lifecycle scope's context and job, so the Alipay fallback timer is cancelled when
     * the activity is destroyed.
     */
    private val successUrlChecking = CoroutineScope(lifecycle.coroutineScope.coroutineContext)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, because handleUrl and the load below read the fields it fills.
        getArgument()
        // A true result means handleUrl has already finished the activity, either for an alipay
        // URL or after handing a non-HTTP URL to another app, so no layout is inflated.
        val isAlipay = handleUrl(postRequestUrl, true)
        if (isAlipay) return
        setContentView(R.layout.payment_activity_three_ds_webview)
        webView = findViewById(R.id.webView)
        webView?.setBackgroundColor(Color.White.toArgb())
        // The client is attached before any load, so the very first request already passes through
        // interceptRequest.
        webView?.let { it.webViewClient = ThreeDsWebViewClient(it) }
        webView?.settings?.javaScriptEnabled = true
        when (paymentType) {
            "AYN" -> {
                // Each value is form-encoded, so an md of "a b" is sent as "MD=a+b". Missing
                // extras were turned into "", so the field is still sent with an empty value.
                val postData = "MD=${URLEncoder.encode(md, "UTF-8")}&PaReq=${URLEncoder.encode(paReq, "UTF-8")}&TermUrl=${URLEncoder.encode(termUrl, "UTF-8")}"
                webView?.postUrl(postRequestUrl, postData.toByteArray(Charsets.UTF_8))
            }
            "ALP", "APM_ADYEN" -> {
                if (isUpiFlow) {
                    // A null or empty formAttributeJson gives an empty POST body.
                    val body = buildFormBody(formAttributeJson)
                    webView?.postUrl(postRequestUrl, body.toByteArray(Charsets.UTF_8))
                } else {
                    webView?.loadUrl(postRequestUrl)
                }
            }
        }
        // Registered with this activity as lifecycle owner. Once registered, a back press neither
        // closes the activity nor steps back in the WebView.
        if (!isEnableNativeBack) onBackPressedDispatcher.addCallback(this, BackPressCallback())
    }

    fun getArgument() {
        isEnableNativeBack = intent.getBooleanExtra(ARGUMENT_WEB_VIEW_IS_NATIVE_BACK_ENABLED, true)
        postRequestUrl = intent.getStringExtra(ARGUMENT_WEB_VIEW_URL)
            ?.replace("http://", "https://")
            ?: ""
        // Falls back to the selected option's pspType, then to "AYN".
        paymentType = intent.getStringExtra(ARGUMENT_WEB_VIEW_PAYMENT_TYPE)
            ?: PaymentManager.getSelectedPaymentOptionDetail()?.pspType
                    ?: "AYN"
        formAttributeJson = intent.getStringExtra(ARGUMENT_WEB_VIEW_FORM_ATTRIBUTE_JSON)
        md = intent.getStringExtra(ARGUMENT_WEB_VIEW_MD).orEmpty()
        paReq = intent.getStringExtra(ARGUMENT_WEB_VIEW_PAREQ).orEmpty()
        termUrl = intent.getStringExtra(ARGUMENT_WEB_VIEW_TERM_URL).orEmpty()
        isUpiFlow = intent.getBooleanExtra(ARGUMENT_WEB_VIEW_IS_UPI_FLOW, false)
    }

    fun buildFormBody(
        formAttributeJson: String?
    ): String {
        // Malformed JSON makes the JSONObject constructor throw JSONException out of onCreate.
        if (formAttributeJson.isNullOrEmpty()) return ""
        val json = JSONObject(formAttributeJson)
        val keys = json.keys()
        val params = mutableListOf<String>()

        while (keys.hasNext()) {
            val key = keys.next()
            // Keys are used as they are, while values are passed through Uri.encode. For example
            // {"vpa":"a b"} gives "vpa=a%20b". optString turns numbers or nested objects into
            // their text form.
            val value = json.optString(key)
            val encodedValue = Uri.encode(value)
            params.add("$key=$encodedValue")
        }

        return params.joinToString("&")
    }

    fun handleUrl(url: String, isFirstLoad: Boolean): Boolean {
        val isHttpUrl = isHttpUrl(url)
        // Every URL, first load or not, is offered to the Alipay interceptor before the checks
        // below; it reports back through onAlipayResult.
        val payTask = PayTask(this)
        payTask.payInterceptorWithUrl(url, false) { result ->
            onAlipayResult(result)
        }

        // True means the URL was dealt with outside the WebView, which makes
        // shouldOverrideUrlLoading cancel the load. An empty URL counts as non-HTTP.
        return when {
            url.startsWith("alipay") -> {
                // Only the first load finishes the activity. Later navigations leave the page open
                // for the result callbacks.
                if (isFirstLoad) finish()
                true
            }
            !isHttpUrl -> {
                openDeepLink(Uri.parse(url))
                if (isFirstLoad) finish()
                true
            }
            else -> false
        }
    }

    fun onAlipayResult(result: H5PayResultModel?) {
        // A null result becomes "", which takes the failure branch.
        val resStatus = result?.resultCode ?: ""
        if (resStatus == "9000" || resStatus == "8000") {
            // Fallback for when Alipay reports success but the success URL is never reached
            successUrlChecking.launch {
                // The delay in seconds comes from a localized string, so "5" gives 5000 ms;
                // missing or non-numeric text gives 10 seconds.
                val delaySec = LocalizedStrings
                    .getLocalizedString(
                        "payment.adyenAlipayAutoRedirectToAppTimerSec"
                    ).toLongOrNull() ?: 10L
                val delayMs = delaySec * 1000
                delay(delayMs)
                AnalyticsTracker.sendThreeDsLog(
                    this@ThreeDsWebViewActivity,
                    "SUCCESS", "alipay success but no success_url"
                )
                // Reached only if the activity is still alive when the delay ends, because
                // destruction cancels this coroutine.
                finishWithResult(RESULT_CANCELED, resStatus)
            }
        } else {
            AnalyticsTracker.sendThreeDsLog(
                this@ThreeDsWebViewActivity,
                "FAIL", "alipay cancel or fail"
            )
            finishWithResult(RESULT_CANCELED, resStatus)
            finish()
        }
    }

    fun openDeepLink(uri: Uri): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // NEW_TASK starts the target app in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            AnalyticsTracker.sendThreeDsLog(
                this,
                "ERROR",
                "ActivityNotFoundException for deeplink: $uri"
            )
            // The URL still counts as handled even if no app can open it: the method returns true
            // either way.
            Toast.makeText(this, "No app found to handle this action", Toast.LENGTH_SHORT).show()
        }
        return true
    }

    fun finishWithResult(resultCode: Int, result: String) {
        val returnIntent = Intent()
        when (paymentType) {
            "APM_ADYEN" -> returnIntent.putExtra("EXTRA_PAYMENT_AUTHORISE_APM_ADYEN_RESULT", result)
            "ALP" -> returnIntent.putExtra("EXTRA_PAYMENT_AUTHORISE_ALIPAY_RESULT", result)
            "AYN" -> returnIntent.putExtra("EXTRA_PAYMENT_AUTHORISE_3DS_RESULT", result)
        }
        setResult(resultCode, returnIntent)
        finish()
    }

    inner class ThreeDsWebViewClient(
        webView: WebView
    ) : InspectingWebViewClient(
        webView
    ) {
        /**
         * Matching is by substring anywhere in the full URL, query included.
         */
        override fun interceptRequest(view: WebView, webViewRequest: WebViewRequest): WebResourceResponse? = webViewRequest.url.toString().let {
            when {
                (it.contains("touchpoint/success") && hasSuccessOnce.not()) -> {
                    hasSuccessOnce = true
                    finishWithResult(
                        RESULT_OK,
                        webViewRequest.body.replace(URL_SUBMIT_PARAM, "")
                    )
                    // finish() does not return early, so the log still runs after the result is
                    // set.
                    AnalyticsTracker.sendThreeDsLog(
                        this@ThreeDsWebViewActivity,
                        "SUCCESS", webViewRequest.body.replace(URL_SUBMIT_PARAM, "")
                    )
                }
                (it.contains("touchpoint/retry") || it.contains("touchpoint/failure") || it.contains("touchpoint/back")) -> {
                    AnalyticsTracker.sendThreeDsLog(
                        this@ThreeDsWebViewActivity,
                        "FAIL", webViewRequest.body.replace(URL_SUBMIT_PARAM, "")
                    )
                    finishWithResult(
                        RESULT_CANCELED,
                        webViewRequest.body.replace(URL_SUBMIT_PARAM, "")
                    )
                }
                else -> Unit
            }

            // Every request, matched or not, is passed on to the parent client.
            super.interceptRequest(view, webViewRequest)
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            // A null request compares as "", so it is logged only when postRequestUrl is also
            // empty.
            if (postRequestUrl == (request?.url?.toString()
                    ?: "")
            ) AnalyticsTracker.sendThreeDsLog(
                this@ThreeDsWebViewActivity,
                "ERROR", error.toString()
            )
            super.onReceivedError(view, request, error)
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            AnalyticsTracker.sendThreeDsLog(this@ThreeDsWebViewActivity, "ERROR", error.toString())
            super.onReceivedSslError(view, handler, error)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = this@ThreeDsWebViewActivity.handleUrl(url, false)
    }

    fun isHttpUrl(url: String): Boolean = url.startsWith("http://") || url.startsWith("https://")

    // Swallows the system back press
    private class BackPressCallback : OnBackPressedCallback(true) {
        // The callback is enabled from construction, so every press while the activity is started
        // ends here.
        override fun handleOnBackPressed() {}
    }

    companion object {
        const val ARGUMENT_WEB_VIEW_IS_NATIVE_BACK_ENABLED = "ARGUMENT_WEB_VIEW_IS_NATIVE_BACK_ENABLED"
        const val ARGUMENT_WEB_VIEW_URL = "ARGUMENT_WEB_VIEW_URL"
        const val ARGUMENT_WEB_VIEW_PAYMENT_TYPE = "ARGUMENT_WEB_VIEW_PAYMENT_TYPE"
        const val ARGUMENT_WEB_VIEW_FORM_ATTRIBUTE_JSON = "ARGUMENT_WEB_VIEW_FORM_ATTRIBUTE_JSON"
        const val ARGUMENT_WEB_VIEW_MD = "ARGUMENT_WEB_VIEW_MD"
        const val ARGUMENT_WEB_VIEW_PAREQ = "ARGUMENT_WEB_VIEW_PAREQ"
        const val ARGUMENT_WEB_VIEW_TERM_URL = "ARGUMENT_WEB_VIEW_TERM_URL"
        const val ARGUMENT_WEB_VIEW_IS_UPI_FLOW = "ARGUMENT_WEB_VIEW_IS_UPI_FLOW"
        /**
         * Removed from request bodies before they become results or log messages.
         */
        const val URL_SUBMIT_PARAM = "&=Submit"

        @JvmOverloads
        fun createIntent(
            context: Context,
            isEnableNativeBack: Boolean = true,
            postRequestUrl: String = "",
            formAttributeJson: String? = null,
            md: String? = null,
            paReq: String? = null,
            termUrl: String? = null,
            paymentType: String = "AYN",
            isUpiFlow: Boolean = false
        ): Intent =
            Intent(context, ThreeDsWebViewActivity::class.java)
                .putExtra(ARGUMENT_WEB_VIEW_IS_NATIVE_BACK_ENABLED, isEnableNativeBack)
                .putExtra(ARGUMENT_WEB_VIEW_URL, postRequestUrl)
                .putExtra(ARGUMENT_WEB_VIEW_PAYMENT_TYPE, paymentType)
                .putExtra(ARGUMENT_WEB_VIEW_FORM_ATTRIBUTE_JSON, formAttributeJson)
                .putExtra(ARGUMENT_WEB_VIEW_MD, md)
                .putExtra(ARGUMENT_WEB_VIEW_PAREQ, paReq)
                .putExtra(ARGUMENT_WEB_VIEW_TERM_URL, termUrl)
                .putExtra(ARGUMENT_WEB_VIEW_IS_UPI_FLOW, isUpiFlow)
    }
}
