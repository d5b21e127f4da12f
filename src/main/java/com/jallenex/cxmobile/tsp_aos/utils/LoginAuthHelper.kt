package com.jallenex.cxmobile.tsp_aos.utils

import app.auth.flow.LoginSessionType
import com.jallenex.centricloginauth.util.LoginSessionPrefs
import com.jallenex.mobile.core.CoreMultiDexApplication
import phone.LoginMode

/**
 * Helper object for checking login authentication status.
 * Simplifies login session type checks across the codebase.
 */
object LoginAuthHelper {

    /**
     * Gets the current authentication type.
     *
     * @return LoginSessionType, or null if none is stored.
     */
    val authType: LoginSessionType?
        get() = LoginSessionPrefs.getInstance()
            .getLoginSessionType(CoreMultiDexApplication.getInstance())

    /**
     * Passkey sessions count as two-factor; no session or any other type means guest.
     */
    val loginMode: LoginMode
        get() = when (authType) {
            LoginSessionType.OneFA -> LoginMode.SIGN_IN_WITH_1FA
            LoginSessionType.MFA, LoginSessionType.Passkey -> LoginMode.SIGN_IN_WITH_2FA
            else -> LoginMode.GUEST
        }

    /**
     * Returns whether the currently logged-in user is using 1FA authentication.
     */
    val isOneFactorAuth: Boolean
        get() = authType == LoginSessionType.OneFA
}
