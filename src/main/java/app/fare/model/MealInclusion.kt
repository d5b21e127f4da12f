package app.fare.model

import com.jallenex.tsp.R

/**
 * Parses meal inclusion keys and maps each state to a tooltip icon drawable.
 */
enum class MealInclusion(val key: String) {
    INCLUDED("INCLUDED"),
    NOT_INCLUDED("NOT_INCLUDED"),
    ON_PURCHASE("ON_PURCHASE"),
    UNKNOWN("UNKNOWN");

    companion object {
        /**
         * A key that matches no constant falls back to UNKNOWN, so this returns UNKNOWN rather
         * than null.
         */
        fun fromKey(key: String): MealInclusion? = entries.firstOrNull { it.key == key } ?: UNKNOWN
    }

    /** Converts a meal Inclusion type to a tooltip icon */
    fun toTooltipIconId(): Int {
        return when (this) {
            INCLUDED -> R.drawable.ic_meal_included
            // UNKNOWN shares the not-included icon.
            NOT_INCLUDED, UNKNOWN -> R.drawable.ic_meal_not_included
            ON_PURCHASE -> R.drawable.ic_meal_on_purchase
        }
    }
}
