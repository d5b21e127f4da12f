/*
 * Keeps two login-state flags, membership and signed-in, in a Realm record whose primaryKey the
 * constructor sets to 1; both flags default to false.
 */
package com.jallenex.mobile.dataModel.userProfile;

import io.realm.RealmObject;

public class ProfileDataDbModel extends RealmObject {

    private int primaryKey;

    private boolean isMember;
    private boolean isLoggedIn;

    public ProfileDataDbModel() {
        this.primaryKey = 1;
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

}
