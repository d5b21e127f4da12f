/*
 * Holds a single key and value label as a Realm object, with the same shape as the label pair
 * model. Both public accessors delegate to realmGet$/realmSet$, so a managed proxy subclass can
 * send them to the database.
 */
package com.jallenex.mobile.dataModel.localization;

import io.realm.bu;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class LocalizationLabelsModel extends RealmObject implements bu {

    private String key;
    private String value;

    /**
     * Realm requires this public no-argument constructor; key and value both start null.
     */
    public LocalizationLabelsModel() {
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
