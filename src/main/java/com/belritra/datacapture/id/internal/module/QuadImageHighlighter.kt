/*
 * Dims an encoded image outside the given quads, outlines each quad in red and returns the
 * re-encoded bytes. highlight decodes the input, draws on a mutable ARGB_8888 copy and fills one
 * even-odd path at alpha 76 of 255. It then reuses the same Paint as a 3-pixel red stroke, so the
 * fill must come before that style change.
 */
package com.belritra.datacapture.id.internal.module

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.internal.sdk.extensions.toByteArray
import java.util.ArrayList

class QuadImageHighlighter : NativeIdCaptureImageHighlighter() {

  override fun highlight(
    imageData: ByteArray,
    quads: ArrayList<Quadrilateral>
  ): ByteArray {
    val imageBitmap: Bitmap? = BitmapFactory.decodeByteArray(imageData, 0, imageData.size)
    // Undecodable input or a failed copy yields an empty array rather than an exception.
    if (imageBitmap == null) return ByteArray(0)
    val mutableImageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true)
    if (mutableImageBitmap == null) return ByteArray(0)
    val canvas = Canvas(mutableImageBitmap)
    val path = Path()
    val paint = Paint()
    paint.color = Color.argb(76, 0, 0, 0)
    paint.isAntiAlias = true
    paint.isDither = true
    paint.style = Paint.Style.FILL
    paint.isFilterBitmap = true
    path.addRect(0F, 0F, imageBitmap.width.toFloat(), imageBitmap.height.toFloat(), Path.Direction.CW)
    quads.forEach {
      path.addRect(
        it.topLeft.x.toFloat(),
        it.topLeft.y.toFloat(),
        it.bottomRight.x.toFloat(),
        it.bottomRight.y.toFloat(),
        Path.Direction.CCW,
      )
    }
    // Under EVEN_ODD a point is filled only when it is covered an odd number of times. A pixel
    // inside one quad is covered twice (image plus quad) and stays clear, while a pixel where two
    // quads overlap is covered three times and is dimmed. The CW and CCW directions make no
    // difference here.
    path.fillType = Path.FillType.EVEN_ODD
    canvas.drawPath(path, paint)
    paint.style = Paint.Style.STROKE
    paint.color = Color.argb(255, 255, 0, 0)
    paint.strokeWidth = 3F
    quads.forEach {
      canvas.drawRect(
        it.topLeft.x.toFloat(),
        it.topLeft.y.toFloat(),
        it.bottomRight.x.toFloat(),
        it.bottomRight.y.toFloat(),
        paint,
      )
    }
    return mutableImageBitmap.toByteArray()
  }
}
