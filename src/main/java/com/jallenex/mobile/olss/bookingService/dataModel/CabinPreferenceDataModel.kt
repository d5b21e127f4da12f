/*
 * Pairs a display label with a cabin class value, mapped to the same-named JSON keys through Gson.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Neither property has a default, so callers must pass both when constructing.
 */
data class CabinPreferenceDataModel(@SerializedName("displayTitle") var displayTitle: String,
                                    @SerializedName("cabinClass") var cabinClass: String) :
        Serializable {
    companion object {
        private const val serialVersionUID = 4827614610655948746L
    }
}
