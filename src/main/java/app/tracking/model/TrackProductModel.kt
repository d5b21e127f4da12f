/*
 * Holds product tracking data as lists that Gson serialises under flat dotted keys. Each field is
 * one attribute across all products, and every value, including quantities and subtotals, is kept
 * as a string.
 */
package app.tracking.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to a new empty ArrayList, so Kotlin also generates a no-argument
 * constructor. Gson can use it, and a list whose key is missing stays empty. Nothing here keeps
 * the lists the same length, so index-wise readers must check sizes.
 */
data class TrackProductModel (
    @SerializedName("collection.products.product_categories")
    val productCategories: MutableList<String> = ArrayList(),
    @SerializedName("collection.products.product_ids")
    val productIds: MutableList<String> = ArrayList(),
    @SerializedName("collection.products.product_names")
    val productNames: MutableList<String> = ArrayList(),
    @SerializedName("collection.products.product_qtys")
    val productQtys: MutableList<String> = ArrayList(),
    @SerializedName("collection.products.products_pax_type")
    val productPaxType: MutableList<String> = ArrayList(),
    @SerializedName("collection.products.products_subtotal")
    val productSubTotal: MutableList<String> = ArrayList(),
    @SerializedName("collection.products.product_airticket_slashified")
    val productTicketSlashified: MutableList<String> = ArrayList(),
    @SerializedName("collection.products.product_seat_slashified")
    val productSeatSlashified: MutableList<String> = ArrayList(),
    @SerializedName("collection.products.product_baggage_slashified")
    val productBaggageSlashified: MutableList<String> = ArrayList(),
    @SerializedName("collection.products.product_insurance_slashified")
    val productInsuranceSlashified: MutableList<String> = ArrayList(),
    @SerializedName("collection.products.product_bus_slashified")
    val productBusSlashified: MutableList<String> = ArrayList()
)
