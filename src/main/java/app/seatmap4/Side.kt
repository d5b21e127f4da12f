/*
 * Two sides, LEFT and RIGHT, with no keys or parsing.
 */
package app.seatmap4

enum class Side { LEFT, RIGHT }
