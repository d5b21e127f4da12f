/*
 * Lists the transport kinds, each with a drawable icon, and maps a carrier code to a kind.
 */
package app.fare.model

import com.jallenex.tsp.R

enum class TransportType(val iconType: Int) {
    PLANE(R.drawable.ic_aircraft_dark_gray),
    FERRY(R.drawable.ic_flight_card_ferry),
    TRAIN(R.drawable.ic_flight_card_train),
    BUS(R.drawable.ic_flight_card_bus),
    ;

    /**
     * Without a variant the stored icon is used; under OD_SELECTION only BUS switches to
     * ic_od_bus.
     */
    fun icon(variant: OdSelectionVariant? = null): Int {
        return when (variant) {
            null -> iconType
            OdSelectionVariant.OD_SELECTION -> when (this) {
                BUS -> R.drawable.ic_od_bus
                else -> iconType
            }
        }
    }

    companion object {
        /**
         * Any unrecognized code falls back to PLANE, as "FLT" and "FLG" do.
         */
        fun fromCode(key: String): TransportType {
            return when (key) {
                "TRN" -> TRAIN
                "LCH", "FER" -> FERRY
                "BUS" -> BUS
                "FLT", "FLG" -> PLANE
                else -> PLANE
            }
        }
    }
}
