/*
 * Decides whether a URL goes through single sign-on and then opens it. openWithSso does this
 * silently, and openWithDialog asks first in a blur dialog. Both rely on needsSso, which reads the
 * app name from the LRP config and picks a localized list of wildcard URL patterns for which SSO
 * is turned off. Any URL that matches a pattern skips SSO. openWithDialog builds its dialog from
 * SsoViewModel and passes button and outside taps to SsoDialogListener and
 * SsoOutsideClickListener, and those paths end in launchBrowser.
 */
package com.jallenex.cxmobile.lrp.sso

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import com.jallenex.centricloginauth.extension.singleSignOn
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.mobile.appconfig.AppConfigManager
import com.jallenex.mobile.uicomponent.CXStyle
import com.jallenex.mobile.uicomponent.CxBlurDialog
import localization.LocalizedStrings

object SsoUrlLauncher {

    private const val LIFESTYLE_DISABLESSO = "lrp.lifestyle.disableSSOURL"
    private const val TRAVEL_DISABLESSO = "lrp.travel.disableSSOURL"
    private const val CX_APP = "CXMOBILE"
    private const val LS_APP = "AMLMOBILE"
    private const val DIALOG_BLUR_OPACITY = 40
    private const val ASTERISK = "*"

    interface SsoDialogCallback {
        fun onComplete()
    }

    fun launchBrowser(
        activity: Activity,
        url: String,
        blurDialogCallback: SsoDialogCallback? = null,
    ) {
        // Completion is reported before the intent is started, so callers hear of it even if
        // startActivity throws.
        blurDialogCallback?.onComplete()
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        activity.startActivity(intent)
    }

    fun openWithSso(
        context: Context,
        targetUrl: String,
        isNeedSSO: Boolean = true,
        completion: (url: String, error: Exception?) -> Unit,
    ) {
        // SSO runs only when both the caller's flag and the disable list allow it. Otherwise
        // completion is called at once with the unchanged URL and a null error.
        if (isNeedSSO && needsSso(targetUrl)) {
            SessionHandler.singleSignOn(context, targetUrl, completion)
        } else {
            completion(targetUrl, null)
        }
    }

    @JvmOverloads
    fun openWithDialog(
        activity: Activity,
        viewModel: SsoViewModel,
        isNeedSSO: Boolean = true,
        blurDialogCallback: SsoDialogCallback? = null,
    ) {
        // A URL on the disable list opens at once with no dialog, whatever isNeedSSO says.
        if (!needsSso(viewModel.targetUrl)) {
            launchBrowser(activity, viewModel.targetUrl, blurDialogCallback)
            return
        }

        CxBlurDialog(activity, CXStyle.SUN_STYLE).apply {
            setBlurColor(Color.BLACK)
            setBlurOpacity(DIALOG_BLUR_OPACITY)
            setTitle(viewModel.alertTitle)
            setContent(viewModel.alertMessage)
            setPrimaryBtnStr(viewModel.primaryButtonTitle)
            setSecondaryBtnStr(viewModel.secondaryButtonTitle)
            setCanCancelOutside(true)

            setDialogListener(
                SsoDialogListener(
                    viewModel,
                    isNeedSSO,
                    activity,
                    blurDialogCallback
                )
            )
            setOutsideListener(
                SsoOutsideClickListener(
                    viewModel,
                    blurDialogCallback
                )
            )
        }.show()
    }

    fun needsSso(url: String): Boolean {
        val appName = (AppConfigManager.create().configData["LRP"] as? Map<*, *>)
            ?.get("applicationName") as? String

        // Only the two known app names pick a list. Any other or missing name gives an empty list,
        // so every URL then needs SSO.
        val disableSsoUrlArray = when (appName) {
            CX_APP -> LocalizedStrings.getEntryValueList(TRAVEL_DISABLESSO)
            LS_APP -> LocalizedStrings.getEntryValueList(LIFESTYLE_DISABLESSO)
            else -> ArrayList<String>()
        }
        // find returns the first matching pattern. A null result means no pattern matched, so SSO
        // is needed.
        return disableSsoUrlArray.find { matchesWildcard(it, url) } == null
    }

    fun matchesWildcard(
        pattern: String,
        url: String,
    ): Boolean {
        // A pattern matches when every piece between asterisks occurs somewhere in the URL, in any
        // order. For example, "a*c" splits into "a" and "c" and matches "xcya". An empty piece, as
        // a leading asterisk gives, matches any URL.
        val parts = pattern.split(ASTERISK).takeIf { it.isNotEmpty() } ?: listOf(pattern)
        return parts.firstOrNull { part ->
            !url.contains(part)
        } == null
    }
}
