// Stand-in for the RealmProxyInterface that Realm's annotation processor generates for
// com.jallenex.mobile.dataModel.common.CityModel (Realm's tooling is not part of this build; the code names the interface
// io.realm.j): the accessors through which Realm reads and writes the model's fields.
package io.realm;

public interface j {
    String realmGet$code();
    String realmGet$name();
    String realmGet$defaultName();
    void realmSet$code(String code);
    void realmSet$name(String name);
    void realmSet$defaultName(String defaultName);
}
