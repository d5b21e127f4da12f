/*
 * Renders an image from a resource id, URL or bitmap with Glide's Compose GlideImage. The caller's
 * modifier, alignment and scale are passed through unchanged.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ImageLib(
    source: ImageSource,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    scale: ContentScale = ContentScale.Fit,
    contentDescription: String = ""
) {
    // This when has no else branch, so any new ImageSource subtype needs a branch here before the
    // code compiles.
    val model = when (source) {
        is ImageSource.ResourceSource -> source.resId
        is ImageSource.UrlSource -> source.url
        is ImageSource.BitmapSource -> source.bitmap
    }

    // only url sources show a placeholder while loading
    if (source is ImageSource.UrlSource) {
        // The smart cast exposes placeholderResId. Glide shows it only while the load runs, since
        // no failure placeholder is given.
        GlideImage(
            model = model,
            contentDescription = contentDescription,
            modifier = modifier,
            alignment,
            contentScale = scale,
            loading = placeholder(source.placeholderResId),
        )
    } else {
        // Resource and bitmap sources get no loading placeholder.
        GlideImage(
            model = model,
            contentDescription = contentDescription,
            modifier = modifier,
            alignment,
            contentScale = scale,
        )
    }
}
