/*
 * Keeps one key together with its list of DbSelectorModel options as a Realm object, so a single
 * localization key can carry several selectable entries. The getters and setters route through
 * realmGet$/realmSet$, which a managed proxy subclass overrides.
 */
package com.jallenex.mobile.dataModel.localization;

import io.realm.at_2;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class DbLocalizationSelectorPairListModel extends RealmObject implements at_2 {
    private RealmList<DbSelectorModel> selectorsList;
    private String key;

    public DbLocalizationSelectorPairListModel() {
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

    public RealmList<DbSelectorModel> getSelectorsList() {
        return realmGet$selectorsList();
    }

    /**
     * On an unmanaged instance the given list is stored as is, so a null argument makes
     * getSelectorsList return null.
     */
    public void setSelectorsList(RealmList<DbSelectorModel> list) {
        realmSet$selectorsList(list);
    }

    public String realmGet$key() {
        return this.key;
    }

    public RealmList realmGet$selectorsList() {
        return this.selectorsList;
    }

    public void realmSet$key(String key) {
        this.key = key;
    }

    public void realmSet$selectorsList(RealmList selectorsList) {
        this.selectorsList = selectorsList;
    }
}
