package app.trip.summary

/**
 * Captures the immutable UI state for the BOH banner inside Trip Summary.
 * A shared default instance is provided through [getDefault].
 */
data class TripSummaryBohBannerState(
    val checked: Boolean = false,
    val isBohSelectable: Boolean = false,
    val duration: String = "",
    val currency: String = "",
    val price: String = ""
) {

    /**
     * The printed class name spells BOH in capitals, unlike the Kotlin name, so log searches must
     * use this form.
     */
    override fun toString(): String {
        return "TripSummaryBOHBannerState(checked=$checked, isBohSelectable=$isBohSelectable, duration=$duration, currency=$currency, price=$price)"
    }

    companion object {
        /**
         * One shared default; safe to share because every field is a val.
         */
        private val INIT = TripSummaryBohBannerState()
        fun getDefault(): TripSummaryBohBannerState = INIT
    }
}
