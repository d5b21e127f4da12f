/*
 * Holds the session-level view of a user in memory: login, membership and staff flags plus the
 * member's profile, account details and travel profile. It is a plain container with no
 * validation, and its fields start as false and null, so callers must check the nested references
 * before use.
 */
package com.jallenex.mobile.dataModel.userProfile;

import com.jallenex.mobile.dataModel.common.AccountDetailModel;
import com.jallenex.mobile.dataModel.userProfile.travelProfile.TravelProfile;

import java.io.Serializable;

/**
 * Java serialization of this object also serializes the three nested objects, so each must be
 * Serializable when non-null, or writing fails with NotSerializableException.
 */
public class UserProfileDataModel implements Serializable {

    private boolean isMember;
    private boolean isLoggedIn;
    private boolean staffIndicator;

    private ProfileModel memberData;
    private AccountDetailModel memberAccountDetails;

    private TravelProfile travelProfile;

    public UserProfileDataModel() {
    }

    public boolean isMember() {
        return isMember;
    }

    public void setMember(boolean member) {
        isMember = member;
    }

    public boolean isLoggedIn() {
        return isLoggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        isLoggedIn = loggedIn;
    }

    public boolean isStaffIndicator() {
        return staffIndicator;
    }

    public void setStaffIndicator(boolean staffIndicator) {
        this.staffIndicator = staffIndicator;
    }

    public ProfileModel getMemberData() {
        return memberData;
    }

    public void setMemberData(ProfileModel memberData) {
        this.memberData = memberData;
    }

    public AccountDetailModel getMemberAccountDetails() {
        return memberAccountDetails;
    }

    public void setMemberAccountDetails(AccountDetailModel memberAccountDetails) {
        this.memberAccountDetails = memberAccountDetails;
    }

    public TravelProfile getTravelProfile() {
        return travelProfile;
    }

    public void setTravelProfile(TravelProfile travelProfile) {
        this.travelProfile = travelProfile;
    }

    /**
     * Builds its text from the nested objects' own toString output; a null reference prints as
     * null.
     */
    @Override
    public String toString() {
        return "UserProfileDataModel{" +
                "isMember=" + isMember +
                ", isLoggedIn=" + isLoggedIn +
                ", staffIndicator=" + staffIndicator +
                ", memberData=" + memberData +
                ", memberAccountDetails=" + memberAccountDetails +
                ", travelProfile=" + travelProfile +
                '}';
    }
}
