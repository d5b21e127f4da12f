/*
 * Names where an image comes from: a remote URL, an in-memory bitmap, or a drawable resource id.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components

import android.graphics.Bitmap
import com.jallenex.tsp.R

sealed class ImageSource {
    /**
     * When no placeholder is given, it defaults to the search-result loading drawable.
     */
    data class UrlSource(val url: String, val placeholderResId: Int = R.drawable.bg_search_result_loading_placeholder) : ImageSource()
    data class BitmapSource(val bitmap: Bitmap) : ImageSource()
    data class ResourceSource(val resId: Int) : ImageSource()
}
