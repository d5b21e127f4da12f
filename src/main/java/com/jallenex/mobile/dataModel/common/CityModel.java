/*
 * Stores a city's code, name and default name as a Realm-persisted object. Each public getter and
 * setter forwards to a realmGet$/realmSet$ method, which a RealmObjectProxy subclass can override;
 * on a plain instance these read and write the private fields. The constructor connects proxy
 * instances when they are created.
 */
package com.jallenex.mobile.dataModel.common;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.j;

public class CityModel extends RealmObject implements j{
    private String code;
    private String name;
    private String defaultName;

    public CityModel() {
        // A plain instance built with new fails this test, so only proxy subclasses run
        // realm$injectObjectContext.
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
