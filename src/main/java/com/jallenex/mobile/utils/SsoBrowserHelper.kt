/*
 * Prepares and opens the confirmation dialog shown before sending the user to an external URL.
 * buildSsoModel fills an SsoViewModel with a localized title, message and two button labels,
 * choosing either the member or the non-member text set. launchSso passes that model to
 * SsoUrlLauncher.openWithDialog along with the withSso flag and the optional callback.
 */
package com.jallenex.mobile.utils

import android.app.Activity
import com.jallenex.cxmobile.lrp.sso.SsoUrlLauncher
import com.jallenex.cxmobile.lrp.sso.SsoViewModel
import com.jallenex.mobile.handlers.MessageHandler
import app.login.SessionStore

/**
 * Builds a [SsoViewModel] for SSO-related browser flows and forwards to
 * [SsoUrlLauncher].
 */
class SsoBrowserHelper {
    companion object {
        fun launchSso(
            mActivity: Activity,
            urlString: String,
            withSso: Boolean,
            callBack: SsoUrlLauncher.SsoDialogCallback?,
        ) {
            val ssoModel = buildSsoModel(mActivity, urlString)
            SsoUrlLauncher.openWithDialog(mActivity, ssoModel, withSso, callBack)
        }

        /**
         * Looks up a static localized string by its key through MessageHandler.
         */
        fun translate(i18nStaticValues: String): String =
            MessageHandler.getStaticValue(i18nStaticValues)

        fun buildSsoModel(mActivity: Activity, urlString: String): SsoViewModel {
            val ssoModel = SsoViewModel(mActivity.application)
            // Both checks must hold. A logged-in user who is not a member gets the non-member
            // texts for all four labels, and so does any logged-out user.
            val isLogin =
                SessionStore.isLoggedIn(mActivity.applicationContext) &&
                    SessionStore.isMember(mActivity.applicationContext)
            ssoModel.alertTitle = translate(
                if (isLogin) "lrp.externalBrowserPopUpSSO.member.title" else "lrp.externalBrowserPopUp.nonmember.title",
            )
            ssoModel.alertMessage = translate(
                if (isLogin) "lrp.externalBrowserPopUpSSO.member.content" else "lrp.externalBrowserPopUp.nonmember.content",
            )
            ssoModel.primaryButtonTitle = translate(
                if (isLogin) "lrp.externalBrowserPopUpSSO.member.CTA" else "lrp.externalBrowserPopUp.nonmember.CTA",
            )
            ssoModel.secondaryButtonTitle = translate(
                if (isLogin) "lrp.externalBrowserPopUpSSO.member.cancel" else "lrp.externalBrowserPopUp.nonmember.cancel",
            )
            // The URL is stored unchanged, and the model is returned without being shown.
            ssoModel.targetUrl = urlString
            return ssoModel
        }
    }
}
