/*
 * Holds the logged-in passenger's login type, title, names and member tier as plain strings, with
 * a toString that lists every field.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class LoginPassengerModel implements Serializable {

    private static final long serialVersionUID = 8769944584151771826L;

    /**
     * Package-private, so classes in this package can read and assign these without the setters.
     * None carry Gson annotations, so a default Gson mapping would use these names as keys.
     */
    String familyName;
    String givenName;
    String loginType;
    String memberTier;
    String title;

    public String getFamilyName() {
        return familyName;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getMemberTier() {
        return memberTier;
    }

    public String getTitle() {
        return title;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setMemberTier(String memberTier) {
        this.memberTier = memberTier;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @NonNull
    @Override
    public String toString() {
        // Lists loginType first rather than in declaration order, and prints a null field as null
        // inside the quotes, e.g. title='null'.
        return "LoginPassengerModel{"
                + "loginType='"
                + loginType
                + '\''
                + ", title='"
                + title
                + '\''
                + ", familyName='"
                + familyName
                + '\''
                + ", givenName='"
                + givenName
                + '\''
                + ", memberTier='"
                + memberTier
                + '\''
                + '}';
    }
}
