/*
 * Describes one product entry with its type, value, amount, currency and unit as strings, plus
 * availability, update and removal flags and an optional ChangePrice.
 */
package com.jallenex.mobile.olss.mmbAncillaryService.dataModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Product(
        @SerializedName("productType")
        var productType: String = "",
        @SerializedName("value")
        var value : String = "",
        @SerializedName("amount")
        var amount : String = "",
        @SerializedName("currency")
        var currency : String ="",
		@SerializedName("unit")
		var unit: String = "",
        @SerializedName("available")
        var available: Boolean = true,
        @SerializedName("updated")
        var updated: Boolean = false,
        @SerializedName("removed")
        var removed: Boolean = false,
        @SerializedName("changedPrice")
        var changedPrice: ChangePrice? = null
): Serializable{
    /**
     * Detects a price change only by whether changedPrice is present; its contents are never
     * inspected, so any non-null ChangePrice counts.
     */
    fun hasPriceChanged(): Boolean {
        return changedPrice != null
    }
    companion object{
        private const val serialVersionUID = -1088171532785302649L
    }
}
