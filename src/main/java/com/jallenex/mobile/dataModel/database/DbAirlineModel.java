/*
 * A Realm-stored record of one airline: its code, name, two URLs and a membership flag, each read
 * and written through a plain getter and setter with no validation.
 */
package com.jallenex.mobile.dataModel.database;

import io.realm.RealmObject;

public class DbAirlineModel extends RealmObject {
    private String code;
    private String name;
    private String url;
    private String optionalServiceChargesUrl;
    private boolean isOneWorld;




    /**
     * Realm needs a public no-argument constructor to create instances, so keep this one even
     * though it is empty.
     */
    public DbAirlineModel() {
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOptionalServiceChargesUrl() {
        return optionalServiceChargesUrl;
    }

    public void setOptionalServiceChargesUrl(String optionalServiceChargesUrl) {
        this.optionalServiceChargesUrl = optionalServiceChargesUrl;
    }

    public boolean isOneWorld() {
        return isOneWorld;
    }

    /**
     * The setter name drops the "is" prefix of field isOneWorld, so it pairs with the getter
     * isOneWorld().
     */
    public void setOneWorld(boolean oneWorld) {
        isOneWorld = oneWorld;
    }
}
