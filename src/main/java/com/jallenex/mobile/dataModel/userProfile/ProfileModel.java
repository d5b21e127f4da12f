package com.jallenex.mobile.dataModel.userProfile;

import java.io.Serializable;

/**
 * The signed-in member's data held in UserProfileDataModel: the member id, the member tier and the
 * access token that member requests carry.
 */
public class ProfileModel implements Serializable {
    private String memberId;
    private String memberTier;
    private String accessToken;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberTier() {
        return memberTier;
    }

    public void setMemberTier(String memberTier) {
        this.memberTier = memberTier;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
