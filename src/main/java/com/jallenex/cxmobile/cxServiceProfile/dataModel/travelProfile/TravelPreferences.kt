/*
 * Holds a member's travel preferences as Gson reads them from JSON, and
 * TravelProfile.travelPreferences carries it. Every property is typed Any, so its shape is
 * whatever the JSON held.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.travelProfile

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson fills these fields without running a constructor, so a key missing from the JSON leaves its
 * property uninitialised. Reading it then throws UninitializedPropertyAccessException; toString
 * prints such a property as null.
 */
class TravelPreferences : Serializable {

    /**
     * Gson matches the key written in the annotation, not the property name, so both leisure keys
     * must stay spelled exactly as the JSON sends them.
     */
    @SerializedName("preferredOriginForLesiureTravel")
    lateinit var preferredOriginForLeisureTravel: Any

    @SerializedName("preferredDestinationForLesiureTravel")
    lateinit var preferredDestinationForLeisureTravel: Any

    @SerializedName("preferredOriginForBusinessTravel")
    lateinit var preferredOriginForBusinessTravel: Any

    @SerializedName("preferredDestinationForBusinessTravel")
    lateinit var preferredDestinationForBusinessTravel: Any

    @SerializedName("mealPreference")
    lateinit var mealPreference: Any

    /**
     * Because the type is Any, a JSON object here arrives as a Gson map, an array as a list and a
     * number as a Double, so callers must cast.
     */
    @SerializedName("hotelPreferences")
    lateinit var hotelPreferences: Any

    @SerializedName("carRentalPartnerPreferences")
    lateinit var carRentalPartnerPreferences: Any

    companion object {
        /**
         * This is the Java serialization version stamp, and changing it makes previously
         * serialized instances fail to read back.
         */
        private const val serialVersionUID = -7770072083602601262L
    }

    override fun toString(): String {
        // The isInitialized guards are what keep this method from throwing when the JSON lacked
        // some keys.
        return "TravelPreferences{" +
                "preferredOriginForLeisureTravel=" + (if (this::preferredOriginForLeisureTravel.isInitialized) preferredOriginForLeisureTravel else null) +
                ", preferredDestinationForLeisureTravel=" + (if (this::preferredDestinationForLeisureTravel.isInitialized) preferredDestinationForLeisureTravel else null) +
                ", preferredOriginForBusinessTravel=" + (if (this::preferredOriginForBusinessTravel.isInitialized) preferredOriginForBusinessTravel else null) +
                ", preferredDestinationForBusinessTravel=" + (if (this::preferredDestinationForBusinessTravel.isInitialized) preferredDestinationForBusinessTravel else null) +
                ", mealPreference=" + (if (this::mealPreference.isInitialized) mealPreference else null) +
                ", hotelPreferences=" + (if (this::hotelPreferences.isInitialized) hotelPreferences else null) +
                ", carRentalPartnerPreferences=" + (if (this::carRentalPartnerPreferences.isInitialized) carRentalPartnerPreferences else null) +
                '}'.toString()
    }
}
