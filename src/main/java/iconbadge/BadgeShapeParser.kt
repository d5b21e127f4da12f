package iconbadge

import org.jmrtd.e_2

/**
 * Parser for badge shapes.
 */
internal object BadgeShapeParser {
    /**
     * Parse a badge shape from string input, return null, if the string does not represent a valid
     * badgeShape value.
     */
    @JvmStatic
    fun parse(json: String): BadgeShape? {
        // Matching is exact and case sensitive, so "Circle" or " circle" gives null.
        return when (json) {
            "circle" -> BadgeShape.CIRCLE
            "square" -> BadgeShape.SQUARE
            else -> {
                // Unknown input is logged and then mapped to null instead of throwing.
                e_2.a("No match found for ", json)
                null
            }
        }
    }
}
