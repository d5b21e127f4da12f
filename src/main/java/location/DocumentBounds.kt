package location

import kotlinx.serialization.Serializable

/**
 * A point of a frame, in pixels.
 */
@Serializable
data class Point2(val x: Int, val y: Int)

/**
 * The four corners of a detected document in the frame.
 */
@Serializable
data class DocumentBounds(
    val topLeft: Point2,
    val bottomLeft: Point2,
    val bottomRight: Point2,
    val topRight: Point2
)
