package app.fare.model

import com.jallenex.tsp.R

/**
 * Describes each passenger type by text key, icon drawable, type code and title selector key,
 * exposed as four shared instances with a case-insensitive lookup by code.
 */
class PaxType(val textKey: String, val iconId: Int, val type: String, val titleSelectorKey: String) {

    companion object {
        val ADULT = PaxType("tsp.mobile.common.adult", R.drawable.ic_adult, "ADT", "tsp.mobile.titleAdult")
        val YOUNG_ADULT = PaxType("tsp.mobile.common.youngAdult", R.drawable.ic_adult, "B15", "tsp.mobile.titleYoungAdult")
        /**
         * Children reuse the adult icon and share their title selector key with infants.
         */
        val CHILDREN = PaxType("tsp.mobile.common.child", R.drawable.ic_adult, "CHD", "tsp.mobile.titleChildInfant")
        val INFANT = PaxType("tsp.mobile.common.infant", R.drawable.ic_infant, "INF", "tsp.mobile.titleChildInfant")

        // The same instances under the names most callers use.
        val adult = ADULT
        val youngAdult = YOUNG_ADULT
        val children = CHILDREN
        val infant = INFANT

        /**
         * Compares codes case-insensitively, so "chd" gives CHILDREN, and any other code gives
         * null.
         */
        fun fromType(type: String): PaxType? = when (type.lowercase()) {
            ADULT.type.lowercase() -> ADULT
            YOUNG_ADULT.type.lowercase() -> YOUNG_ADULT
            CHILDREN.type.lowercase() -> CHILDREN
            INFANT.type.lowercase() -> INFANT
            else -> null
        }

    }
}
