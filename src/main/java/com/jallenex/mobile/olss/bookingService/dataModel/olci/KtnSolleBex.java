/*
 * Holds a document record parsed by Gson from the keys in each @SerializedName: its number and
 * type, issuing country, nationality, expiry date with a separate isExpired flag, and the
 * regulatory first name, surname and gender. Every field is exposed, so the whole record is read
 * and written even under @Expose filtering, and each accessor reads or writes its field directly.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KtnSolleBex implements Serializable {

    private static final long serialVersionUID = -4286284077074751806L;

    @Expose
    @SerializedName("expiryDate")
    private ExpiryDate expiryDate;
    /**
     * Taken as sent; nothing here derives it from expiryDate, so changing expiryDate leaves this
     * flag as it was. Boxed, so it is null when the key is missing.
     */
    @Expose
    @SerializedName("isExpired")
    private Boolean isExpired;
    @Expose
    @SerializedName("issueCountry")
    private String issueCountry;
    @Expose
    @SerializedName("nationality")
    private String nationality;
    /**
     * Kept as a String, so leading zeros and letters in the number survive parsing.
     */
    @Expose
    @SerializedName("number")
    private String number;
    @Expose
    @SerializedName("regulatoryFirstName")
    private String regulatoryFirstName;
    @Expose
    @SerializedName("regulatoryGender")
    private String regulatoryGender;
    @Expose
    @SerializedName("regulatorySurname")
    private String regulatorySurname;
    @Expose
    @SerializedName("type")
    private String type;

    public ExpiryDate getExpiryDate() {
        return expiryDate;
    }

    public Boolean getIsExpired() {
        return isExpired;
    }

    public String getIssueCountry() {
        return issueCountry;
    }

    public String getNationality() {
        return nationality;
    }

    public String getNumber() {
        return number;
    }

    public String getRegulatoryFirstName() {
        return regulatoryFirstName;
    }

    public String getRegulatoryGender() {
        return regulatoryGender;
    }

    public String getRegulatorySurname() {
        return regulatorySurname;
    }

    public String getType() {
        return type;
    }

    public void setExpiryDate(ExpiryDate expiryDate) {
        this.expiryDate = expiryDate;
    }

    /**
     * The parameter is boxed like the field, so passing null returns the flag to the same state as
     * a missing key.
     */
    public void setIsExpired(Boolean expired) {
        isExpired = expired;
    }

    public void setIssueCountry(String issueCountry) {
        this.issueCountry = issueCountry;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setRegulatoryFirstName(String regulatoryFirstName) {
        this.regulatoryFirstName = regulatoryFirstName;
    }

    public void setRegulatoryGender(String regulatoryGender) {
        this.regulatoryGender = regulatoryGender;
    }

    public void setRegulatorySurname(String regulatorySurname) {
        this.regulatorySurname = regulatorySurname;
    }

    public void setType(String type) {
        this.type = type;
    }
}
