// Stand-in for the RealmProxyInterface that Realm's annotation processor generates for
// com.jallenex.mobile.dataModel.localization.DbLocalizationSelectorPairListModel (Realm's tooling is not part of this build; the code names the interface
// io.realm.at_2): the accessors through which Realm reads and writes the model's fields.
package io.realm;

public interface at_2 {
    String realmGet$key();
    RealmList realmGet$selectorsList();
    void realmSet$key(String key);
    void realmSet$selectorsList(RealmList selectorsList);
}
