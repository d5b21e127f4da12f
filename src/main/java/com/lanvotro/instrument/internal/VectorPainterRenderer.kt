/*
 * Computes a content hash for a VectorPainter and rasterizes it into an Android Bitmap, reading
 * the painter's private vector tree, alpha and color filter by reflection. computeHash walks the
 * root group depth-first, folding each path's data into one value, then mixes in the color
 * filter's native object and the alpha; a failure, or a structural hash of 0, gives 0.
 * renderToBitmap sizes a bitmap from the viewport and root scale and fills a DrawCache through its
 * draw method, found by name pattern, with a callback that draws the root group. It then draws the
 * cache onto a canvas backed by that bitmap, using the painter's alpha and filter.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.lanvotro.instrument.internal

import android.annotation.SuppressLint
import android.graphics.Bitmap
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.vector.DrawCache
import androidx.compose.ui.graphics.vector.GroupComponent
import androidx.compose.ui.graphics.vector.VectorComponent
import androidx.compose.ui.graphics.vector.VectorPainter
import java.util.Objects
import androidx.compose.ui.graphics.vector.PathComponent
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/**
 * Reflection-based helper for [VectorPainter]. Walks the group / path tree directly to
 * compute a structural hash, and rasterizes the vector into a standalone [Bitmap]
 * via [DrawCache].
 */
@SuppressLint("UnsafeOptInUsageError")
object VectorPainterRenderer {

    fun computeHash(painter: VectorPainter): Int {
        return try {
            // The root group is reached through the painter's vector field.
            val root = ReflectionUtils.getFieldValue(painter, "vector", "root") as GroupComponent
            val alpha = ReflectionUtils.getFieldValue(painter, "currentAlpha") as Float?
            val structHash = hashGroup(root, 0)
            // A tree without paths keeps the seed 0 all through hashGroup, and that 0 is returned
            // without mixing in the filter or alpha.
            if (structHash == 0) {
                0
            } else {
                // The painter's current filter takes precedence, and painter.intrinsicColorFilter is used only when
                // that field is null.
                val colorFilter = (ReflectionUtils.getFieldValue(painter, "currentColorFilter") as ColorFilter?)
                    ?: painter.intrinsicColorFilter
                // Objects.hash accepts nulls, so a missing filter or alpha still yields a value.
                Objects.hash(structHash, colorFilter?.nativeColorFilter, alpha)
            }
        } catch (e: Throwable) {
            // Any reflection or cast failure ends here and yields 0 instead of propagating.
            0
        }
    }

    @JvmStatic
    fun renderToBitmap(density: Density, density2: LayoutDirection, painter: VectorPainter): Bitmap {
        val root = ReflectionUtils.getFieldValue(painter, "vector", "root") as GroupComponent
        val vectorComponent = ReflectionUtils.getFieldValue(painter, "vector") as VectorComponent
        val alpha = ReflectionUtils.getFieldValue(painter, "currentAlpha") as Float?
        val (w, h) = getVectorViewport(vectorComponent)
        // Bitmap size is the viewport scaled by the root group's scaleX and scaleY factors, so a 24 by
        // 24 viewport at factor 2 becomes 48 by 48 pixels.
        val sizePx = BitmapSize(
            Math.round(w * root.scaleX),
            Math.round(h * root.scaleY),
        )
        // Bitmap.createBitmap rejects a width or height of 0, so both rounded sizes must be
        // positive; ARGB_8888 keeps the vector's transparency.
        val bitmap = Bitmap.createBitmap(sizePx.width, sizePx.height, Bitmap.Config.ARGB_8888)
        val drawScope = CanvasDrawScope()
        // The draw scope's canvas wraps the bitmap, so drawInto at the end writes straight into
        // its pixels.
        drawScope.drawContext.canvas = Canvas(AndroidImageBitmap(bitmap))
        val cache = DrawCache()
        // The method is found by a name pattern with a seven-character suffix; the !! throws when
        // nothing matches.
        val drawCachedImageMethod =
            ReflectionUtils.findMethod("drawCachedImage-[-_a-zA-Z0-9]{7}", DrawCache::class.java)!!

        // The cache calls this to paint the root group into its own offscreen image.
        val onPaint: (DrawScope) -> Unit = { drawGroup(root, it) }
        // Some versions take an additional leading argument.
        val args = mutableListOf<Any?>(IntSize(sizePx.width, sizePx.height).packedValue, density, density2, onPaint)
        if (drawCachedImageMethod.parameterCount == 5) {
            // Inserting at index 0 keeps the other four arguments in their positions.
            args.add(0, 0)
        }
        drawCachedImageMethod.invoke(cache, *args.toTypedArray())

        val colorFilter = (ReflectionUtils.getFieldValue(painter, "currentColorFilter") as ColorFilter?)
            ?: painter.intrinsicColorFilter
        // The filter choice matches computeHash: the painter's current filter first, the intrinsic
        // one only when that is null.
        cache.drawInto(drawScope, alpha!!, colorFilter)
        return bitmap
    }

    private fun getVectorViewport(vectorComponent: VectorComponent): Pair<Float, Float> {
        val method = ReflectionUtils.findMethod(
            "getViewportSize-[-_a-zA-Z0-9]{7}\\\$ui_release",
            VectorComponent::class.java,
        )
        if (method != null) {
            val packedSize = method.invoke(vectorComponent) as Long
            // The upper 32 bits hold the width's float bits and the lower 32 the height's, so a 24
            // by 24 viewport arrives as one Long whose halves each hold the bits of 24f.
            val width = Float.fromBits((packedSize shr 32).toInt())
            val height = Float.fromBits(packedSize.toInt())
            return width to height
        }

        // Reached only when the packed getter is absent; the !! throws if the separate width and
        // height getters are missing too.
        val w = ReflectionUtils
            .findMethod("getViewportWidth", VectorComponent::class.java)!!
            .invoke(vectorComponent) as Float
        val h = ReflectionUtils
            .findMethod("getViewportHeight", VectorComponent::class.java)!!
            .invoke(vectorComponent) as Float
        return w to h
    }

    /**
     * The running hash is threaded through the recursion, so a root holding path A and then a
     * group with path B gives hash(hash(0, A), B).
     */
    private fun hashGroup(group: GroupComponent, hash: Int): Int {
        var result = hash
        val children = ReflectionUtils.getFieldValue(group, "children") as List<*>
        for (child in children) {
            // Children that are neither PathComponent nor GroupComponent are skipped and leave the hash
            // unchanged.
            when (child) {
                is PathComponent -> {
                    result = Objects.hash(
                        result,
                        child.pathData.hashCode(),
                    )
                }

                is GroupComponent -> result = hashGroup(child, result)
            }
        }
        return result
    }

    private fun drawGroup(group: GroupComponent, drawScope: DrawScope) {
        // draw is declared as a DrawScope extension inside the group, so it needs the group as its
        // dispatch receiver.
        with(group) { drawScope.draw() }
    }

    /**
     * Pixel dimensions after applying the root group's scale.
     */
    class BitmapSize(val width: Int, val height: Int)
}
