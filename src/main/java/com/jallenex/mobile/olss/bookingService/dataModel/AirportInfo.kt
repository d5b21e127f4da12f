/*
 * Carries one airport's name, link and terminal and aisle titles with their values, each filled by
 * Gson from the same-named JSON key.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AirportInfo(
    @SerializedName("name")
    var name: String,
    @SerializedName("url")
    var url: String,
    @SerializedName("terminal")
    var terminal: String,
    @SerializedName("terminalTitle")
    var terminalTitle: String,
    @SerializedName("aisleTitle")
    var aisleTitle: String,
    @SerializedName("aisle")
    var aisle: String
): Serializable {
    companion object {
        /**
         * A fixed version id stops Java serialization from deriving one from the class shape.
         */
        private const val serialVersionUID = 4337755788591010999L
    }
}
