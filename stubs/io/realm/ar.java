// Stand-in for the RealmProxyInterface that Realm's annotation processor generates for
// com.jallenex.mobile.dataModel.localization.DbLocalizationModel (Realm's tooling is not part of this build; the code names the interface
// io.realm.ar): the accessors through which Realm reads and writes the model's fields.
package io.realm;

public interface ar {
    String realmGet$eTag();
    RealmList realmGet$labelsList();
    String realmGet$locale();
    RealmList realmGet$selectorsList();
    void realmSet$eTag(String eTag);
    void realmSet$labelsList(RealmList labelsList);
    void realmSet$locale(String locale);
    void realmSet$selectorsList(RealmList selectorsList);
}
