package com.jallenex.mobile.basePresentation

import android.app.Activity

/**
 * Where BaseActivity gets its [ActivityHandlerInterface]: the app sets [instance] at start-up
 * to a factory that builds the handler of each activity.
 */
object ActivityHandlerProvider {

    interface ActivityHandlerProviderInterface {
        fun getActivityHandler(activity: Activity): ActivityHandlerInterface
    }

    lateinit var instance: ActivityHandlerProviderInterface
}
