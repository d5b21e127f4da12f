/*
 * Receives activity lifecycle and page-entry events; implementers must handle created, save-state,
 * resumed and stopped, while destroyed, paused, started and page-entered default to doing nothing.
 */
package com.jallenex.cxmobile.router

import android.app.Activity

interface ActivityListener {
    fun onActivityCreated(mActivity: Activity)
    fun onActivitySaveInstanceState(mActivity: Activity)
    fun onActivityDestroyed(mActivity: Activity) {
    }
    fun onActivityPaused(mActivity: Activity){
    }
    fun onActivityResumed(mActivity: Activity)
    fun onActivityStarted(mActivity: Activity) {
    }
    fun onActivityStopped(mActivity: Activity)
    fun onPageEntered(mActivity: Activity, sourcePage: String){
    }
}
