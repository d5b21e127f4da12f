/*
 * Glide request listener that reports whether the header image loaded by passing true on success
 * or false on failure to setBooleanState with the shared MutableState.
 */
package com.jallenex.mobile.olss.olci.lounge

import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.RequestListener

internal class HeaderImageLoadListener(private val isHeaderImageLoaded: MutableState<Boolean>) :
    RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        setBooleanState(isHeaderImageLoaded, false)
        // Returning false leaves the event unhandled, so Glide still updates the target with the
        // image or its error drawable; the same holds in onResourceReady.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        setBooleanState(isHeaderImageLoaded, true)
        return false
    }

}
