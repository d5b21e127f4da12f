package com.jallenex.mobile.uicomponent.passkeyWebListener

import android.net.Uri
import android.webkit.WebView
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebViewCompat
import app.api3.ActivityBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Bridge between a web page's WebAuthn calls and the platform passkeys. CXWebView registers it
 * as the "__webauthn_interface__" message listener and injects a script that forwards
 * navigator.credentials.create/get as {"type": "create"|"get", "request": {...}} messages.
 * "create" runs the registration flow ([ActivityBridge.fetchJson]), "get" the authentication
 * flow ([ActivityBridge.submitJson]). The reply is a JSON array [status, data, type]: status
 * "success" with the credential JSON, else an error message.
 *
 * One request runs at a time, only from the main frame of an https page. A page load while a
 * request runs dooms it: its result is dropped.
 */
class PasskeyWebListener(
    private val coroutineScope: CoroutineScope,
    private val credentialManagerHandler: ActivityBridge
) : WebViewCompat.WebMessageListener {

    private var havePendingRequest = false
    private var pendingRequestIsDoomed = false

    override fun onPostMessage(
        view: WebView,
        message: WebMessageCompat,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: JavaScriptReplyProxy
    ) {
        val data = message.data ?: return
        onRequest(data, sourceOrigin, isMainFrame, replyProxy)
    }

    private fun onRequest(data: String, sourceOrigin: Uri, isMainFrame: Boolean, reply: JavaScriptReplyProxy) {
        val json = try {
            JSONObject(data)
        } catch (e: Exception) {
            return
        }
        val type = json.optString(TYPE_KEY)
        val request = json.optJSONObject(REQUEST_KEY)?.toString() ?: json.optString(REQUEST_KEY)
        if (havePendingRequest) {
            postError(reply, "The request already in progress", type)
            return
        }
        if (!isMainFrame) {
            postError(reply, "Requests from subframes are not supported", type)
            return
        }
        if (!"https".equals(sourceOrigin.scheme, ignoreCase = true)) {
            postError(reply, "WebAuthn not permitted for current URL", type)
            return
        }
        when (type) {
            CREATE_UNIQUE_KEY -> runFlow(reply, type) { credentialManagerHandler.fetchJson(request) }
            GET_UNIQUE_KEY -> runFlow(reply, type) { credentialManagerHandler.submitJson(request) }
            else -> postError(reply, "Incorrect request json", type)
        }
    }

    private fun runFlow(reply: JavaScriptReplyProxy, type: String, flow: suspend () -> JSONObject) {
        havePendingRequest = true
        pendingRequestIsDoomed = false
        coroutineScope.launch {
            try {
                val result = flow()
                if (!pendingRequestIsDoomed) {
                    reply.postMessage(JSONArray().put(STATUS_SUCCESS).put(result).put(type).toString())
                }
            } catch (e: Exception) {
                if (!pendingRequestIsDoomed) {
                    postError(reply, e.message ?: e.javaClass.simpleName, type)
                }
            } finally {
                havePendingRequest = false
                pendingRequestIsDoomed = false
            }
        }
    }

    private fun postError(reply: JavaScriptReplyProxy, message: String, type: String) {
        reply.postMessage(JSONArray().put(STATUS_ERROR).put(message).put(type).toString())
    }

    /**
     * Called when the web view starts loading a page: a request still running belongs to the
     * old page, so its result is not delivered.
     */
    fun onPageStarted() {
        if (havePendingRequest) {
            pendingRequestIsDoomed = true
        }
    }

    companion object {
        const val INTERFACE_NAME = "__webauthn_interface__"
        private const val TYPE_KEY = "type"
        private const val REQUEST_KEY = "request"
        private const val CREATE_UNIQUE_KEY = "create"
        private const val GET_UNIQUE_KEY = "get"
        private const val STATUS_SUCCESS = "success"
        private const val STATUS_ERROR = "error"
    }
}
