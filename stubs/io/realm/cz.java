// Stand-in for the RealmProxyInterface that Realm's annotation processor generates for
// com.jallenex.mobile.dataModel.database.realmObjects.RealmStringModel (Realm's tooling is not part of this build; the code names the interface
// io.realm.cz): the accessors through which Realm reads and writes the model's fields.
package io.realm;

public interface cz {
    String realmGet$value();
    void realmSet$value(String value);
}
