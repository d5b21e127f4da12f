/*
 * Loads network images through Glide with decoding capped to a pixel box built from a Dp height
 * and an optional Dp width, where a missing width falls back to the window's container width.
 * BoundedGlideImage draws through Glide's Compose integration. rememberBoundedLocalGraphic and
 * rememberBoundedLocalGraphics first return a resource-backed Graphic.Local, then swap in bitmaps
 * that loadBoundedGraphic fetches on the IO dispatcher. The two ImageView extensions start and
 * cancel bounded loads for view-based screens. Failed loads show a caller-supplied fallback
 * instead of an error.
 */
package com.jallenex.mobile.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.Dp
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import app.callback2.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.jallenex.mobile.uicomponent.graphic.Graphic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt

/**
 * Only the decoded size is bounded; layout size still comes from the modifier, and contentScale
 * fits the bounded bitmap into it.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun BoundedGlideImage(
    model: Any?,
    heightDp: Dp,
    modifier: Modifier = Modifier,
    widthDp: Dp? = null,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    @DrawableRes placeholderResId: Int? = null,
    @DrawableRes errorResId: Int? = null
) {
    val density = LocalDensity.current
    // Without an explicit width, the window's container width bounds the request.
    val widthPx = widthDp?.let {
        with(density) { it.toPx().roundToInt() }
    } ?: LocalWindowInfo.current.containerSize.width

    // For example, 48.dp at density 2.75 gives 132 px.
    val heightPx = with(density) { heightDp.toPx().roundToInt() }

    GlideImage(
        model = model,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
        loading = placeholderResId?.let { placeholder(it) },
        failure = errorResId?.let { placeholder(it) },
        requestBuilderTransform = { it.override(widthPx.coerceAtLeast(1), heightPx.coerceAtLeast(1)) }
    )
}

/**
 * Blocks the calling thread until Glide finishes, so callers must run it off the main thread.
 */
private fun loadBoundedGraphic(
    context: Context,
    url: String,
    widthPx: Int,
    heightPx: Int,
    fallback: Graphic.Local
): Graphic.Local {
    // The application context keeps the request from being tied to any screen's lifecycle.
    val glide = Glide.with(context.applicationContext)
    val target = glide.asBitmap()
        .load(url)
        .override(widthPx, heightPx)
        .submit()
    return try {
        try {
            // Copying into an immutable ARGB_8888 bitmap keeps the pixels valid after clear hands
            // the original back to Glide. Bitmap.copy can return null, which falls back.
            val copy = target.get().copy(Bitmap.Config.ARGB_8888, false)
            if (copy == null) {
                fallback
            } else {
                Graphic.Local(BitmapPainter(copy.asImageBitmap()), fallback.contentDescription)
            }
        } catch (ce: CancellationException) {
            // Cancellation is rethrown so the caller's coroutine stops instead of quietly showing
            // the fallback.
            throw ce
        } catch (_: Exception) {
            fallback
        } finally {
            // Runs on success and on failure, releasing the target and the original bitmap.
            glide.clear(target)
        }
    } catch (ce: CancellationException) {
        throw ce
    } catch (_: Exception) {
        fallback
    }
}

@Composable
fun rememberBoundedLocalGraphic(
    url: String?,
    heightDp: Dp,
    @DrawableRes resId: Int,
    widthDp: Dp? = null,
    contentDescription: String? = null
): Graphic.Local {
    val density = LocalDensity.current
    val widthPx = widthDp?.let { with(density) { it.toPx().roundToInt() } }
        ?: LocalWindowInfo.current.containerSize.width
    val heightPx = with(density) { heightDp.toPx().roundToInt() }
    val context = LocalContext.current

    val fallback = remember(resId, contentDescription) {
        Graphic.Local(resId, contentDescription)
    }

    // Keyed on the same inputs as the effect, so any change resets to the fallback until the new
    // load lands.
    val graphicState = remember(url, widthPx, heightPx, fallback) {
        mutableStateOf<Graphic.Local>(fallback)
    }

    LaunchedEffect(url, widthPx, heightPx, fallback) {
        // A null or blank url never reaches Glide.
        graphicState.value = if (url.isNullOrBlank()) {
            fallback
        } else {
            withContext(Dispatchers.IO) {
                loadBoundedGraphic(context, url, widthPx.coerceAtLeast(1), heightPx.coerceAtLeast(1), fallback)
            }
        }
    }

    return graphicState.value
}

@Composable
fun rememberBoundedLocalGraphics(
    urls: List<String>,
    heightDp: Dp,
    @DrawableRes resId: Int,
    widthDp: Dp? = null,
    contentDescription: String? = null
): List<Graphic.Local> {

    val density = LocalDensity.current

    val widthPx = widthDp?.let { with(density) { it.toPx().roundToInt() } }
        ?: LocalWindowInfo.current.containerSize.width

    val heightPx = with(density) { heightDp.toPx().roundToInt() }

    val context = LocalContext.current

    val fallback = remember(resId, contentDescription) {
        Graphic.Local(resId, contentDescription)
    }

    val graphics = remember(
        urls,
        widthPx,
        heightPx,
        fallback
    ) {
        // One fallback per url keeps the list the same size as urls before loading finishes.
        mutableStateOf<List<Graphic.Local>>(
            urls.map {
                fallback
            }
        )
    }

    LaunchedEffect(urls, widthPx, heightPx, fallback) {

        // URLs load one after another, and the list is published once, only after every load has
        // returned.
        val results = withContext(Dispatchers.IO) {
            urls.map {
                if (it.isBlank()) {
                    fallback
                } else {
                    loadBoundedGraphic(context, it, widthPx.coerceAtLeast(1), heightPx.coerceAtLeast(1), fallback)
                }
            }
        }

        graphics.value = results
    }

    return graphics.value
}

fun ImageView.loadImageInto(
    url: String,
    widthDp: Int,
    heightDp: Int,
    fallbackImage: Drawable,
    listener: RequestListener<Drawable>
) {

    val density = resources.displayMetrics.density

    // For example, 100 dp at density 3.0 gives 300 px; 0 dp gives 1.
    val widthPx = (widthDp * density).roundToInt().coerceAtLeast(1)
    val heightPx = (heightDp * density).roundToInt().coerceAtLeast(1)

    Glide.with(this)
        .load(url)
        .override(widthPx, heightPx)
        .listener(listener)
        .apply(
            RequestOptions()
                .error(fallbackImage)
                .fallback(fallbackImage)
        )
        .into(this)
}

fun ImageView.clearImage() {

    val activity = context as? Activity

    // Skips clearing for an activity that is finishing or destroyed, since Glide.with cannot run
    // against a destroyed activity.
    if (activity != null && (activity.isDestroyed || activity.isFinishing)) {
        return
    }

    Glide.with(this).clear(this)
}
