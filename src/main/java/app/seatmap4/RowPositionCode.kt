/*
 * Pairs each row position with a string key equal to its constant name; it has no parser.
 */
package app.seatmap4

enum class RowPositionCode(val key: String) {
    TOP("TOP"),
    MIDDLE("MIDDLE"),
    LAST("LAST");
}
