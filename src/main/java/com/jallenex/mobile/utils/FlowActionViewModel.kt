package com.jallenex.mobile.utils

/** The app-wide helpers of [AppUtils] (locale code, session, web view...) under the name some Kotlin callers use. */
typealias FlowActionViewModel = AppUtils
