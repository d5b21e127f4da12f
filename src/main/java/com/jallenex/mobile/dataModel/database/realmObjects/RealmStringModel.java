/*
 * Holds one string value as a Realm object; getValue, setValue and toString all route through the
 * realmGet$/realmSet$ accessors, which a managed proxy subclass overrides to read and write the
 * database.
 */
package com.jallenex.mobile.dataModel.database.realmObjects;

import io.realm.RealmObject;
import io.realm.cz;
import io.realm.internal.RealmObjectProxy;

public class RealmStringModel extends RealmObject implements cz {
    private String value;

    public RealmStringModel() {
        // Realm proxy subclasses initialise their proxy state here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getValue() {
        return realmGet$value();
    }

    public void setValue(String value) {
        realmSet$value(value);
    }

    /**
     * Returns only the stored value, which is null when none has been set.
     */
    public String toString() {
        return realmGet$value();
    }

    public String realmGet$value() {
        return this.value;
    }

    public void realmSet$value(String value) {
        this.value = value;
    }
}
