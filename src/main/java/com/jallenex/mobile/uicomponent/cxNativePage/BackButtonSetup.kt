/*
 * Styles an AppCompatImageView as the page's back button and wires its tap to
 * BackButtonClickListener. Its function type lets it be passed wherever a view-setup lambda is
 * expected, such as an AndroidView update callback.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import android.app.Activity
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.jallenex.mobile.uicomponent.R

class BackButtonSetup(private val nativeContentViewModel: CxNativeContentViewModel, private val activity: Activity) : (AppCompatImageView) -> Unit {
    override fun invoke(view: AppCompatImageView) {
        view.apply {
            // useArrowBackBtn picks the arrow icon, and otherwise the close icon is shown. Either
            // way the tap does the same thing.
            if (nativeContentViewModel.useArrowBackBtn) {
                setBackgroundResource(R.drawable.push_back_gray_icon)
            } else {
                setBackgroundResource(R.drawable.icon_close_with_bg)
            }
            scaleType = ImageView.ScaleType.FIT_XY
            setOnClickListener(BackButtonClickListener(nativeContentViewModel, activity))
        }
    }
}
