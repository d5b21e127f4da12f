package com.jallenex.mobile.dataModel.appSettings;

import java.io.Serializable;

/**
 * The city of an airport in the GPS info (the plain form of DbGpsCityModel): its code, its name
 * and its name in the default language.
 */
public class GpsCityModel implements Serializable {
    private String defaultLanguageName;
    private String name;
    private String code;

    public String getDefaultLanguageName() {
        return defaultLanguageName;
    }

    public void setDefaultLanguageName(String defaultLanguageName) {
        this.defaultLanguageName = defaultLanguageName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
