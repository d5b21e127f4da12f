/*
 * Holds one record of ten fields that Gson maps from JSON keys of the same names, with expiryDate
 * kept as a nested ExpiryDate object. Each field has a plain getter and setter with no checks, so
 * any field may be null until it is set or supplied by the JSON. equals and hashCode both cover
 * all ten fields, so an instance can be used as a key in a hash-based collection as long as its
 * fields are not changed afterwards.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * The model object @see com.jallenex.mobile.olss.bookingService.dataModel.olci.SolleBex
 */
@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class SolleBex implements Serializable {
    // Set explicitly so Java serialization does not derive its own value from the class shape;
    // changing it makes previously serialized instances fail to deserialize with
    // InvalidClassException.
    private static final long serialVersionUID = 3459464471807538231L;

    // @Expose only takes effect when Gson is built with excludeFieldsWithoutExposeAnnotation;
    // every field here carries it, so in that mode each one is both read and written.
    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("number")
    private String number;

    @Expose
    @SerializedName("expiryDate")
    private ExpiryDate expiryDate;

    @Expose
    @SerializedName("issueCountry")
    private String issueCountry;

    @Expose
    @SerializedName("nationality")
    private String nationality;

    @Expose
    @SerializedName("regulatorySurname")
    private String regulatorySurname;

    @Expose
    @SerializedName("regulatoryFirstName")
    private String regulatoryFirstName;

    @Expose
    @SerializedName("regulatoryGender")
    private String regulatoryGender;

    // Boxed, so it has three states: true, false, or null when the key was absent. getIsExpired
    // returns it unchanged, so a caller that unboxes it to boolean throws NullPointerException on
    // null.
    @Expose
    @SerializedName("isExpired")
    private Boolean isExpired;

    @Expose
    @SerializedName("documentType")
    private String documentType;

    public String getType() {
        return type;
    }

    public String getNumber() {
        return number;
    }

    public ExpiryDate getExpiryDate() {
        return expiryDate;
    }

    public String getIssueCountry() {
        return issueCountry;
    }

    public String getNationality() {
        return nationality;
    }

    public String getRegulatorySurname() {
        return regulatorySurname;
    }

    public String getRegulatoryFirstName() {
        return regulatoryFirstName;
    }

    public String getRegulatoryGender() {
        return regulatoryGender;
    }

    public Boolean getIsExpired() {
        return isExpired;
    }

    public String getDocumentType() {
        return documentType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setExpiryDate(ExpiryDate expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setIssueCountry(String issueCountry) {
        this.issueCountry = issueCountry;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setRegulatorySurname(String regulatorySurname) {
        this.regulatorySurname = regulatorySurname;
    }

    public void setRegulatoryFirstName(String regulatoryFirstName) {
        this.regulatoryFirstName = regulatoryFirstName;
    }

    public void setRegulatoryGender(String regulatoryGender) {
        this.regulatoryGender = regulatoryGender;
    }

    public void setIsExpired(Boolean isExpired) {
        this.isExpired = isExpired;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a SolleBex.
        // The Objects.equals checks below treat two null fields as equal.
        if (o == null || getClass() != o.getClass()) return false;
        SolleBex solleBex = (SolleBex) o;
        if (!Objects.equals(type, solleBex.type)) return false;
        if (!Objects.equals(number, solleBex.number)) return false;
        if (!Objects.equals(expiryDate, solleBex.expiryDate)) return false;
        if (!Objects.equals(issueCountry, solleBex.issueCountry)) return false;
        if (!Objects.equals(nationality, solleBex.nationality)) return false;
        if (!Objects.equals(regulatorySurname, solleBex.regulatorySurname))
            return false;
        if (!Objects.equals(regulatoryFirstName, solleBex.regulatoryFirstName))
            return false;
        if (!Objects.equals(regulatoryGender, solleBex.regulatoryGender))
            return false;
        if (!Objects.equals(isExpired, solleBex.isExpired)) return false;
        return Objects.equals(documentType, solleBex.documentType);
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, so equal objects get equal hashes; a
        // field added to one method must be added to the other.
        return Objects.hash(type, number, expiryDate, issueCountry, nationality, regulatorySurname,
                regulatoryFirstName, regulatoryGender, isExpired, documentType);
    }
}
