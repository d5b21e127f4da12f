package com.jallenex.cxmobile.lrp.utils

/**
 * Process-wide mutable flags for sign-in; both start false and are shared by all callers.
 */
object SignInStateHolder {
    var shouldCallCpcStatusOnSignInSuccess: Boolean = false
    var isShowAllSetCtaInFirstEnablementPage: Boolean = false
    private var signInFinished: Boolean = false

    /** Turned on at app start: a successful sign-in then also refreshes the CPC status. */
    fun setEnabled(enabled: Boolean) {
        shouldCallCpcStatusOnSignInSuccess = enabled
    }

    fun isCpcRefreshRequired(): Boolean = shouldCallCpcStatusOnSignInSuccess

    fun setSignInFinished(finished: Boolean) {
        signInFinished = finished
    }

    fun isSignInFinished(): Boolean = signInFinished
}
