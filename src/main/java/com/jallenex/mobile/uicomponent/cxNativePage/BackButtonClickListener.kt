/*
 * Handles a back-button tap by first running the view model's optional back callback, if one is
 * set, then finishing the hosting activity.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import android.app.Activity
import android.view.View

class BackButtonClickListener(private val nativeContentViewModel: CxNativeContentViewModel, private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View) {
        nativeContentViewModel.backButtonOnClickCallback?.invoke()
        activity.finish()
    }
}
