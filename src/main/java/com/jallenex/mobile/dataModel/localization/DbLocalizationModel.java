/*
 * Stores one locale's translations in Realm: the locale, an eTag string, a list of label key-value
 * pairs and a list of keyed selector lists. The four-argument constructor injects the proxy
 * context and then fills all four fields through the realmSet$ accessors. The public getters and
 * setters pass values through the realmGet$/realmSet$ methods, which a managed proxy subclass
 * overrides.
 */
package com.jallenex.mobile.dataModel.localization;

import io.realm.ar;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class DbLocalizationModel extends RealmObject implements ar {
    /**
     * The eTag is only stored and returned; nothing in this class compares it or updates it.
     */
    private String eTag;
    private String locale;
    private RealmList<DbLocalizationLabelPairModel> labelsList;
    private RealmList<DbLocalizationSelectorPairListModel> selectorsList;

    /**
     * Realm requires this public no-argument constructor to create instances; every field starts
     * null.
     */
    public DbLocalizationModel() {
        // Realm proxy subclasses initialise their proxy state here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The parameter order is locale then eTag, although the fields are declared eTag first; both
     * lists are handed to realmSet$ as given and may be null.
     */
    public DbLocalizationModel(String locale, String eTag, RealmList<DbLocalizationLabelPairModel> labels, RealmList<DbLocalizationSelectorPairListModel> selectors) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Writing through realmSet$ rather than to the fields lets a proxy instance send these
        // values to its managed storage.
        realmSet$locale(locale);
        realmSet$eTag(eTag);
        realmSet$labelsList(labels);
        realmSet$selectorsList(selectors);
    }

    public String getLocale() {
        return realmGet$locale();
    }

    public void setLocale(String locale) {
        realmSet$locale(locale);
    }

    public String getETag() {
        return realmGet$eTag();
    }

    public void setETag(String eTag) {
        realmSet$eTag(eTag);
    }

    public RealmList<DbLocalizationLabelPairModel> getLabelsList() {
        return realmGet$labelsList();
    }

    public void setLabelsList(RealmList<DbLocalizationLabelPairModel> labels) {
        realmSet$labelsList(labels);
    }

    public RealmList<DbLocalizationSelectorPairListModel> getSelectorsList() {
        return realmGet$selectorsList();
    }

    public void setSelectorsList(RealmList<DbLocalizationSelectorPairListModel> selectors) {
        realmSet$selectorsList(selectors);
    }

    public String realmGet$eTag() {
        return this.eTag;
    }

    /**
     * Raw RealmList return types here match the typed getters above, which pass the value on unchanged.
     */
    public RealmList realmGet$labelsList() {
        return this.labelsList;
    }

    public String realmGet$locale() {
        return this.locale;
    }

    public RealmList realmGet$selectorsList() {
        return this.selectorsList;
    }

    public void realmSet$eTag(String eTag) {
        this.eTag = eTag;
    }

    public void realmSet$labelsList(RealmList labelsList) {
        this.labelsList = labelsList;
    }

    public void realmSet$locale(String locale) {
        this.locale = locale;
    }

    public void realmSet$selectorsList(RealmList selectorsList) {
        this.selectorsList = selectorsList;
    }
}
