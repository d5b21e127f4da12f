/*
 * Declares how a host exposes, shows, hides, creates and releases a content view.
 */
package com.jallenex.cxmobile.lrp.fragment

import android.view.View

interface ContentHost {
    fun getContentView(): View

    fun showContent()

    fun hideContent()

    fun release()

    fun onCreate()
}
