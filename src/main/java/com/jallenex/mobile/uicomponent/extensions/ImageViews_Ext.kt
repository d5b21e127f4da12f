/*
 * Loads an image URL into an ImageView through Glide, tied to the view's context. The variants can
 * show a fallback drawable both while loading and on failure, and can report the request outcome
 * to a listener.
 */
package com.jallenex.mobile.uicomponent.extensions

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions

/**
 * No placeholder or error drawable is configured here.
 */
fun ImageView.loadUrl(url: String) {
    Glide.with(this.context)
        .load(url)
        .into(this)
}

/**
 * The fallback is applied as the placeholder and the error image through request options.
 */
fun ImageView.loadUrlWithFallBack(url: String, fallBackImage: Drawable) {
    Glide.with(this.context)
        .load(url)
        .apply(RequestOptions().placeholder(fallBackImage).error(fallBackImage))
        .into(this)
}

fun ImageView.loadUrlWithFallBackAndListener(
    url: String,
    fallBackImage: Drawable,
    listener: RequestListener<Drawable>
) {
    // If the listener's callback returns true, Glide does not set the loaded image or the error
    // drawable on the view itself.
    Glide.with(this.context)
        .load(url)
        .listener(listener)
        .apply(
            RequestOptions().placeholder(fallBackImage)
                .error(fallBackImage)
        )
        .into(this)
}
