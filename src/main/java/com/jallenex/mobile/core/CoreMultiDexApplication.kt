package com.jallenex.mobile.core

import android.app.Application
import android.content.Context

/**
 * Base Application of the app. It keeps the running instance so that code without a Context
 * (view models, helpers) can reach the application context.
 */
open class CoreMultiDexApplication : Application() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Set as early as possible: content providers start before onCreate.
        appInstance = this
    }

    companion object {
        private lateinit var appInstance: CoreMultiDexApplication

        @JvmStatic
        fun getInstance(): CoreMultiDexApplication = appInstance

        @JvmStatic
        fun getAppInstance(): CoreMultiDexApplication = appInstance

        fun getAppContext(): Context = appInstance.applicationContext

        fun getApplicationContext(): Context = appInstance.applicationContext

        val instance: CoreMultiDexApplication
            @JvmName("instance") get() = appInstance

        val app: CoreMultiDexApplication
            @JvmName("app") get() = appInstance

        val applicationContext: Context
            @JvmName("applicationContextValue") get() = appInstance.applicationContext
    }
}
