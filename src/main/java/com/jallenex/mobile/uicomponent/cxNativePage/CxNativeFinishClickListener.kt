/*
 * Click listener that finishes the given activity, whichever view was clicked.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import android.app.Activity
import android.view.View

class CxNativeFinishClickListener(val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
    }
}
