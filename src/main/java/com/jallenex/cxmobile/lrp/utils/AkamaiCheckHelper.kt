/*
 * Gates a caller's flow behind a traffic analysis call, enabled per app type by a localized
 * toggle. When enabled, loading is shown, the call runs in the caller's scope and its result is
 * handled on the main thread. HTTP 403 shows a blur dialog and records a page view, and any other
 * outcome, success or failure, ends in onPass.
 */
package com.jallenex.cxmobile.lrp.utils

import android.app.Activity
import android.text.TextUtils
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.uicomponent.CXStyle
import com.jallenex.mobile.uicomponent.CxBlurDialog
import config.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import localization.LocalizedStrings
import app.pages.TealiumUtils
import retrofit2.HttpException
import api.account.ApiProvider

/**
 * Akamai traffic check with a blocking "suspicious activity" dialog.
 *
 * When the check is enabled for the current app, the traffic analysis API is called.
 * If it fails with HTTP 403, the suspicious activity dialog is shown and the
 * suspicious activity page is opened; otherwise [AkamaiCheckListener.onPass] is invoked.
 *
 * The dialog texts come from [RemoteConfig].
 */
object AkamaiCheckHelper {

    /**
     * Only setLoading is abstract; onPrimaryClick and onPass have empty defaults, so implementers
     * override just what they need.
     */
    interface AkamaiCheckListener {
        /** Invoked when the dialog's primary button is tapped. */
        fun onPrimaryClick() {}

        /** Invoked when the check is disabled or does not report suspicious traffic. */
        fun onPass() {}

        /** Shows or hides the loading indicator. */
        fun setLoading(toShowLoading: Boolean)
    }

    fun checkAkamaiStatus(activity: Activity, scope: CoroutineScope, listerner: AkamaiCheckListener) {
        val appId = AppConfig.appType()
        var toggle = ""
        // Any app type other than these two leaves toggle empty, so the check is skipped and
        // onPass runs at once.
        if (appId == "CXMOBILE") {
            toggle = LocalizedStrings.getLocalizedString("ccsi.common.akamaiAPI.toggleTL")
        } else if (appId == "AMLMOBILE") {
            toggle = LocalizedStrings.getLocalizedString("ccsi.common.akamaiAPI.toggleLS")
        }
        // The match is exact and case-sensitive: a toggle of "true" or " TRUE" fails it and leads
        // to onPass with no network call.
        if (TextUtils.equals(toggle, "TRUE")) {
            listerner.setLoading(true)
            scope.launch {
                // runCatching turns any thrown exception into a failed Result, so an error other
                // than 403 ends in onPass rather than propagating.
                runCatching {
                    ApiProvider.provideApi(activity).trafficAnalyze()
                }.also {
                    // The dialog and listener callbacks touch UI, so they are switched to the main
                    // thread whatever dispatcher the scope uses.
                    withContext(Dispatchers.Main) {
                        val httpException: HttpException? = it.exceptionOrNull() as? HttpException
                        if (httpException?.code() == 403) {
                            listerner.setLoading(false)

                            val content =
                                LocalizedStrings.getLocalizedString("ccsi.common.suspiciousPopup.description")
                                    .replace(
                                        ErrorCodes.GENERIC_UUID_STR,
                                        AppLocaleUtils.getShortUuid(activity)
                                    )

                            CxBlurDialog(activity, CXStyle.SUN_STYLE)
                                .setBlurColor(-16777216)
                                .setBlurOpacity(40)
                                .setTitle(LocalizedStrings.getLocalizedString("ccsi.common.suspiciousPopup.title"))
                                .setContent(content)
                                .setPrimaryBtnStr(LocalizedStrings.getLocalizedString("ccsi.common.suspiciousPopup.close"))
                                .setCanCancelOutside(false)
                                .setDialogListener(object : CxBlurDialog.CxBlurDialogListener {
                                    override fun onPrimaryButtonClick(cxBlurDialog: CxBlurDialog) {
                                        listerner.onPrimaryClick()
                                    }

                                    override fun onSecondaryButtonClick(cxBlurDialog: CxBlurDialog) {
                                    }
                                })
                                .show()
                            // The page view is tracked right after show(), not on a button tap,
                            // with a name built as the tracker's appId followed by
                            // "/MEMBER/SUSPICIOUS_ACTIVITY".
                            TealiumUtils.getInstance().let { webNavigator ->
                                webNavigator.trackPageView(
                                    activity,
                                    String.format(
                                        "%s/MEMBER/SUSPICIOUS_ACTIVITY",
                                        TealiumUtils.getInstance().appId
                                    ), "MEMBER"
                                )
                            }
                        }
                        else {
                            // Unlike the 403 branch, this path does not call setLoading(false)
                            // before handing control to onPass.
                            listerner.onPass()
                        }
                    }
                }
            }
        }
        else
        {
            // No loading state is set on this path, so onPass is reached synchronously within
            // checkAkamaiStatus.
            listerner.onPass()
        }
    }
}
