/*
 * Realm-stored country record with a name and a default-language name, keyed by its code. Because
 * code is the primary key, two countries with the same code cannot exist as separate rows.
 */
package com.jallenex.mobile.dataModel.appSettings;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DbGpsCountryModel extends RealmObject {
    private String defaultLanguageName;
    private String name;
    /**
     * Realm requires this key to be unique within the table.
     */
    @PrimaryKey
    private String code;

    public DbGpsCountryModel() {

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
