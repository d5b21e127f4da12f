// Stand-in for the RealmProxyInterface that Realm's annotation processor generates for
// com.jallenex.mobile.dataModel.localization.DbSelectorModel (Realm's tooling is not part of this build; the code names the interface
// io.realm.bl): the accessors through which Realm reads and writes the model's fields.
package io.realm;

public interface bl {
    String realmGet$label();
    boolean realmGet$selected();
    String realmGet$value();
    void realmSet$label(String label);
    void realmSet$selected(boolean selected);
    void realmSet$value(String value);
}
