/*
 * Graphic loading contract: fetch resolves a url into a Compose Painter wrapped in Result2, and by
 * default runs on the IO dispatcher.
 */
package com.jallenex.mobile.uicomponent.utility

import android.content.Context
import androidx.compose.ui.graphics.painter.Painter
import com.jallenex.mobile.core.utils.Result2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

interface GraphicFetcher {
    suspend fun fetch(
        context: Context,
        url: String,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ):Result2<Painter, Any>
}
