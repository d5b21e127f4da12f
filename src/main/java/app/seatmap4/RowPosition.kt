/*
 * Lists three row positions in order, with no string keys or parsing.
 */
package app.seatmap4

enum class RowPosition {
    TOP, MIDDLE, LAST
}
