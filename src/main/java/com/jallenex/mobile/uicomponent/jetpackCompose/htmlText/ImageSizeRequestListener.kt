/*
 * Glide request listener that reports each loaded image's intrinsic size to HtmlTextViewModel,
 * unless its dimensions are already marked as updated. Both callbacks return false, so Glide still
 * handles the result itself.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.htmlText

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import app.callback2.RequestListener
import com.bumptech.glide.request.target.Target

class ImageSizeRequestListener(
    private val isUpdated: Boolean,
    private val viewModel: HtmlTextViewModel,
    private val url: String,
    private val imgId: Int
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide go on to show the failure placeholder.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        val width = resource.intrinsicWidth
        val height = resource.intrinsicHeight
        // A drawable with no intrinsic size reports -1, which is passed on as -1f.
        if (!isUpdated) {
            viewModel.updateImageSize(url, width.toFloat(), height.toFloat(), imgId = imgId)
        }
        return false
    }
}
