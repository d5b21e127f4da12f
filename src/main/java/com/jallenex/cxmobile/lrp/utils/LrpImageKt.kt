/*
 * Shows a remote image in Compose through Glide. A local drawable resource is drawn while the
 * request loads and again if it fails, so the slot is never left empty. LrpImage and RemoteImage
 * pass their arguments straight to LoadImage and add nothing of their own.
 */
package com.jallenex.cxmobile.lrp.utils

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.GlideSubcomposition
import com.bumptech.glide.integration.compose.RequestState

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun LoadImage(modifier: Modifier, url:String, loadingPicturePlaceHolder: Int) {
    // GlideSubcomposition runs its content again as the request state changes, so the slot
    // switches from the placeholder to the image.
    GlideSubcomposition(
        model = url,
        modifier = modifier) {
            when (state) {
                // A failed load keeps the placeholder instead of an empty area.
                RequestState.Loading, RequestState.Failure -> {
                    Image(
                        painterResource(id = loadingPicturePlaceHolder),
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit
                    )
                }
                is RequestState.Success -> {
                    // Loads the same url again inside the success branch, filling the container
                    // with Fit scaling like the placeholder.
                    GlideImage(
                        model = url,
                        contentDescription = "image",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }
}

// The same image under the names other screens call it by.
@Composable
fun LrpImage(modifier: Modifier, imageUrl: String, defaultImageRes: Int) {
    LoadImage(modifier, imageUrl, defaultImageRes)
}

/**
 * Another pass-through to LoadImage, with the same placeholder behaviour.
 */
@Composable
fun RemoteImage(modifier: Modifier, url: String, placeholder: Int) {
    LoadImage(modifier, url, placeholder)
}
