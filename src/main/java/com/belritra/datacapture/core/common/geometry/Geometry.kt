package com.belritra.datacapture.core.common.geometry

/**
 * A point, in the coordinates of the frame or view it belongs to.
 */
data class Point(val x: Float, val y: Float)

/**
 * A point together with the unit its coordinates are given in (pixels, or fractions of the view).
 */
data class PointWithUnit(val x: Float, val y: Float, val unit: MeasureUnit)

/**
 * The unit of a [PointWithUnit].
 */
enum class MeasureUnit {
    PIXEL,
    DIP,
    FRACTION;
}

/**
 * A width and a height.
 */
data class Size2(val width: Float, val height: Float)

/**
 * A rectangle: its top left corner and its size.
 */
data class Rect(val origin: Point, val size: Size2)

/**
 * Four corners in clockwise order from the top left, e.g. the location of a document in a frame.
 */
data class Quadrilateral(
    val topLeft: Point,
    val topRight: Point,
    val bottomRight: Point,
    val bottomLeft: Point
)
