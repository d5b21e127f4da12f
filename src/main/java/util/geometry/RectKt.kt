package util.geometry

/**
 * The four edges are copied unchanged, with no reordering.
 */
internal fun Rect2.toRect(): Bounds =
    Bounds(
        left = left,
        top = top,
        right = right,
        bottom = bottom,
    )
