/*
 * Click listener that invokes the view model's share callback when one is set and otherwise does
 * nothing.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import android.view.View

class CxNativeShareClickListener(private val nativeContentViewModel: CxNativeContentViewModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        nativeContentViewModel.shareBtnOnClickCallback?.invoke()
    }
}
