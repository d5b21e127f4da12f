/*
 * Represents one selectable option in Realm as a label, a value and a selected flag. The
 * three-argument constructor injects the proxy context first and then fills every field through
 * realmSet$. The accessors pass through the realmGet$/realmSet$ methods, which a managed proxy
 * subclass overrides.
 */
package com.jallenex.mobile.dataModel.localization;

import io.realm.bl;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class DbSelectorModel extends RealmObject implements bl {
    private String label;
    private String value;
    /**
     * This is a primitive boolean, so an option built with the no-argument constructor starts
     * unselected rather than null.
     */
    private boolean selected;

    public DbSelectorModel() {
        // Realm proxy subclasses initialise their proxy state here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Context injection comes before the realmSet$ calls, so a proxy instance has its state ready
     * when the values are written.
     */
    public DbSelectorModel(String label, String value, boolean selected) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$label(label);
        realmSet$value(value);
        realmSet$selected(selected);
    }

    public String getLabel() {
        return realmGet$label();
    }

    public void setLabel(String label) {
        realmSet$label(label);
    }

    public String getValue() {
        return realmGet$value();
    }

    public void setValue(String value) {
        realmSet$value(value);
    }

    public boolean isSelected() {
        return realmGet$selected();
    }

    public void setSelected(boolean selected) {
        realmSet$selected(selected);
    }

    public String realmGet$label() {
        return this.label;
    }

    public boolean realmGet$selected() {
        return this.selected;
    }

    public String realmGet$value() {
        return this.value;
    }

    public void realmSet$label(String label) {
        this.label = label;
    }

    public void realmSet$selected(boolean selected) {
        this.selected = selected;
    }

    public void realmSet$value(String value) {
        this.value = value;
    }
}
