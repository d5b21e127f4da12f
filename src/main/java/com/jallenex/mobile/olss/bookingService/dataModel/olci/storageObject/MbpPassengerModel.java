/*
 * Describes one passenger on a boarding pass as a mutable, serializable record: names and title,
 * customer id, bar code string, cabin class, seat, lounge details, and ffp number, carrier, tier
 * and priority code. MbpFlightModel keeps these in its passengers list. Equality and hashing
 * depend only on boardingPassCode, so list lookups and hash collections treat two records with the
 * same code as one passenger even if names or seats differ. ffpPriorityCode is the only field
 * whose getter and setter turn null or empty into an empty string.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci.storageObject;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Objects;

public class MbpPassengerModel implements Serializable {
    /**
     * Fixed version id for Java serialization of stored passenger records.
     */
    private static final long serialVersionUID = 7959077854958363352L;
    private String familyName;
    private String givenName;
    private boolean loginPax;
    private String title;
    private String uniqueCustomerId;
    private String barCodeString;
    private String cabinClass;
    private String ffpNumber;
    /**
     * Can still hold null after the no-argument constructor or the full constructor, because only
     * setFfpPriorityCode normalizes; getFfpPriorityCode covers that case.
     */
    private String ffpPriorityCode;
    private String ffpTierLevel;
    private String loungeName;
    private boolean loungeDefaultMessageIndicator;
    private String seatNum;
    private String securityNumber;
    private String boardingPassCode;
    private String productIdentifierDID;
    private String displayTierLevel;
    private String ffpCarrier;

    /**
     * Assigns every argument as given, including ffpPriorityCode without the empty-string
     * normalization; the two booleans sit at positions three and twelve among mostly String
     * parameters, so argument order must be followed exactly.
     */
    public MbpPassengerModel(String familyName, String givenName, boolean loginPax, String title, String uniqueCustomerId,
                             String barCodeString, String cabinClass, String ffpNumber, String ffpPriorityCode, String ffpTierLevel,
                             String loungeName, boolean loungeDefaultMessageIndicator, String seatNum, String securityNumber,
                             String boardingPassCode, String productIdentifierDID, String displayTierLevel, String ffpCarrier)  {
        this.familyName = familyName;
        this.givenName = givenName;
        this.loginPax = loginPax;
        this.title = title;
        this.uniqueCustomerId = uniqueCustomerId;
        this.barCodeString = barCodeString;
        this.cabinClass = cabinClass;
        this.ffpNumber = ffpNumber;
        this.ffpPriorityCode = ffpPriorityCode;
        this.ffpTierLevel = ffpTierLevel;
        this.loungeName = loungeName;
        this.loungeDefaultMessageIndicator = loungeDefaultMessageIndicator;
        this.seatNum = seatNum;
        this.securityNumber = securityNumber;
        this.boardingPassCode = boardingPassCode;
        this.productIdentifierDID = productIdentifierDID;
        this.displayTierLevel = displayTierLevel;
        this.ffpCarrier = ffpCarrier;
    }

    /**
     * Leaves every reference field null, so equals returns false and hashCode returns 31 until
     * setBoardingPassCode is called.
     */
    public MbpPassengerModel() {}

    // Passengers are identified by boarding pass code only.
    @Override
    public boolean equals(Object obj) {
        // A null code on this object makes the method return false for any argument, while a null
        // code on obj fails only through String.equals returning false. Example: two records both
        // holding code "A1" are equal even with different seats.
        if (obj instanceof MbpPassengerModel && boardingPassCode != null) {
            MbpPassengerModel p = (MbpPassengerModel) obj;
            if (boardingPassCode.equals(p.boardingPassCode)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps the single field in an array, giving 31 plus the code's hash, or 31
        // when the code is null; using the same field as equals keeps equal records on equal
        // hashes.
        return Objects.hash(boardingPassCode);
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getGivenName() {
        return givenName;
    }

    public boolean isLoginPax() {
        return loginPax;
    }

    public String getTitle() {
        return title;
    }

    public String getUniqueCustomerId() {
        return uniqueCustomerId;
    }

    public String getBarCodeString() {
        return barCodeString;
    }

    public String getCabinClass() {
        return cabinClass;
    }

    public String getFfpNumber() {
        return ffpNumber;
    }

    public String getFfpPriorityCode() {
        // TextUtils.isEmpty is true for both null and a zero-length string, so callers never
        // receive null here.
        if (TextUtils.isEmpty(ffpPriorityCode)) {
            return "";
        } else {
            return ffpPriorityCode;
        }
    }

    public String getFfpTierLevel() {
        return ffpTierLevel;
    }

    public String getLoungeName() {
        return loungeName;
    }

    /**
     * Returns the stored flag; false by default.
     */
    public boolean getLoungeDefaultMessageIndicator() {
        return loungeDefaultMessageIndicator;
    }

    public String getSeatNum() {
        return seatNum;
    }

    public String getSecurityNumber() {
        return securityNumber;
    }

    public String getBoardingPassCode() {
        return boardingPassCode;
    }

    public String getProductIdentifierDID() {
        return productIdentifierDID;
    }

    public String getDisplayTierLevel() {
        return displayTierLevel;
    }

    public String getFfpCarrier() {
        return ffpCarrier;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public void setLoginPax(boolean loginPax) {
        this.loginPax = loginPax;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUniqueCustomerId(String uniqueCustomerId) {
        this.uniqueCustomerId = uniqueCustomerId;
    }

    public void setBarCodeString(String barCodeString) {
        this.barCodeString = barCodeString;
    }

    public void setCabinClass(String cabinClass) {
        this.cabinClass = cabinClass;
    }

    public void setFfpNumber(String ffpNumber) {
        this.ffpNumber = ffpNumber;
    }

    public void setFfpPriorityCode(String ffpPriorityCode) {
        // Normalizes on write as well, so setFfpPriorityCode(null) followed by the getter yields
        // an empty string.
        if (TextUtils.isEmpty(ffpPriorityCode)) {
            this.ffpPriorityCode = "";
        } else {
            this.ffpPriorityCode = ffpPriorityCode;
        }
    }

    public void setFfpTierLevel(String ffpTierLevel) {
        this.ffpTierLevel = ffpTierLevel;
    }

    public void setLoungeName(String loungeName) {
        this.loungeName = loungeName;
    }

    public void setLoungeDefaultMessageIndicator(boolean loungeDefaultMessageIndicator) {
        this.loungeDefaultMessageIndicator = loungeDefaultMessageIndicator;
    }

    public void setSeatNum(String seatNum) {
        this.seatNum = seatNum;
    }

    public void setSecurityNumber(String securityNumber) {
        this.securityNumber = securityNumber;
    }

    /**
     * Changing the code changes both equals and hashCode, so a record already placed in a HashSet
     * or used as a HashMap key should be removed before this call and re-added after, or lookups
     * will miss it.
     */
    public void setBoardingPassCode(String boardingPassCode) {
        this.boardingPassCode = boardingPassCode;
    }

    public void setProductIdentifierDID(String productIdentifierDID) {
        this.productIdentifierDID = productIdentifierDID;
    }

    public void setDisplayTierLevel(String displayTierLevel) {
        this.displayTierLevel = displayTierLevel;
    }

    public void setFfpCarrier(String ffpCarrier) {
        this.ffpCarrier = ffpCarrier;
    }
}
