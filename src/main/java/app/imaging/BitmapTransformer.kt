/*
 * Applies a transformation in place to the bitmap held by a reference. It returns false when
 * either argument is null, and it never closes the reference.
 */
package app.imaging

import android.graphics.Bitmap
import com.facebook.common.references.CloseableReference

internal object BitmapTransformer {
    @JvmStatic
    fun apply(
        transformation: BitmapTransformation?,
        bitmapReference: CloseableReference<Bitmap>?
    ): Boolean {
        if (transformation == null || bitmapReference == null) {
            return false
        }
        val bitmap: Bitmap = bitmapReference.get()
        // The alpha flag is set before apply runs so that the transformation sees an alpha-enabled
        // bitmap.
        if (transformation.needsAlpha()) {
            bitmap.setHasAlpha(true)
        }
        transformation.apply(bitmap)
        return true
    }
}
