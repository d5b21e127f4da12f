/*
 * Forwards a share-button tap to the view model's optional share callback, and does nothing when
 * that callback is null.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import android.view.View

class ShareButtonClickListener(private val nativeContentViewModel: CxNativeContentViewModel) : View.OnClickListener {
    override fun onClick(view: View) {
        nativeContentViewModel.shareBtnOnClickCallback?.invoke()
    }
}
