// Stand-in for the RealmProxyInterface that Realm's annotation processor generates for
// com.jallenex.mobile.dataModel.common.AsiaMilesToExpireDbModel (Realm's tooling is not part of this build; the code names the interface
// io.realm.f): the accessors through which Realm reads and writes the model's fields.
package io.realm;

public interface f {
    int realmGet$asiaMiles();
    String realmGet$expiryDate();
    void realmSet$asiaMiles(int asiaMiles);
    void realmSet$expiryDate(String expiryDate);
}
