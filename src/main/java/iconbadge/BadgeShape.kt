/*
 * Background shapes for a badge: CIRCLE draws an oval, SQUARE a rectangle.
 */
package iconbadge

enum class BadgeShape {
    CIRCLE,
    SQUARE
}
