/*
 * Styles an AppCompatImageView as the page's back control: the view model's useArrowBackBtn flag
 * picks an arrow or a close icon as the background, the image is stretched to the view's bounds,
 * and a click finishes the given activity.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import android.app.Activity
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.jallenex.mobile.uicomponent.R

class CxNativeBackButtonStyle(private val nativeContentViewModel: CxNativeContentViewModel,
                              private val activity: Activity) : Function1<AppCompatImageView, Unit> {
    override fun invoke(imageVew: AppCompatImageView) {
        if (nativeContentViewModel.useArrowBackBtn) {
            imageVew.setBackgroundResource(R.drawable.push_back_icon)
        } else {
            imageVew.setBackgroundResource(R.drawable.icon_close_no_bg)
        }
        imageVew.scaleType = ImageView.ScaleType.FIT_XY
        imageVew.setOnClickListener(CxNativeFinishClickListener(activity))
    }
}
