/*
 * Stores a client profile in Realm by linking a profile record, an access token and a login
 * record. primaryKey is fixed to 1 by the constructor and has no accessor.
 */
package com.jallenex.mobile.dataModel.userProfile;

import io.realm.RealmObject;

public class ClientProfileDbModel extends RealmObject {

    private int primaryKey;

    private ProfileDbModel profile;

    private String accessToken;

    private LoginDbModel loginData;

    public ClientProfileDbModel() {
        this.primaryKey = 1;
    }

    public ProfileDbModel getProfile() {
        return profile;
    }

    /**
     * Once this object is managed by Realm, this and the other setters must run inside a write
     * transaction.
     */
    public void setProfile(ProfileDbModel profile) {
        this.profile = profile;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public LoginDbModel getLoginData() {
        return loginData;
    }

    public void setLoginData(LoginDbModel loginData) {
        this.loginData = loginData;
    }
}
