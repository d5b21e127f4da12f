/*
 * Splits a locale string into a language and country pair and renders that pair as JSON with Gson.
 */
package com.jallenex.mobile.dataModel.olci;

import android.text.TextUtils;

import com.google.gson.Gson;

public class ConsentInfoRequestModel {
    private String logCountry;
    private String logLanguage;

    public String getLogCountry() {
        return logCountry;
    }

    public void setLogCountry(String logCountry) {
        this.logCountry = logCountry;
    }

    public String getLogLanguage() {
        return logLanguage;
    }

    public void setLogLanguage(String logLanguage) {
        this.logLanguage = logLanguage;
    }

    /**
     * Expects language_country, so "en_HK" gives logLanguage "en" and logCountry "HK". A null or
     * empty locale leaves both fields null, and a locale with no underscore throws
     * ArrayIndexOutOfBoundsException at locales[1].
     */
    public ConsentInfoRequestModel(String locale){
        if (!TextUtils.isEmpty(locale)) {
            String[] locales = locale.split("_");
            this.logCountry = locales[1];
            this.logLanguage = locales[0];
        }
    }

    /**
     * Gson uses the field names as JSON keys and skips null fields by default, so the empty-locale
     * case gives {}.
     */
    public String toJsonString() {
        return new Gson().toJson(this);
    }
}
