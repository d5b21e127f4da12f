// Stand-in for the RealmProxyInterface that Realm's annotation processor generates for
// com.jallenex.mobile.dataModel.localization.DbLocalizationLabelPairModel (Realm's tooling is not part of this build; the code names the interface
// io.realm.ap): the accessors through which Realm reads and writes the model's fields.
package io.realm;

public interface ap {
    String realmGet$key();
    String realmGet$value();
    void realmSet$key(String key);
    void realmSet$value(String value);
}
