/*
 * Holds one person's travel document and identity details as a serializable bean: names, gender,
 * nationality, document number and type, issuing country, birth and expiry dates, and flags for
 * masking, expiry, infant status, copy source and saving to profile. Birth and expiry dates are
 * kept both as whole strings and as year, month and day parts. Only getExpiryDate links the two
 * forms: it builds the whole expiry string from its parts once and caches it in expiryDate.
 * dateOfBirth and dateOfExpire are never derived from or compared with the parts.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import android.text.TextUtils;

import java.io.Serializable;

public class MainSolleBex implements Serializable {

    private static final long serialVersionUID = -215707420991970891L;

    private String companyId;
    private String copyFrom;
    private String countryOfIssuance;
    private String dateOfBirth;
    private String dateOfExpire;
    /**
     * The Boolean wrappers here and below can be null as well as true or false. Unboxing one in a
     * condition without a null check throws NullPointerException.
     */
    private Boolean docNumberMasked;
    private Boolean birthDateYearMasked;

    private String familyName;

    private String gender;
    private String givenName;

    private Boolean infant;
    /**
     * isExpired and isSaveToProfile have the getters getIsExpired and getIsSaveToProfile but the
     * setters setExpired and setSaveToProfile. Keep these names in step when renaming.
     */
    private boolean isExpired;
    private boolean isSaveToProfile;

    private String nationality;
    private String travelDocumentNumber;

    /**
     * blank, swiped and qualifierId are primitives, so an unset instance reports false and 0
     * rather than null.
     */
    private boolean blank;
    private Boolean productLevel;
    private int qualifierId;
    private String travelDocumentType;
    /**
     * Caches the joined expiry date. Once it is non-empty, getExpiryDate returns it unchanged even
     * if the year, month or day setters run later, until setExpiryDate replaces it.
     */
    private String expiryDate;
    private String expiryDateYear;
    private String expiryDateMonth;
    private String birthDateDay;
    private String expiryDateDay;
    private String birthDateYear;
    private String birthDateMonth;
    private Boolean birthDateDayMasked;
    private boolean swiped;

    public String getBirthDateDay() {
        return birthDateDay;
    }

    public Boolean getBirthDateDayMasked() {
        return birthDateDayMasked;
    }

    public String getBirthDateMonth() {
        return birthDateMonth;
    }

    public String getBirthDateYear() {
        return birthDateYear;
    }

    public Boolean getBirthDateYearMasked() {
        return birthDateYearMasked;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCopyFrom() {
        return copyFrom;
    }

    public String getCountryOfIssuance() {
        return countryOfIssuance;
    }

    /**
     * Independent of birthDateYear, birthDateMonth and birthDateDay; no code here builds one from
     * the others or checks them against each other.
     */
    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDateOfExpire() {
        return dateOfExpire;
    }

    public Boolean getDocNumberMasked() {
        return docNumberMasked;
    }

    /**
     * A stored non-empty expiryDate wins. Otherwise, if any part is null or empty, the current
     * expiryDate (null or "") is returned untouched. With all three parts present it joins them
     * and stores the result: "2030", "01", "15" gives "2030-01-15". The parts are not checked for
     * digits or ranges, unlike in DobInfo.isDateValid.
     */
    public String getExpiryDate() {
        if (!TextUtils.isEmpty(expiryDate)) {
            return expiryDate;
        }
        if (TextUtils.isEmpty(expiryDateYear) || TextUtils.isEmpty(expiryDateMonth)
                || TextUtils.isEmpty(expiryDateDay)) {
            return expiryDate;
        }
        // This assignment means the getter changes state: every later call takes the first branch.
        expiryDate = expiryDateYear + "-" + expiryDateMonth + "-" + expiryDateDay;
        return expiryDate;
    }

    public String getExpiryDateDay() {
        return expiryDateDay;
    }

    public String getExpiryDateMonth() {
        return expiryDateMonth;
    }

    public String getExpiryDateYear() {
        return expiryDateYear;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getGender() {
        return gender;
    }

    public String getGivenName() {
        return givenName;
    }

    public Boolean getInfant() {
        return infant;
    }

    public boolean getIsExpired() {
        return isExpired;
    }

    public boolean getIsSaveToProfile() {
        return isSaveToProfile;
    }

    public String getNationality() {
        return nationality;
    }

    public Boolean getProductLevel() {
        return productLevel;
    }

    public int getQualifierId() {
        return qualifierId;
    }

    public boolean getSwiped() {
        return swiped;
    }

    public String getTravelDocumentNumber() {
        return travelDocumentNumber;
    }

    public String getTravelDocumentType() {
        return travelDocumentType;
    }

    public boolean isBlank() {
        return blank;
    }

    /*
     * Setter
     */

    public void setBirthDateDay(String birthDateDay) {
        this.birthDateDay = birthDateDay;
    }

    public void setBirthDateDayMasked(Boolean birthDateDayMasked) {
        this.birthDateDayMasked = birthDateDayMasked;
    }

    public void setBirthDateMonth(String birthDateMonth) {
        this.birthDateMonth = birthDateMonth;
    }

    public void setBirthDateYear(String birthDateYear) {
        this.birthDateYear = birthDateYear;
    }

    public void setBirthDateYearMasked(Boolean birthDateYearMasked) {
        this.birthDateYearMasked = birthDateYearMasked;
    }

    public void setBlank(boolean blank) {
        this.blank = blank;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCopyFrom(String copyFrom) {
        this.copyFrom = copyFrom;
    }

    public void setCountryOfIssuance(String countryOfIssuance) {
        this.countryOfIssuance = countryOfIssuance;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDateOfExpire(String dateOfExpire) {
        this.dateOfExpire = dateOfExpire;
    }

    public void setDocNumberMasked(Boolean docNumberMasked) {
        this.docNumberMasked = docNumberMasked;
    }

    public void setExpired(boolean expired) {
        isExpired = expired;
    }

    /**
     * Setting null or "" here makes the next getExpiryDate call rebuild the value from the parts.
     */
    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setExpiryDateDay(String expiryDateDay) {
        this.expiryDateDay = expiryDateDay;
    }

    public void setExpiryDateMonth(String expiryDateMonth) {
        this.expiryDateMonth = expiryDateMonth;
    }

    public void setExpiryDateYear(String expiryDateYear) {
        this.expiryDateYear = expiryDateYear;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public void setInfant(Boolean infant) {
        this.infant = infant;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setProductLevel(Boolean productLevel) {
        this.productLevel = productLevel;
    }

    public void setQualifierId(int qualifierId) {
        this.qualifierId = qualifierId;
    }

    public void setSaveToProfile(boolean saveToProfile) {
        isSaveToProfile = saveToProfile;
    }

    public void setSwiped(boolean swiped) {
        this.swiped = swiped;
    }

    public void setTravelDocumentNumber(String travelDocumentNumber) {
        this.travelDocumentNumber = travelDocumentNumber;
    }

    public void setTravelDocumentType(String travelDocumentType) {
        this.travelDocumentType = travelDocumentType;
    }
}
