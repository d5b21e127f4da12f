/*
 * Builds and caches an Android drawable for a badge: an optional GradientDrawable background and
 * an optional tinted icon, stacked in a LayeredIconDrawable. Instances come from IconBadgeBuilder
 * and hold immutable settings plus two cache fields. buildDrawable gets its icon from
 * createIconDrawable, so both return the same cached icon object, and later calls on a badge
 * return the drawables built on the first call. equals and hashCode compare only the six settings
 * and ignore the caches.
 */
package iconbadge

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.belritra.datacapture.core.R
import fu.LayeredIconDrawable
import kotlin.jvm.JvmStatic
import ru.toPixels

/**
 * An icon drawn on top of an optional circular or square background.
 *
 * Use [builder] to create a new instance.
 *
 * @property icon The built-in icon to draw, or null for no icon.
 * @property iconColor Tint applied to the icon.
 * @property backgroundColor Fill color of the background.
 * @property backgroundStrokeColor Stroke color of the background.
 * @property backgroundStrokeWidth Stroke width of the background in dp.
 * @property backgroundShape Shape of the background, circle or square; no background is drawn
 * when null.
 */
class IconBadge internal constructor(
    private val icon: BadgeIconType?,
    private val iconColor: Int?,
    private val backgroundColor: Int?,
    private val backgroundStrokeColor: Int?,
    private val backgroundStrokeWidth: Float,
    private val backgroundShape: BadgeShape?
) {
    companion object {
        const val iconToBackgroundRatio = 0.5f
        /**
         * The size is shared by all badges and computed once, on the first getIconSize call, from
         * DefaultIconSizeProvider; Kotlin's lazy is synchronized by default.
         */
        private val defaultSizeLazy = lazy(DefaultIconSizeProvider)

        @JvmStatic
        fun builder() = IconBadgeBuilder()

        /**
         * Used as both width and height of the bounds set in buildDrawable.
         */
        fun getIconSize() = defaultSizeLazy.value
    }
    /**
     * Set on the first buildDrawable call; later calls return it unchanged, even if they pass a
     * different Context.
     */
    private var cachedDrawable: LayeredIconDrawable? = null
    /**
     * Filled by createIconDrawable and reused as the top layer, so the badge drawable and direct
     * callers hold the same icon object.
     */
    private var cachedIconDrawable: Drawable? = null


    fun buildDrawable(context: Context): Drawable? {
        // Cache hit: the settings are all vals, so the earlier drawable still matches them.
        cachedDrawable?.let { return it }

        // Prepare icon drawable
        val iconDrawable= createIconDrawable(context)

        // Prepare background drawable
        val backgroundDrawable = backgroundShape?.let { shape ->
            GradientDrawable().apply {
                // The when over the enum is exhaustive, so adding a BadgeShape requires a new
                // branch here.
                setShape(
                    when (shape) {
                        BadgeShape.CIRCLE -> GradientDrawable.OVAL
                        BadgeShape.SQUARE -> GradientDrawable.RECTANGLE
                    }
                )
                // With a null backgroundColor, setColor is never called.
                backgroundColor?.let { setColor(it) }
                // A stroke is drawn only when a stroke color is set; without one,
                // backgroundStrokeWidth has no effect.
                backgroundStrokeColor?.let {
                    // The width is in dp and converted by toPixels, then truncated by toInt; for
                    // example, 2.7 pixels becomes 2.
                    val strokeWidthPx = backgroundStrokeWidth.toPixels().toInt()
                    setStroke(strokeWidthPx, it)
                }
            }
        }

        // The layer order is background, then icon; either entry may be null when no shape or no
        // icon was set.
        return LayeredIconDrawable(
            arrayOf<Drawable?>(backgroundDrawable, iconDrawable)
        ).apply {
            // Both sides use the shared size, so the bounds are always square whatever the icon or
            // shape.
            setBounds(0, 0, getIconSize(), getIconSize())
            // The drawable is cached only after its bounds are set, so any returned drawable
            // already has them.
            cachedDrawable = this
        }
    }

    /**
     * Resolves icon to a resource, loads it with the context theme, and tints it if iconColor is
     * set. It returns null when no icon was chosen; a null result is not cached, so each such call
     * repeats the lookup.
     */
    fun createIconDrawable(context: Context): Drawable? {
        cachedIconDrawable?.let { return it }
        // This is an exhaustive when over the enum plus null, so each BadgeIconType needs a
        // resource entry here.
        val drawableRes = when (icon) {
            null -> null
            BadgeIconType.TO_PICK -> R.drawable.sc_ic_to_pick
            BadgeIconType.CHECKMARK -> R.drawable.sc_ic_checkmark
            BadgeIconType.X_MARK -> R.drawable.sc_ic_x_mark
            BadgeIconType.QUESTION_MARK -> R.drawable.sc_ic_question_mark
            BadgeIconType.EXCLAMATION_MARK -> R.drawable.sc_ic_exclamation_mark
            BadgeIconType.WRONG_ITEM -> R.drawable.sc_ic_wrong_item
            BadgeIconType.LOW_STOCK -> R.drawable.sc_ic_low_stock
            BadgeIconType.INSPECT_ITEM -> R.drawable.sc_ic_inspect_item
            BadgeIconType.EXPIRED_ITEM -> R.drawable.sc_ic_expired_item
            BadgeIconType.FRAGILE_ITEM -> R.drawable.sc_ic_fragile_item
            BadgeIconType.STAR_FILLED -> R.drawable.sc_ic_star_filled
            BadgeIconType.STAR_HALF_FILLED -> R.drawable.sc_ic_star_half_filled
            BadgeIconType.STAR_OUTLINED -> R.drawable.sc_ic_star_outlined
            BadgeIconType.ARROW_RIGHT -> R.drawable.sc_ic_arrow_right
            BadgeIconType.ARROW_LEFT -> R.drawable.sc_ic_arrow_left
            BadgeIconType.ARROW_UP -> R.drawable.sc_ic_arrow_up
            BadgeIconType.ARROW_DOWN -> R.drawable.sc_ic_arrow_down
            BadgeIconType.CHEVRON_RIGHT -> R.drawable.sc_ic_chevron_right
            BadgeIconType.CHEVRON_DOWN -> R.drawable.sc_ic_chevron_down
            BadgeIconType.CHEVRON_UP -> R.drawable.sc_ic_chevron_up
            BadgeIconType.CHEVRON_LEFT -> R.drawable.sc_ic_chevron_left
            BadgeIconType.PRINT -> R.drawable.sc_ic_print
        }
        return drawableRes?.let {
            // mutate gives this drawable its own state, so setTint does not change other drawables
            // loaded from the same resource.
            context.resources.getDrawable(it, context.theme).mutate().apply {
                // With no color set, no tint is applied and the icon keeps its own colors.
                iconColor?.let { sanitizedColor -> setTint(sanitizedColor) }
                cachedIconDrawable = this
            }
        }
    }

    /**
     * The cache fields are left out, so a badge that has already built its drawable equals a fresh
     * badge with the same settings.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as IconBadge

        if (icon != other.icon) return false
        if (iconColor != other.iconColor) return false
        if (backgroundColor != other.backgroundColor) return false
        if (backgroundStrokeColor != other.backgroundStrokeColor) return false
        if (backgroundStrokeWidth != other.backgroundStrokeWidth) return false
        if (backgroundShape != other.backgroundShape) return false

        return true
    }

    override fun hashCode(): Int {
        var result = icon?.hashCode() ?: 0
        // Colors are added as raw ints with null mapped to 0, so a null color and color 0 hash
        // alike, while equals still tells them apart.
        result = 31 * result + (iconColor ?: 0)
        result = 31 * result + (backgroundColor ?: 0)
        result = 31 * result + (backgroundStrokeColor ?: 0)
        result = 31 * result + backgroundStrokeWidth.hashCode()
        result = 31 * result + (backgroundShape?.hashCode() ?: 0)
        return result
    }
}
