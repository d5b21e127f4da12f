/*
 * Declares the same members as ContentHost plus bindViews, onResume and onStop, without extending
 * ContentHost.
 */
package com.jallenex.cxmobile.lrp.fragment

import android.view.View

interface LifecycleContentHost {
    fun getContentView(): View

    fun showContent()

    fun hideContent()

    fun release()

    fun bindViews()

    fun onCreate()

    fun onResume()

    fun onStop()
}
