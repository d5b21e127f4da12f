/*
 * Carries the signed-in member's login details in memory as a Serializable value, including stored
 * credentials and a staff-booking flag. Java serialization writes every non-transient field.
 * Serialization therefore succeeds only if storedCredentials is null or its class is Serializable;
 * otherwise it throws NotSerializableException.
 */
package com.jallenex.mobile.dataModel.userProfile;

import app.login.StoredCredentials;
import java.io.Serializable;

public class LoginModel implements Serializable {

    /**
     * The boolean flags default to false and the String fields to null until their setters run.
     */
    private boolean isStaySignedIn;
    private String memberID;
    private String maskedMemberID;
    private String title;
    private String familyName;
    private String givenName;
    private String memberTier;
    private String loginTime;
    private String rloc;
    private String eticketNumber;
    private String loginType;
    /**
     * Set only through setStoredCredentials. toString prints it through its own toString, or as
     * storedCredentials=null when unset.
     */
    private StoredCredentials storedCredentials;
    /**
     * Defaults to false and is the one field toString leaves out, so logged output never shows it.
     */
    private boolean isStaffBooking;

    public boolean isStaffBooking() {
        return isStaffBooking;
    }

    public void setStaffBooking(boolean staffBooking) {
        isStaffBooking = staffBooking;
    }

    public boolean isStaySignedIn() {
        return isStaySignedIn;
    }

    public void setStaySignedIn(boolean staySignedIn) {
        isStaySignedIn = staySignedIn;
    }

    public String getMemberID() {
        return memberID;
    }

    public void setMemberID(String memberID) {
        this.memberID = memberID;
    }

    public String getMaskedMemberID() {
        return maskedMemberID;
    }

    public void setMaskedMemberID(String maskedMemberID) {
        this.maskedMemberID = maskedMemberID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public String getMemberTier() {
        return memberTier;
    }

    public void setMemberTier(String memberTier) {
        this.memberTier = memberTier;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public String getRloc() {
        return rloc;
    }

    public void setRloc(String rloc) {
        this.rloc = rloc;
    }

    public String getEticketNumber() {
        return eticketNumber;
    }

    public void setEticketNumber(String eticketNumber) {
        this.eticketNumber = eticketNumber;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public StoredCredentials getStoredCredentials() {
        return storedCredentials;
    }

    public void setStoredCredentials(StoredCredentials storedCredentials) {
        this.storedCredentials = storedCredentials;
    }

    /**
     * Builds a single line with every field except isStaffBooking. String values are wrapped in
     * single quotes, and null strings print as 'null'. For example, memberID "12345" with a null
     * title gives memberID='12345', title='null'. isStaySignedIn prints unquoted as true or false.
     */
    @Override
    public String toString() {
        return "LoginModel{" +
                "isStaySignedIn=" + isStaySignedIn +
                ", memberID='" + memberID + '\'' +
                ", maskedMemberID='" + maskedMemberID + '\'' +
                ", title='" + title + '\'' +
                ", familyName='" + familyName + '\'' +
                ", givenName='" + givenName + '\'' +
                ", memberTier='" + memberTier + '\'' +
                ", loginTime='" + loginTime + '\'' +
                ", rloc='" + rloc + '\'' +
                ", eticketNumber='" + eticketNumber + '\'' +
                ", loginType='" + loginType + '\'' +
                ", storedCredentials=" + storedCredentials +
                '}';
    }
}
