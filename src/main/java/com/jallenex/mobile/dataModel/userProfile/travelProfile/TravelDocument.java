/*
 * Represents one travel document entry as a Gson-mapped, Serializable record of strings, with a
 * getter and setter for each field. Every field is public and has an @SerializedName key equal to
 * its name, so reading a field directly or through its accessor gives the same value. It has the
 * same document fields as TravelCompanionProfile but no title, gender or date of birth, and here
 * the two code fields are public and annotated. toString lists the first seven fields and omits
 * countryOfIssuanceCode and countryCode.
 */
package com.jallenex.mobile.dataModel.userProfile.travelProfile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No constructor is declared, so Java supplies a public no-argument one that Gson can use to
 * create an instance before filling fields from JSON. Any key missing from the payload leaves its
 * field null.
 */
public class TravelDocument implements Serializable{
    @SerializedName("familyName")
    public String familyName;
    @SerializedName("givenName")
    public String givenName;
    @SerializedName("travelDocumentType")
    public String travelDocumentType;
    @SerializedName("nationality")
    public String nationality;
    @SerializedName("travelDocumentNumber")
    public String travelDocumentNumber;
    /**
     * The expiry date stays a plain string, and this class does no format check or comparison
     * against the current date.
     */
    @SerializedName("expiryDate")
    public String expiryDate;
    @SerializedName("countryOfIssuance")
    public String countryOfIssuance;
    /**
     * Both code fields have explicit keys, which fixes their JSON names; in TravelCompanionProfile
     * the matching fields are private and unannotated instead.
     */
    @SerializedName("countryOfIssuanceCode")
    public String countryOfIssuanceCode;
    @SerializedName("countryCode")
    public String countryCode;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     *
     * @return
     * The countryOfIssuanceCode
     */
    public String getCountryOfIssuanceCode() {
        return countryOfIssuanceCode;
    }

    /**
     *
     * @param countryOfIssuanceCode
     * The countryOfIssuanceCode
     */
    public void setCountryOfIssuanceCode(String countryOfIssuanceCode) {
        this.countryOfIssuanceCode = countryOfIssuanceCode;
    }

    /**
     *
     * @return
     * The familyName
     */
    public String getFamilyName() {
        return familyName;
    }

    /**
     *
     * @param familyName
     * The familyName
     */
    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    /**
     *
     * @return
     * The givenName
     */
    public String getGivenName() {
        return givenName;
    }

    /**
     *
     * @param givenName
     * The givenName
     */
    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    /**
     *
     * @return
     * The travelDocumentType
     */
    public String getTravelDocumentType() {
        return travelDocumentType;
    }

    /**
     *
     * @param travelDocumentType
     * The travelDocumentType
     */
    public void setTravelDocumentType(String travelDocumentType) {
        this.travelDocumentType = travelDocumentType;
    }

    /**
     *
     * @return
     * The nationality
     */
    public String getNationality() {
        return nationality;
    }

    /**
     *
     * @param nationality
     * The nationality
     */
    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    /**
     *
     * @return
     * The travelDocumentNumber
     */
    public String getTravelDocumentNumber() {
        return travelDocumentNumber;
    }

    /**
     *
     * @param travelDocumentNumber
     * The travelDocumentNumber
     */
    public void setTravelDocumentNumber(String travelDocumentNumber) {
        this.travelDocumentNumber = travelDocumentNumber;
    }

    /**
     *
     * @return
     * The expiryDate
     */
    public String getExpiryDate() {
        return expiryDate;
    }

    /**
     *
     * @param expiryDate
     * The expiryDate
     */
    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    /**
     *
     * @return
     * The countryOfIssuance
     */
    public String getCountryOfIssuance() {
        return countryOfIssuance;
    }

    /**
     *
     * @param countryOfIssuance
     * The countryOfIssuance
     */
    public void setCountryOfIssuance(String countryOfIssuance) {
        this.countryOfIssuance = countryOfIssuance;
    }

    /**
     * The output ends after countryOfIssuance, so the two code fields do not appear when an
     * instance is logged.
     */
    @Override
    public String toString() {
        return "TravelDocument{" +
                "familyName='" + familyName + '\'' +
                ", givenName='" + givenName + '\'' +
                ", travelDocumentType='" + travelDocumentType + '\'' +
                ", nationality='" + nationality + '\'' +
                ", travelDocumentNumber='" + travelDocumentNumber + '\'' +
                ", expiryDate='" + expiryDate + '\'' +
                ", countryOfIssuance='" + countryOfIssuance + '\'' +
                '}';
    }
}
