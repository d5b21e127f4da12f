/*
 * Holds one companion's personal and travel document details as a Gson-mapped, Serializable
 * record, with plain getters and setters over the fields. The public fields carry explicit JSON
 * keys through @SerializedName. The two private code fields have none, so Gson maps them under
 * their Java field names. The constructor fills every field except title and gender, which stay
 * null until a setter or deserialization supplies them. toString prints the ten annotated fields
 * and leaves out the two code fields.
 */
package com.jallenex.mobile.dataModel.userProfile.travelProfile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances go through Java object serialization, and every field
 * is a String, so no other types need to be serializable for that to work.
 */
public class TravelCompanionProfile implements Serializable{
    @SerializedName("title")
    public String title;
    @SerializedName("gender")
    public String gender;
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
     * Dates are kept as raw strings and nothing here parses or checks their format, so whatever
     * text the payload or caller gives is stored and returned as is.
     */
    @SerializedName("expiryDate")
    public String expiryDate;
    @SerializedName("countryOfIssuance")
    public String countryOfIssuance;
    @SerializedName("dateOfBirth")
    public String dateOfBirth;
    private String countryCode;
    private String countryOfIssuanceCode;



    /**
     * Arguments are assigned straight to fields with no null or format checks. Title and gender
     * are not parameters, so callers set those through setTitle and setGender.
     */
    public TravelCompanionProfile(String familyName, String givenName, String travelDocumentType, String nationality, String travelDocumentNumber, String expiryDate, String countryOfIssuance, String dateOfBirth, String countryCode, String countryOfIssuanceCode) {
        this.familyName = familyName;
        this.givenName = givenName;
        this.travelDocumentType = travelDocumentType;
        this.nationality = nationality;
        this.travelDocumentNumber = travelDocumentNumber;
        this.expiryDate = expiryDate;
        this.countryOfIssuance = countryOfIssuance;
        this.dateOfBirth = dateOfBirth;
        this.countryCode = countryCode;
        this.countryOfIssuanceCode = countryOfIssuanceCode;
    }

    /**
     * @return The countryOfIssuanceCode
     */
    public String getCountryOfIssuanceCode() {
        return countryOfIssuanceCode;
    }

    /**
     * @param countryOfIssuanceCode The countryOfIssuanceCode
     */
    public void setCountryOfIssuanceCode(String countryOfIssuanceCode) {
        this.countryOfIssuanceCode = countryOfIssuanceCode;
    }

    /**
     *
     * @return
     * The title
     */
    public String getTitle() {
        return title;
    }

    /**
     *
     * @param title
     * The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     *
     * @return
     * The gender
     */
    public String getGender() {
        return gender;
    }

    /**
     *
     * @param gender
     * The gender
     */
    public void setGender(String gender) {
        this.gender = gender;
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
     *
     * The countryCode
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     *
     * @param countryCode
     * The countryCode
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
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
     *
     * @return
     * The dateOfBirth
     */
    public String getDateOfBirth() {
        return dateOfBirth;
    }

    /**
     *
     * @param dateOfBirth
     * The dateOfBirth
     */
    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    /**
     * The two private code fields are not included, so log output built from this string never
     * shows them.
     */
    @Override
    public String toString() {
        return "TravelCompanionProfile{" +
                "title='" + title + '\'' +
                ", gender='" + gender + '\'' +
                ", familyName='" + familyName + '\'' +
                ", givenName='" + givenName + '\'' +
                ", travelDocumentType='" + travelDocumentType + '\'' +
                ", nationality='" + nationality + '\'' +
                ", travelDocumentNumber='" + travelDocumentNumber + '\'' +
                ", expiryDate='" + expiryDate + '\'' +
                ", countryOfIssuance='" + countryOfIssuance + '\'' +
                ", dateOfBirth='" + dateOfBirth + '\'' +
                '}';
    }
}
