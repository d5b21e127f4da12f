package imaging

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that lays [color] over the image where the image is drawn (transparent
 * pixels stay transparent), e.g. a half-transparent white to show a card icon as unavailable.
 */
class ColorOverlay(private val color: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val result = pool.get(toTransform.width, toTransform.height, toTransform.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(toTransform, 0f, 0f, null)
        canvas.drawColor(color, PorterDuff.Mode.SRC_ATOP)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("imaging.ColorOverlay:$color".toByteArray(Charsets.UTF_8))
    }

    override fun equals(other: Any?): Boolean = other is ColorOverlay && other.color == color

    override fun hashCode(): Int = "imaging.ColorOverlay".hashCode() * 31 + color
}
