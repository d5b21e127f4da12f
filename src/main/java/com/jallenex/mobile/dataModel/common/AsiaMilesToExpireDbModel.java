/*
 * Holds a miles amount and its expiry date string as a Realm-persisted object. The public getters
 * and setters go through the realmGet$/realmSet$ methods rather than the fields, so a
 * RealmObjectProxy subclass can override them; on a plain instance they just read and write the
 * two fields.
 */
package com.jallenex.mobile.dataModel.common;

import io.realm.RealmObject;
import io.realm.f;
import io.realm.internal.RealmObjectProxy;

public class AsiaMilesToExpireDbModel extends RealmObject implements f{

    int asiaMiles;
    String expiryDate;

    public AsiaMilesToExpireDbModel() {
        // The check is false for an instance built with new, so only proxy subclasses run the
        // context injection.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getAsiaMiles() {
        return realmGet$asiaMiles();
    }

    public void setAsiaMiles(int asiaMiles) {
        realmSet$asiaMiles(asiaMiles);
    }

    public String getExpiryDate() {
        return realmGet$expiryDate();
    }

    public void setExpiryDate(String expiryDate) {
        realmSet$expiryDate(expiryDate);
    }

    @Override
    public int realmGet$asiaMiles() {
        return asiaMiles;
    }

    @Override
    public String realmGet$expiryDate() {
        return expiryDate;
    }

    @Override
    public void realmSet$asiaMiles(int asiaMiles) {
        this.asiaMiles = asiaMiles;
    }

    @Override
    public void realmSet$expiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }
}
