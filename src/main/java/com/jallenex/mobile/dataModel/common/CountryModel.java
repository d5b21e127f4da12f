/*
 * Has the same shape as CityModel but holds a country's code, name and default name as a
 * Realm-persisted object. Accessors delegate to the realmGet$/realmSet$ pair, so a
 * RealmObjectProxy subclass can supply its own storage, while a plain instance simply uses its
 * three private fields. The constructor connects proxy instances at creation.
 */
package com.jallenex.mobile.dataModel.common;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.n;

public class CountryModel extends RealmObject implements n{
    private String code;
    private String name;
    private String defaultName;

    public CountryModel() {
        // False for an instance created with new, so the injection runs only on proxy subclasses.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getDefaultName() {
        return realmGet$defaultName();
    }

    public void setDefaultName(String defaultName) {
        realmSet$defaultName(defaultName);
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$defaultName() {
        return defaultName;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$defaultName(String defaultName) {
        this.defaultName = defaultName;
    }
}
