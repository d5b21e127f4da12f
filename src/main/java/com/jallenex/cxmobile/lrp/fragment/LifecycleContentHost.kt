package com.jallenex.cxmobile.lrp.fragment

import android.view.View

/**
 * A host whose view follows create, resume and stop lifecycle callbacks.
 */
interface LifecycleContentHost {
    val view: View

    fun show()

    fun hide()

    fun dispose()

    fun refresh()

    fun onCreate()

    fun onResume()

    fun onStop()
}
