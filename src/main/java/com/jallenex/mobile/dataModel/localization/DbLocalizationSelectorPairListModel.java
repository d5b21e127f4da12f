package com.jallenex.mobile.dataModel.localization;

import io.realm.at_2;
import io.realm.cp;
import io.realm.cs;
import io.realm.internal.n;

/**
 * Realm record grouping a list of selectors under one key.
 */
public class DbLocalizationSelectorPairListModel extends cs implements at_2 {
    /**
     * Stays null until it is set, and getSelectorsList passes that null on.
     */
    private cp<DbSelectorModel> selectorsList;
    private String key;

    public DbLocalizationSelectorPairListModel() {
        // Realm proxy subclasses initialise their proxy state here
        if (this instanceof n) {
            ((n) this).a();
        }
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public cp<DbSelectorModel> getSelectorsList() {
        return realmGet$selectorsList();
    }

    /**
     * The list reference is stored as given, not copied.
     */
    public void setSelectorsList(cp<DbSelectorModel> list) {
        realmSet$selectorsList(list);
    }

    public String realmGet$key() {
        return this.key;
    }

    public cp realmGet$selectorsList() {
        return this.selectorsList;
    }

    public void realmSet$key(String key) {
        this.key = key;
    }

    public void realmSet$selectorsList(cp selectorsList) {
        this.selectorsList = selectorsList;
    }
}
