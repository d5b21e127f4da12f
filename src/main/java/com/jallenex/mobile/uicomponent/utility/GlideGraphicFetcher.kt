/*
 * Loads an image URL with Glide and wraps it as a Compose BitmapPainter. It is the default fetcher
 * that LocalGraphicFetcher provides.
 */
package com.jallenex.mobile.uicomponent.utility

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import com.bumptech.glide.Glide
import com.jallenex.mobile.core.utils.Err
import com.jallenex.mobile.core.utils.Result
import com.jallenex.mobile.core.utils.toOk
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object GlideGraphicFetcher : GraphicFetcher {
    override suspend fun fetch(
            context: Context,
            url: String,
            dispatcher: CoroutineDispatcher
    ): Result<Painter, Any> {
        return withContext(dispatcher) {
            try {
                // get() blocks until Glide finishes, which is why the call runs inside withContext
                // on the given dispatcher. Any exception, including a failed load, is returned as
                // Err.
                val bitmap: Bitmap = Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .submit()
                    .get()
                BitmapPainter(bitmap.asImageBitmap())
                    .toOk()
            } catch (e: Exception) {
                Err(e)
            }
        }
    }
}
