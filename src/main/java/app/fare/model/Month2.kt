package app.fare.model

import localization.LocalizedStrings

/**
 * Pairs each month number with a two-digit key and uses that key to fetch full or short localized
 * month names from LocalizedStrings.
 */
enum class Month2(val value: Int, val key: String) {
    JANUARY(value = 1, key = "01"),
    FEBRUARY(value = 2, key = "02"),
    MARCH(value = 3, key = "03"),
    APRIL(value = 4, key = "04"),
    MAY(value = 5, key = "05"),
    JUNE(value = 6, key = "06"),
    JULY(value = 7, key = "07"),
    AUGUST(value = 8, key = "08"),
    SEPTEMBER(value = 9, key = "09"),
    OCTOBER(value = 10, key = "10"),
    NOVEMBER(value = 11, key = "11"),
    DECEMBER(value = 12, key = "12");

    companion object {
        fun fromMonthValue(monthValue: Int): Month2? {
            return entries.find { it.value == monthValue }
        }

        fun getMonthLabel(monthValue: Int): String {
            // For example, 3 becomes "03", which is then matched within the month selector
            // strings.
            val monthKey = getMonthKey(monthValue)
            return LocalizedStrings.findValueMatching("tsp.mobile.monthSelector", monthKey)
        }

        fun getShortMonthLabel(monthValue: Int): String {
            val monthKey = getMonthKey(monthValue)
            return LocalizedStrings.findValueMatching("tsp.mobile.shortMonthSelectorMobile", monthKey)
        }

        /**
         * Values outside 1 to 12, such as 0 or 13, find no constant and produce an empty key.
         */
        fun getMonthKey(monthValue: Int): String {
            return fromMonthValue(monthValue)?.key ?: ""
        }

    }
}
