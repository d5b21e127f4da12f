/*
 * Collects badge settings through chained setters, each of which returns the builder itself, and
 * turns them into an IconBadge with build. Every setting starts as null except the stroke width.
 */
package iconbadge

class IconBadgeBuilder internal constructor() {
    companion object {
        /**
         * This stroke width in dp applies when setBackgroundStrokeWidth is never called; it takes
         * effect only if a stroke color is set.
         */
        const val DEFAULT_STROKE_WIDTH = 2f
    }

    private var iconType: BadgeIconType? = null
    private var iconColor: Int? = null
    private var backgroundColor: Int? = null
    private var backgroundStrokeColor: Int? = null
    private var backgroundShape: BadgeShape? = null
    private var backgroundStrokeWidth: Float = DEFAULT_STROKE_WIDTH

    /**
     * Each call creates a new IconBadge from the current values, so the builder can be changed and
     * reused between builds.
     */
    fun build() = IconBadge(
        icon = iconType,
        iconColor = iconColor,
        backgroundColor = backgroundColor,
        backgroundStrokeColor = backgroundStrokeColor,
        backgroundStrokeWidth = backgroundStrokeWidth,
        backgroundShape = backgroundShape
    )

    fun setBackgroundColor(backgroundColor: Int?) = apply { this.backgroundColor = backgroundColor }

    fun setBackgroundShape(backgroundShape: BadgeShape?) = apply { this.backgroundShape = backgroundShape }

    fun setBackgroundStrokeColor(backgroundStrokeColor: Int?) =
        apply { this.backgroundStrokeColor = backgroundStrokeColor }

    fun setBackgroundStrokeWidth(backgroundStrokeWidth: Float) =
        apply { this.backgroundStrokeWidth = backgroundStrokeWidth }

    fun setIconType(iconType: BadgeIconType?) = apply { this.iconType = iconType }

    fun setIconColor(iconColor: Int?) = apply { this.iconColor = iconColor }
}
