/*
 * Holds one filter option's display data; iconType takes one of the integer codes below, grouped
 * by the kind of filter they belong to.
 */
package flight.sortfilter

data class FilterItemState(
    val iconType: Int,
    val title: String,
    val desc: String = "",
    val isEnable: Boolean = true,
    val accessibilityKey: String? = "",
) {
    /**
     * The codes share one numbering, 0 to 7, across all three filter kinds.
     */
    companion object {
        //for time filter
        const val EARLY_MORNING = 0
        const val MORNING = 1
        const val AFTERNOON = 2
        const val EVENING = 3

        //for location filter
        const val DIRECT = 4
        const val LOCATION = 5
        const val MUL_LOCATION = 6

        //for aircraft filter
        const val AIRCRAFT = 7
    }
}
