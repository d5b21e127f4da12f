// Stand-in for the RealmProxyInterface that Realm's annotation processor generates for
// com.jallenex.mobile.dataModel.localization.LocalizationLabelsModel (Realm's tooling is not part of this build; the code names the interface
// io.realm.bu): the accessors through which Realm reads and writes the model's fields.
package io.realm;

public interface bu {
    String realmGet$key();
    String realmGet$value();
    void realmSet$key(String key);
    void realmSet$value(String value);
}
