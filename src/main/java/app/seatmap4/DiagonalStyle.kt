/*
 * Diagonal seat styles, matched by their string key when resolving direction.
 */
package app.seatmap4

enum class DiagonalStyle(val key: String) {
    TOP_LEFT_BOTTOM_RIGHT("TOP_LEFT_BOTTOM_RIGHT"),
    TOP_RIGHT_BOTTOM_LEFT("TOP_RIGHT_BOTTOM_LEFT"),
    MIDDLE("MIDDLE")
}
