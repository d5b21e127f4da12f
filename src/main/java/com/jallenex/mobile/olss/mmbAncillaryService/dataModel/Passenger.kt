/*
 * Pairs a passengerId with one Product item; neither property has a default, so both must be
 * supplied when an instance is created.
 */
package com.jallenex.mobile.olss.mmbAncillaryService.dataModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Passenger(
    @SerializedName("passengerId")
    var passengerId: String,
    @SerializedName("productItem")
    var productItem: Product
):Serializable{
    companion object{
        private const val serialVersionUID = -8222558349177735112L
    }
}
