/*
 * Stores one localization label as a key and value pair in Realm; the public accessors delegate to
 * the realmGet$/realmSet$ methods, so a managed proxy subclass that overrides them reads and
 * writes the database instead of the plain fields.
 */
package com.jallenex.mobile.dataModel.localization;

import io.realm.ap;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class DbLocalizationLabelPairModel extends RealmObject implements ap {
    private String key;
    private String value;

    public DbLocalizationLabelPairModel() {
        // Realm proxy subclasses initialise their proxy state here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public String getValue() {
        return realmGet$value();
    }

    public void setValue(String value) {
        realmSet$value(value);
    }

    /**
     * On an unmanaged instance, these accessors read and write the fields directly.
     */
    public String realmGet$key() {
        return this.key;
    }

    public String realmGet$value() {
        return this.value;
    }

    public void realmSet$key(String key) {
        this.key = key;
    }

    public void realmSet$value(String value) {
        this.value = value;
    }
}
