/*
 * Gives an image view the share icon, stretched to its bounds, and a click listener that forwards
 * taps to the view model.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.jallenex.mobile.uicomponent.R

class ShareButtonSetup(private val nativeContentViewModel: CxNativeContentViewModel) : (AppCompatImageView) -> Unit {
    override fun invoke(view: AppCompatImageView) {
        view.apply {
            setBackgroundResource(R.drawable.icon_share_with_bg)
            scaleType = ImageView.ScaleType.FIT_XY
            // Each call attaches a new listener, which replaces any previous one.
            setOnClickListener(ShareButtonClickListener(nativeContentViewModel))
        }
    }
}
