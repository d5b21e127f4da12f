/*
 * Holds app-level settings: a locale split into language and country, a random UUID, environment,
 * version, GPS info, screen density name and supported locales. Both constructors start from
 * locale "en_HK" and environment "PROD_CN", derive language and country from that locale, and
 * generate a fresh UUID. setAppLocale re-derives language and country, and isValid reports whether
 * the locale, language, country and UUID are all present.
 */
package com.jallenex.mobile.dataModel.appSettings;

import android.content.Context;
import android.util.Log;

import com.jallenex.mobile.utils.AppUtils;
import com.google.gson.annotations.Expose;

import java.util.List;
import java.util.UUID;

public class AppSettingsModel {
    @Expose(serialize = false)
    private String jsonString;
    private String appLocale;
    private String language;
    private String country;
    private String uuid;
    private String environment;
    private String trackType;
    private String version;
    private DbGpsInfoModel gpsInfo;
    private String densityName;
    private List<String> supportedLocales;

    public AppSettingsModel(Context mContext) {
        Log.d("APPSETTINGS", "constructor");
        // Only this constructor sets the density name, and no setter exists, so an object built
        // with the no-argument constructor keeps it null.
        this.densityName = AppUtils.getDensityName(mContext);
        this.appLocale = "en_HK";
        this.environment = "PROD_CN";
        parseLanguageAndCountry();
        // A new random UUID on each construction, and setUuid is the only way to restore an
        // earlier one.
        this.uuid = UUID.randomUUID().toString();
    }

    public AppSettingsModel() {
        this.appLocale = "en_HK";
        this.environment = "PROD_CN";
        parseLanguageAndCountry();
        this.uuid = UUID.randomUUID().toString();
    }

    /**
     * Splits the locale on "_": "en_HK" gives language "en" and country "HK". A non-empty locale
     * must contain an underscore for samples[1] to exist. When AppUtils.isEmpty reports the locale
     * empty, language and country keep their previous values.
     */
    private void parseLanguageAndCountry() {
        if (!AppUtils.isEmpty(appLocale)) {
            String[] samples = appLocale.split("_");
            this.language = samples[0];
            this.country = samples[1];
        }
    }

    public String getJsonString() {
        return jsonString;
    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }

    public String getAppLocale() {
        return appLocale;
    }

    public void setAppLocale(String appLocale) {
        this.appLocale = appLocale;
        // Re-parsing here keeps language and country in step with the locale, so a locale must
        // never be assigned to the field directly.
        parseLanguageAndCountry();
    }

    public List<String> getSupportedLocales() {
        return supportedLocales;
    }

    public void setSupportedLocales(List<String> supportedLocales) {
        this.supportedLocales = supportedLocales;
    }

    public String getLanguage() {
        return language;
    }

    public String getCountry() {
        return country;
    }

    public String getUuid() {
        return uuid;
    }

    public String getShortUuid() {
        // Returns the first six characters, for example "3f2a9c" from a random UUID. A UUID set
        // through setUuid must be non-null and at least six characters long.
        return uuid.substring(0, 6);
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

    public String getDensityName() {
        return densityName;
    }

    @Override
    public String toString() {
        return "AppSettingsModel{" +
                "jsonString='" + jsonString + '\'' +
                ", appLocale='" + appLocale + '\'' +
                ", language='" + language + '\'' +
                ", country='" + country + '\'' +
                ", uuid='" + uuid + '\'' +
                ", environment='" + environment + '\'' +
                ", trackType='" + trackType + '\'' +
                ", version='" + version + '\'' +
                ", gpsInfo=" + gpsInfo +
                ", DensityName='" + densityName + '\'' +
                ", supportedLocales=" + supportedLocales +
                '}';
    }

    /**
     * Only these four fields are checked, so environment, version or GPS info may still be null. A
     * freshly constructed object passes because the constructors fill all four.
     */
    public boolean isValid() {
        if (appLocale != null && country != null && language != null && uuid != null) {
            return true;
        } else {
            return false;
        }
    }


}
