/*
 * Holds one ancillary product entry that Gson fills from the JSON keys named in its annotations,
 * and that Java serialization can write as a whole; a price change is signalled only by whether
 * changedPrice is set.
 */
package com.jallenex.mobile.olss.mmb.ancillary.dataModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor and absent
 * JSON keys keep these defaults.
 */
data class MmbAncProduct(
    @SerializedName("productType")
    var productType: String = "",
    @SerializedName("value")
    var value: String = "",
    @SerializedName("amount")
    var amount: String = "",
    @SerializedName("currency")
    var currency: String = "",
    @SerializedName("unit")
    var unit: String = "",
    @SerializedName("available")
    var available: Boolean = true,
    @SerializedName("updated")
    var updated: Boolean = false,
    @SerializedName("removed")
    var removed: Boolean = false,
    @SerializedName("changedPrice")
    var changedPrice: ChangePrice? = null,
    var quantity: Int = 0
) : Serializable {

    companion object {
        private const val serialVersionUID = 5784051116326339716L
    }

    /**
     * Any non-null ChangePrice counts as a change, whatever it holds.
     */
    fun hasPriceChanged(): Boolean {
        return changedPrice != null
    }
}
