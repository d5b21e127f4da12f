/*
 * Declares a hook that decides, for a given activity, web view and request, whether URL loading is
 * overridden.
 */
package com.jallenex.mobile.uicomponent.handler

import android.app.Activity
import android.webkit.WebResourceRequest
import android.webkit.WebView

interface CxWebViewHandler {

    fun shouldOverrideUrlLoading(activity: Activity, view: WebView, request: WebResourceRequest): Boolean
}
