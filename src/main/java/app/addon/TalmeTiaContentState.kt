/*
 * Combines the selected tab index with optional seat, baggage and other add-on contents and a
 * non-refundable total.
 */
package app.addon

data class TalmeTiaContentState(
    val selectedTabIndex: Int = 0,
    val seatTabContent: SeatTabContentState? = null,
    val baggageTabContent: BaggageTabContentState? = null,
    val otherAddOnsTabContent: OtherAddOnsTabContentState? = null,
    val totalNonRefundableAmount: PriceState? = null
) {
    companion object {
        /**
         * Starts on tab 0 with no tab contents, but with a non-null total whose currency and
         * amount are empty.
         */
        val init: TalmeTiaContentState = TalmeTiaContentState(
            totalNonRefundableAmount = PriceState("", "")
        )
    }
}
