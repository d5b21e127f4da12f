package com.belritra.datacapture.core.internal.sdk.init

import android.content.Context
import bridge.AppContext

/**
 * First step of the capture SDK's start-up (shrunk name kept as the code names it): keeps the
 * application context where the SDK's classes (camera lookup, feedback, backends) read it.
 */
object a_2 {
    @JvmStatic
    fun a(context: Context) {
        AppContext.applicationContext = context.applicationContext ?: context
    }
}
