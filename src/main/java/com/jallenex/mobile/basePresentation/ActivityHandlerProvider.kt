package com.jallenex.mobile.basePresentation

import android.app.Activity

/**
 * Where BaseActivity gets its [ActivityHandlerInterface]: the app sets [instance] at start-up
 * to a factory that builds the handler of each activity. A program that sets none (the IFE
 * catalogue's own) leaves its activities without a handler, as BaseActivity allows.
 */
object ActivityHandlerProvider {

    interface ActivityHandlerProviderInterface {
        fun getActivityHandler(activity: Activity): ActivityHandlerInterface?
    }

    var instance: ActivityHandlerProviderInterface = object : ActivityHandlerProviderInterface {
        override fun getActivityHandler(activity: Activity): ActivityHandlerInterface? = null
    }
}
