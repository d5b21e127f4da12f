package com.jallenex.mobile.dataModel.localization;

import io.realm.ar;
import io.realm.cp;
import io.realm.cs;
import io.realm.internal.n;

/**
 * Realm record for one locale, holding its eTag and lists of labels and selectors.
 */
public class DbLocalizationModel extends cs implements ar {
    private String eTag;
    private String locale;
    private cp<DbLocalizationLabelPairModel> labelsList;
    private cp<DbLocalizationSelectorPairListModel> selectorsList;

    public DbLocalizationModel() {
        // Realm proxy subclasses initialise their proxy state here
        if (this instanceof n) {
            ((n) this).a();
        }
    }

    /**
     * Proxy state must be initialised before any realmSet$ call. The lists are stored as passed,
     * not copied, and null is accepted.
     */
    public DbLocalizationModel(String locale, String eTag, cp<DbLocalizationLabelPairModel> labels, cp<DbLocalizationSelectorPairListModel> selectors) {
        if (this instanceof n) {
            ((n) this).a();
        }
        // Values go through the realmSet$ setters so that a proxy subclass handles them the same
        // way as through the public setters.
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

    public cp<DbLocalizationLabelPairModel> getLabelsList() {
        return realmGet$labelsList();
    }

    public void setLabelsList(cp<DbLocalizationLabelPairModel> labels) {
        realmSet$labelsList(labels);
    }

    public cp<DbLocalizationSelectorPairListModel> getSelectorsList() {
        return realmGet$selectorsList();
    }

    public void setSelectorsList(cp<DbLocalizationSelectorPairListModel> selectors) {
        realmSet$selectorsList(selectors);
    }

    public String realmGet$eTag() {
        return this.eTag;
    }

    /**
     * Raw cp return types here match the typed getters above, which pass the value on unchanged.
     */
    public cp realmGet$labelsList() {
        return this.labelsList;
    }

    public String realmGet$locale() {
        return this.locale;
    }

    public cp realmGet$selectorsList() {
        return this.selectorsList;
    }

    public void realmSet$eTag(String eTag) {
        this.eTag = eTag;
    }

    public void realmSet$labelsList(cp labelsList) {
        this.labelsList = labelsList;
    }

    public void realmSet$locale(String locale) {
        this.locale = locale;
    }

    public void realmSet$selectorsList(cp selectorsList) {
        this.selectorsList = selectorsList;
    }
}
