/*
 * Holds one airport's location record: airport, city and country codes and names, the same names
 * in a default-language form, latitude and longitude, nested city and country objects, and a list
 * of terminals. Each field is reached only through a plain getter and setter that does no
 * checking, conversion or linking. Every field therefore stays null until its setter runs. The
 * flat city and country strings are never kept in step with the nested city and country objects.
 * Unlike the terminal entries it holds, the class does not implement Serializable.
 */
package com.jallenex.mobile.dataModel.appSettings;

import java.util.List;

public class DbGpsInfoModel {

    private String airportCode;

    private String airportShortName;

    private String airportFullName;

    private String cityCode;

    private String cityName;

    private String countryCode;

    private String countryName;

    /**
     * Latitude and longitude are kept as strings with no parsing or range check here, so callers
     * must convert them and handle null or malformed text themselves.
     */
    private String latitude;

    private String longitude;

    /**
     * Separate from cityCode and cityName; setting one does not update the other, so a record may
     * carry both forms with different contents.
     */
    private GpsCityModel city;

    private String defaultLanguageAirportShortName;

    private String defaultLanguageAirportFullName;

    /**
     * The default-language variants sit beside the plain names with no fallback between them; if
     * only one form is set, the other getter returns null.
     */
    private String cityDefaultLanguageName;

    private String countryDefaultLanguageName;

    private GpsCountryModel country;

    private List<GpsTerminalModel> terminal;

    public String getAirportCode ()
    {
        return airportCode;
    }

    public String getAirportShortName() {
        return airportShortName;
    }

    public String getAirportFullName() {
        return airportFullName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }
    
    public String getLatitude ()
    {
        return latitude;
    }

    public String getLongitude ()
    {
        return longitude;
    }

    public GpsCityModel getCity() {
        return city;
    }

    public String getDefaultLanguageAirportShortName() {
        return defaultLanguageAirportShortName;
    }

    public String getDefaultLanguageAirportFullName() {
        return defaultLanguageAirportFullName;
    }
    
    public String getCityDefaultLanguageName() {
        return cityDefaultLanguageName;
    }

    public String getCountryDefaultLanguageName() {
        return countryDefaultLanguageName;
    }

    public GpsCountryModel getCountry() {
        return country;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this model's terminal list.
     */
    public List<GpsTerminalModel> getTerminal() {
        return terminal;
    }

    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }

    public void setAirportShortName(String airportShortName) {
        this.airportShortName = airportShortName;
    }

    public void setAirportFullName(String airportFullName) {
        this.airportFullName = airportFullName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setCity(GpsCityModel city) {
        this.city = city;
    }

    public void setDefaultLanguageAirportShortName(String defaultLanguageAirportShortName) {
        this.defaultLanguageAirportShortName = defaultLanguageAirportShortName;
    }

    public void setDefaultLanguageAirportFullName(String defaultLanguageAirportFullName) {
        this.defaultLanguageAirportFullName = defaultLanguageAirportFullName;
    }

    public void setCityDefaultLanguageName(String cityDefaultLanguageName) {
        this.cityDefaultLanguageName = cityDefaultLanguageName;
    }

    public void setCountryDefaultLanguageName(String countryDefaultLanguageName) {
        this.countryDefaultLanguageName = countryDefaultLanguageName;
    }

    public void setCountry(GpsCountryModel country) {
        this.country = country;
    }

    public void setTerminal(List<GpsTerminalModel> terminal) {
        this.terminal = terminal;
    }

}
