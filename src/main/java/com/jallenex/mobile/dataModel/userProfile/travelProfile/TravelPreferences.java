/*
 * Carries a member's travel preferences as seven untyped fields that Gson reads from JSON, with a
 * getter and setter for each. Every field is declared as Object, so Gson gives each value the
 * shape it has in the payload. JSON objects come back as maps, arrays as lists, numbers as Double
 * and strings as String, so callers must check the runtime type before casting. toString relies on
 * each value's own toString, so the printed form follows those runtime types.
 */
package com.jallenex.mobile.dataModel.userProfile.travelProfile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TravelPreferences implements Serializable{
    /**
     * The JSON key is spelled differently from the Java field name. Gson matches on the annotation
     * string, so the key must stay exactly as written to read this value from the payload.
     * Renaming the field itself does not affect the mapping.
     */
    @SerializedName("preferredOriginForLesiureTravel")
    public Object preferredOriginForLeisureTravel;
    /**
     * This key follows the same spelling as the leisure origin key, and the same rule holds:
     * change the annotation only together with the payload.
     */
    @SerializedName("preferredDestinationForLesiureTravel")
    public Object preferredDestinationForLeisureTravel;
    @SerializedName("preferredOriginForBusinessTravel")
    public Object preferredOriginForBusinessTravel;
    @SerializedName("preferredDestinationForBusinessTravel")
    public Object preferredDestinationForBusinessTravel;
    /**
     * Meal, hotel and car rental values are also Object, so a single string, a list or a nested
     * object from the payload is kept as it arrives without conversion into a model class.
     */
    @SerializedName("mealPreference")
    public Object mealPreference;
    @SerializedName("hotelPreferences")
    public Object hotelPreferences;
    @SerializedName("carRentalPartnerPreferences")
    public Object carRentalPartnerPreferences;


    /**
     *
     * @return
     * The preferredOriginForLeisureTravel
     */
    public Object getPreferredOriginForLeisureTravel() {
        return preferredOriginForLeisureTravel;
    }

    /**
     *
     * @param preferredOriginForLeisureTravel
     * The preferredOriginForLesiureTravel
     */
    public void setPreferredOriginForLeisureTravel(Object preferredOriginForLeisureTravel) {
        this.preferredOriginForLeisureTravel = preferredOriginForLeisureTravel;
    }

    /**
     *
     * @return
     * The preferredDestinationForLeisureTravel
     */
    public Object getPreferredDestinationForLeisureTravel() {
        return preferredDestinationForLeisureTravel;
    }

    /**
     *
     * @param preferredDestinationForLeisureTravel
     * The preferredDestinationForLesiureTravel
     */
    public void setPreferredDestinationForLeisureTravel(Object preferredDestinationForLeisureTravel) {
        this.preferredDestinationForLeisureTravel = preferredDestinationForLeisureTravel;
    }

    /**
     *
     * @return
     * The preferredOriginForBusinessTravel
     */
    public Object getPreferredOriginForBusinessTravel() {
        return preferredOriginForBusinessTravel;
    }

    /**
     *
     * @param preferredOriginForBusinessTravel
     * The preferredOriginForBusinessTravel
     */
    public void setPreferredOriginForBusinessTravel(Object preferredOriginForBusinessTravel) {
        this.preferredOriginForBusinessTravel = preferredOriginForBusinessTravel;
    }

    /**
     *
     * @return
     * The preferredDestinationForBusinessTravel
     */
    public Object getPreferredDestinationForBusinessTravel() {
        return preferredDestinationForBusinessTravel;
    }

    /**
     *
     * @param preferredDestinationForBusinessTravel
     * The preferredDestinationForBusinessTravel
     */
    public void setPreferredDestinationForBusinessTravel(Object preferredDestinationForBusinessTravel) {
        this.preferredDestinationForBusinessTravel = preferredDestinationForBusinessTravel;
    }

    /**
     *
     * @return
     * The mealPreference
     */
    public Object getMealPreference() {
        return mealPreference;
    }

    /**
     *
     * @param mealPreference
     * The mealPreference
     */
    public void setMealPreference(Object mealPreference) {
        this.mealPreference = mealPreference;
    }

    /**
     *
     * @return
     * The hotelPreferences
     */
    public Object getHotelPreferences() {
        return hotelPreferences;
    }

    /**
     *
     * @param hotelPreferences
     * The hotelPreferences
     */
    public void setHotelPreferences(Object hotelPreferences) {
        this.hotelPreferences = hotelPreferences;
    }

    /**
     *
     * @return
     * The carRentalPartnerPreferences
     */
    public Object getCarRentalPartnerPreferences() {
        return carRentalPartnerPreferences;
    }

    /**
     *
     * @param carRentalPartnerPreferences
     * The carRentalPartnerPreferences
     */
    public void setCarRentalPartnerPreferences(Object carRentalPartnerPreferences) {
        this.carRentalPartnerPreferences = carRentalPartnerPreferences;
    }

    /**
     * Fields are joined without quotes, so a null field prints as null and a deserialized map
     * prints in its own {key=value} form.
     */
    @Override
    public String toString() {
        return "TravelPreferences{" +
                "preferredOriginForLeisureTravel=" + preferredOriginForLeisureTravel +
                ", preferredDestinationForLeisureTravel=" + preferredDestinationForLeisureTravel +
                ", preferredOriginForBusinessTravel=" + preferredOriginForBusinessTravel +
                ", preferredDestinationForBusinessTravel=" + preferredDestinationForBusinessTravel +
                ", mealPreference=" + mealPreference +
                ", hotelPreferences=" + hotelPreferences +
                ", carRentalPartnerPreferences=" + carRentalPartnerPreferences +
                '}';
    }
}
