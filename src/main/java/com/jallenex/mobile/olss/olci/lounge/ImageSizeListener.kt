/*
 * Glide request listener that copies the loaded drawable's intrinsic size into two Compose states,
 * width through setIndexState and height through setCounterState. A failed load writes 0 to both.
 * Both callbacks return false, so Glide still updates its target as usual.
 */
package com.jallenex.mobile.olss.olci.lounge

import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.RequestListener

internal class ImageSizeListener(private val imageIntrinsicWidth: MutableState<Int>, private val imageIntrinsicHeight: MutableState<Int>) :
    RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        setIndexState(imageIntrinsicWidth, 0)
        setCounterState(imageIntrinsicHeight, 0)
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // For example, a 640 by 480 drawable stores 640 and 480. Drawables without an intrinsic
        // size report -1, and that value is passed on unchanged.
        setIndexState(imageIntrinsicWidth, resource.intrinsicWidth)
        setCounterState(imageIntrinsicHeight, resource.intrinsicHeight)
        return false
    }

}
