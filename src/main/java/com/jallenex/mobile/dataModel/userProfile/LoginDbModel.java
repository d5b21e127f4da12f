/*
 * Persists the signed-in member's login details in Realm as plain fields with getters and setters.
 * Its fields match LoginModel's, except that it adds refreshToken and lacks storedCredentials and
 * isStaffBooking. Copying between the two types therefore cannot carry those values across. The
 * constructor sets primaryKey to 1, and no accessor changes it.
 */
package com.jallenex.mobile.dataModel.userProfile;

import io.realm.RealmObject;

public class LoginDbModel extends RealmObject {

    private int primaryKey;

    private boolean isStaySignedIn;
    private String memberID;
    private String maskedMemberID;
    private String title;
    /**
     * Present here but not in LoginModel, so the refresh token is held only in this record among
     * the shown types.
     */
    private String refreshToken;
    private String familyName;
    private String givenName;
    private String memberTier;
    /**
     * Kept as an unparsed String, so no date parsing or validation happens in this class.
     */
    private String loginTime;
    private String rloc;
    private String eticketNumber;
    private String loginType;

    public LoginDbModel() {
        this.primaryKey = 1;
    }

    public boolean isStaySignedIn() {
        return isStaySignedIn;
    }

    /**
     * Once the object is managed by Realm, every setter here must be called inside a write
     * transaction.
     */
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

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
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

}
