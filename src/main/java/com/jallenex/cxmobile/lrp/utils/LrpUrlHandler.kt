package com.jallenex.cxmobile.lrp.utils

import android.content.Context
import android.content.Intent
import com.jallenex.centricloginauth.handler.CredentialManagerImpl
import com.jallenex.cxmobile.lrp.activity.SSOInAppWebViewActivity
import com.jallenex.mobile.core.navigation.UrlHandler
import com.jallenex.mobile.core.navigation.annotation.HandleUrl
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import com.orhanobut.logger.Logger

@HandleUrl(order = 300)
class LrpUrlHandler : UrlHandler {

    override fun canHandleUrl(url: String, additionalAttribute: Map<String, *>): Boolean {
        return true
    }

    override fun navigate(
        context: Context,
        url: String,
        additionalAttribute: Map<String, *>
    ) {
        val dataMobileUse = additionalAttribute[DATA_MOBILE_USE] as? String
        val highlightText = additionalAttribute[HIGHLIGHT_TEXT] as? String
        Logger.t(TAG).d("context:$context\n url: $url\n dataMobileUse: $dataMobileUse")

        if (handleDeepLink(context, dataMobileUse, url)) return
        // This is reached only when no deep link was handled. sso is left null, so
        // openInAppWebView decides SSO from the URL.
        openInAppWebView(context, null, url, highlightText)
    }

    companion object {
        const val DATA_MOBILE_USE = "dataMobileUse"
        const val HIGHLIGHT_TEXT = "highlightText"
        const val TAG = "LrpUrlHandler"

        const val ACTION_PREFIX = "action://"
        const val FRM_PREFIX = "frm://"
        private val activityMap = mapOf("forgotPasswordEnter" to "CCSIResetPasswordActivity")

        @JvmStatic
        fun navigateLrp(context: Context, dataMobileUse: String?, url: String?): Boolean {
            return handleDeepLink(context, dataMobileUse, url)
        }

        @JvmStatic
        fun openInAppBrowser(context: Context, sso: Boolean?, url: String?, highlightText: String?) {
            openInAppWebView(context, sso, url, highlightText)
        }

        @JvmStatic
        private fun handleDeepLink(context: Context, dataMobileUse: String?, url: String?): Boolean {
            val target = if (dataMobileUse.isNullOrEmpty()) url else dataMobileUse

            return when {
                target?.startsWith(ACTION_PREFIX, ignoreCase = true) == true -> {
                    // getMethod finds only public methods with no parameters. Any failure, such as
                    // a missing method, returns false so navigate falls back to the web view.
                    val methodName = target.substring(ACTION_PREFIX.length)
                    try {
                        context.javaClass.getMethod(methodName).invoke(context)
                        true
                    } catch (e: Exception) {
                        false
                    }
                }
                target?.startsWith(FRM_PREFIX, ignoreCase = true) == true -> {
                    val className = target.substring(FRM_PREFIX.length)
                    val activityName = activityMap[className] ?: (className.removePrefix("frm") + "Activity")

                    try {
                        // FLAG_ACTIVITY_NEW_TASK lets the start work when the context is not an
                        // Activity. An unknown class throws and the method returns false.
                        context.startActivity(
                            Intent(context, Class.forName("com.jallenex.cxmobile.lrp.activity.$activityName"))
                                .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                        )
                        true
                    } catch (e: Exception) {
                        false
                    }
                }
                else -> false
            }
        }

        @JvmStatic
        fun openInAppWebView(context: Context, sso: Boolean?, url: String?, highlightText: String?) {
            // An explicit sso flag wins. Otherwise SSO is used only when the URL contains the
            // domain string on this line, and a null URL means no SSO.
            val needSSO = sso ?: url?.contains("jallenex.com") ?: false

            context.startActivity(
                CxWebViewActivity.newIntent(
                    context = context,
                    title = highlightText ?: "",
                    url = url ?: "",
                    needSSO = needSSO,
                    activityClass = SSOInAppWebViewActivity::class.java,
                    credentialManagerHandlerClass = CredentialManagerImpl::class.java
                ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
            )
        }

    }
}
