package com.jallenex.mobile.payment.helper

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import android.webkit.WebView

/**
 * JavaScript bridge of [InspectingWebViewClient]: the injected page script reports each form
 * submission, XMLHttpRequest and fetch (URL and body) before the page sends it, so
 * shouldInterceptRequest, which sees no request bodies, can pair a URL with its body.
 */
class WebInterceptionBridge(webView: WebView) {

    /** What the page reported for one request. */
    data class RecordedRequest(val url: String, val body: String)

    private val recordedRequests = mutableListOf<RecordedRequest>()

    init {
        @SuppressLint("JavascriptInterface")
        webView.addJavascriptInterface(this, INTERFACE_NAME)
    }

    /** The latest recorded request of [url], taken out of the records; null when none was reported. */
    fun intercept(url: String): RecordedRequest? = synchronized(recordedRequests) {
        val recorded = recordedRequests.lastOrNull { it.url == url } ?: return null
        recordedRequests.remove(recorded)
        recorded
    }

    @JavascriptInterface
    fun recordRequest(url: String, body: String) {
        synchronized(recordedRequests) {
            recordedRequests.add(RecordedRequest(url, body))
        }
    }

    companion object {
        private const val INTERFACE_NAME = "RequestInspection"

        /**
         * Hooks form submission, XMLHttpRequest.send and fetch of the loaded page (once per page),
         * then runs [extraJavaScript]. Form bodies are encoded as the browser posts them
         * (application/x-www-form-urlencoded, every element with a value, unchecked boxes left out).
         */
        fun inject(webView: WebView, extraJavaScript: String) {
            webView.evaluateJavascript(SCRIPT + extraJavaScript, null)
        }

        private val SCRIPT = """
            (function() {
              if (window.__requestInspection) return;
              window.__requestInspection = true;
              function abs(u) { try { return new URL(u, document.baseURI).href; } catch (e) { return String(u); } }
              function enc(s) { return encodeURIComponent(s == null ? '' : s).replace(/%20/g, '+'); }
              function formBody(form) {
                var parts = [];
                for (var i = 0; i < form.elements.length; i++) {
                  var e = form.elements[i];
                  if (e.value === undefined) continue;
                  if ((e.type === 'checkbox' || e.type === 'radio') && !e.checked) continue;
                  parts.push(enc(e.name) + '=' + enc(e.value));
                }
                return parts.join('&');
              }
              function record(url, body) { $INTERFACE_NAME.recordRequest(abs(url), body == null ? '' : String(body)); }
              function onSubmit(form) { record(form.action || location.href, formBody(form)); }
              document.addEventListener('submit', function(ev) { onSubmit(ev.target); }, true);
              var submit = HTMLFormElement.prototype.submit;
              HTMLFormElement.prototype.submit = function() { onSubmit(this); return submit.apply(this, arguments); };
              var open = XMLHttpRequest.prototype.open;
              var send = XMLHttpRequest.prototype.send;
              XMLHttpRequest.prototype.open = function(method, url) { this.__inspectedUrl = url; return open.apply(this, arguments); };
              XMLHttpRequest.prototype.send = function(body) { record(this.__inspectedUrl, body); return send.apply(this, arguments); };
              if (window.fetch) {
                var originalFetch = window.fetch;
                window.fetch = function(input, init) {
                  var url = typeof input === 'string' ? input : (input && input.url);
                  record(url, init && init.body);
                  return originalFetch.apply(this, arguments);
                };
              }
            })();
        """.trimIndent()
    }
}
