/*
 * Shows a bottom-navigation icon as two stacked image views, one for each selection state, and
 * swaps them by opacity. Each view keeps its own Loadable state. The AndroidView update callback
 * calls startImageLoad, which starts a Glide request only while that state is Loading. The awaited
 * result then sets the state to Ready or Failed, and loadImageIntoView turns Glide's listener
 * callbacks into a Deferred.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation.bottomNavigationBar

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import app.callback2.RequestListener
import com.bumptech.glide.request.target.Target
import com.jallenex.mobile.core.utils.ErrResult
import com.jallenex.mobile.core.utils.Ok
import com.jallenex.mobile.core.utils.Result2
import com.jallenex.mobile.uicomponent.utility.Failed
import com.jallenex.mobile.uicomponent.utility.Loadable
import com.jallenex.mobile.uicomponent.utility.Loading
import com.jallenex.mobile.uicomponent.utility.Ready
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

@Composable
private fun IconImageView(
    width: Float,
    height: Float,
    visible: Boolean,
    imageUrl: String?,
) {
    // Remembered across recompositions, so a finished load stays Ready or Failed until the
    // LaunchedEffect below resets it for a new URL.
    val imageLoadState: MutableState<Loadable<Unit, Any>> = remember { mutableStateOf(Loading) }
    // A new URL restarts loading
    LaunchedEffect(imageUrl) { imageLoadState.value = Loading }

    // The scope is tied to this composition, so leaving it cancels any pending await before it can
    // write the state.
    val scope = rememberCoroutineScope()

    // The factory builds the view once, but update may run many times; the Loading check in
    // startImageLoad keeps a finished load from being requested again.
    AndroidView(
        factory = ::AppCompatImageView,
        modifier = Modifier
            .size(width.dp, height.dp)
            .alpha(if (visible) 1f else 0f),
        update = { imageView ->
            startImageLoad(imageUrl, scope, imageLoadState, imageView)
        },
    )
}

@Composable
fun NavigationIcon(
    modifier: Modifier = Modifier,
    selected: Boolean,
    unselectedImageUrl: String?,
    selectedImageUrl: String?,
    width: Float,
    height: Float,
) {
    // Both icons stay laid out; only the one matching the selection is opaque
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Both URLs load whether or not their view is visible, so switching selection only changes
        // alpha.
        IconImageView(width, height, !selected, unselectedImageUrl)
        IconImageView(width, height, selected, selectedImageUrl)
    }
}

private fun startImageLoad(imageUrl: String?, scope: CoroutineScope, state: MutableState<Loadable<Unit, Any>>, imageView: AppCompatImageView) {
    // A null URL starts nothing, so the state stays Loading and the view stays empty.
    if (imageUrl != null && state.value is Loading) {
        scope.launch {
            // Suspends until one of the listener callbacks completes the deferred.
            val result = loadImageIntoView(imageUrl, imageView).await()
            state.value = when (result) {
                is Ok -> Ready(Unit)
                is ErrResult -> Failed(result.error)
            }
        }
    }
}

private fun loadImageIntoView(url: String, imageView: ImageView) : Deferred<Result2<Unit, Any>> =
    CompletableDeferred<Result2<Unit, Any>>().also {
        Glide.with(imageView.context)
            .load(url)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    // A null exception is replaced so that Failed always carries an error object.
                    it.complete(ErrResult(e ?: GlideException("Image load failed")))
                    return false
                }
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    it.complete(Ok(Unit))
                    return false
                }
            })
            .into(imageView)
    }
