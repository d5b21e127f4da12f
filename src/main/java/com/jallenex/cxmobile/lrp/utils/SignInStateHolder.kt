package com.jallenex.cxmobile.lrp.utils

/**
 * Process-wide mutable flags for sign-in; both start false and are shared by all callers.
 */
object SignInStateHolder {
    var shouldCallCpcStatusOnSignInSuccess: Boolean = false
    var isShowAllSetCtaInFirstEnablementPage: Boolean = false
}
