/*
 * Realm-persisted form of the app settings, with language and country as plain stored fields that
 * are not parsed from the locale. The constructor sets the primary key to 1, so every new instance
 * refers to the same single settings row. Supported locales are kept as a RealmList of
 * RealmStringModel wrappers, and this class has no density name field.
 */
package com.jallenex.mobile.dataModel.appSettings;

import com.jallenex.mobile.dataModel.database.realmObjects.RealmStringModel;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DbAppSettingsModel extends RealmObject {
    /**
     * Realm treats objects with equal keys as the same row, which is what makes the settings a
     * single stored record.
     */
    @PrimaryKey
    private int primaryKey;
    private String jsonString;
    private String appLocale;
    private String language;
    private String country;
    private String uuid;
    private String environment;
    private String trackType;
    private String version;
    private DbGpsInfoModel gpsInfo;

    /**
     * The annotation only renames the JSON key, so Gson reads and writes this list under
     * "DO_NOT_SERIALIZE" instead of "supportedLocales".
     */
    @SerializedName("DO_NOT_SERIALIZE")
    private RealmList<RealmStringModel> supportedLocales;

    public DbAppSettingsModel() {
        this.primaryKey = 1;//just for settings fixed item.

    }

    public String getJsonString() {
        return jsonString;
    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }

    public int getPrimaryKey() {
        return primaryKey;
    }

    /**
     * Any value other than 1 makes this object a row separate from the one created by the
     * constructor.
     */
    public void setPrimaryKey(int primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getAppLocale() {
        return appLocale;
    }

    public void setAppLocale(String appLocale) {
        this.appLocale = appLocale;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public DbGpsInfoModel getGpsInfo() {
        return gpsInfo;
    }

    public void setGpsInfo(DbGpsInfoModel gpsInfo) {
        this.gpsInfo = gpsInfo;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public String getTrackType() {
        return trackType;
    }

    public void setTrackType(String trackType) {
        this.trackType = trackType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public RealmList<RealmStringModel> getSupportedLocales() {
        return supportedLocales;
    }

    public void setSupportedLocales(RealmList<RealmStringModel> supportedLocales) {
        this.supportedLocales = supportedLocales;
    }
}
