/*
 * Registers a process-wide AppContext at startup, built from WebViewCallbacks and this
 * application.
 */
package com.jallenex.mobile.ifecatalog.presentation

import android.app.Application
import app.network3.AppContext

class IfeCatalogApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Application.onCreate runs before any activity is created, so the activity's AppContext
        // check sees this instance.
        registerListener()
    }

    fun registerListener() {
        AppContext.setInstance(object : AppContext(WebViewCallbacks(), this@IfeCatalogApplication) {})
    }
}
