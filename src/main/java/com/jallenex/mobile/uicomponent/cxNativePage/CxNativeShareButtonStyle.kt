/*
 * Update block for the share image view: sets the share icon as the background, stretches it to
 * fill the view, and routes clicks to CxNativeShareClickListener with the same view model.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.jallenex.mobile.uicomponent.R

class CxNativeShareButtonStyle(private val nativeContentViewModel: CxNativeContentViewModel) :
    Function1<AppCompatImageView, Unit> {
    override fun invoke(imageView: AppCompatImageView) {
        imageView.setBackgroundResource(R.drawable.icon_share_no_bg)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.setOnClickListener(CxNativeShareClickListener(nativeContentViewModel))
    }
}
