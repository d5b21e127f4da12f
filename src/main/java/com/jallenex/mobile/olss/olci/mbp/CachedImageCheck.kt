/*
 * Checks whether Glide can load the fast-track logo at info.logoUrl, blocking until the request
 * completes. Returns true when a resource comes back and false when any exception is thrown.
 */
package com.jallenex.mobile.olss.olci.mbp

import android.content.Context
import com.bumptech.glide.Glide

internal class CachedImageCheck(
    private val context: Context,
    private val info: BoardingPassViewModel.FastTrackInfo,
) {
    suspend operator fun invoke(): Boolean {
        // Loads the image synchronously; any failure counts as unavailable
        return try {
            Glide.with(context).load(info.logoUrl).submit().get() != null
        } catch (e: Exception) {
            false
        }
    }
}
