/*
 * Contract for an in-place bitmap edit that declares whether it needs alpha.
 */
package app.imaging

import android.graphics.Bitmap

interface BitmapTransformation {
    fun needsAlpha(): Boolean

    fun apply(bitmap: Bitmap)
}
