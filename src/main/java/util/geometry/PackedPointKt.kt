/*
 * Packs the raw bits of two floats into one Long, x high and y low, and interpolates between two
 * such packed points one coordinate at a time.
 */
package util.geometry

import app.util2.lerp

/**
 * Masking y keeps its sign-extended bits from overwriting x.
 */
internal fun pack(x: Float, y: Float): PackedPoint =
    PackedPoint(
        (x.toRawBits().toLong() shl 32) or
                (y.toRawBits().toLong() and 0xFFFFFFFFL)
    )

internal fun lerpPacked(
    start: Long,
    stop: Long,
    fraction: Float
): PackedPoint {
    // Unpacks each coordinate from its half before lerp works on the floats.
    val ax = Float.fromBits((start ushr 32).toInt())
    val bx = Float.fromBits((stop ushr 32).toInt())

    val ay = Float.fromBits(
        (start and 0xFFFFFFFFL).toInt()
    )

    val by = Float.fromBits(
        (stop and 0xFFFFFFFFL).toInt()
    )

    val rx = lerp(ax, bx, fraction)
    val ry = lerp(ay, by, fraction)

    return PackedPoint(
        (rx.toRawBits().toLong() shl 32) or
                (ry.toRawBits().toLong() and 0xFFFFFFFFL)
    )
}
