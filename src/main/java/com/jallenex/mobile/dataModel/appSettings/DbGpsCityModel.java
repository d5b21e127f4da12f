/*
 * Realm-stored city record with a code, a name and a default-language name. No field is a primary
 * key, so several rows may share the same code.
 */
package com.jallenex.mobile.dataModel.appSettings;

import io.realm.RealmObject;

public class DbGpsCityModel extends RealmObject {
    private String defaultLanguageName;
    private String name;
    private String code;

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public DbGpsCityModel() {

    }

    public String getDefaultLanguageName() {
        return defaultLanguageName;
    }

    public void setDefaultLanguageName(String defaultLanguageName) {
        this.defaultLanguageName = defaultLanguageName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
